/*
 * Owns one battle's controllers and runs it every frame. loadLevel loads the content for special,
 * PK or normal mode, then resets progress, HUD, aim, guide and timers and sets ready; this happens
 * through initBattle, or through the same steps inline for special mode. Each frame, updateGame
 * advances the AI or the current aim and, once ready, the timers, bullets, camera look and
 * targets. tick draws the HUD and the overlay text. A phase value shared by loadLevel and tick
 * shows shop popups every third normal play and hides the HUD widgets until the popups close.
 */
package com.jallatro.core;

import android.util.Log;

import com.threed.jpct.Camera;
import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.World;
import com.jallatro.aim.AimManager;
import com.jallatro.aim.MissionState;
import com.jallatro.app.GameHub;
import com.jallatro.app.GameRenderer;
import com.jallatro.daba.Bullet;
import com.jallatro.daba.TargetList;
import com.jallatro.tools.GameConfig;
import com.jallatro.newyear.EventConfig;

import java.util.Iterator;

import game.ui.SceneManager;
import app.ai.AiOpponent;

public final class GameScene {
	/**
	 * Global help-screen flag. While it is set, GameHud.render draws only the help page and
	 * drawOverlay draws nothing.
	 */
	public static boolean helpMode = false;
	public static int helpIndex = 0;
	private int stage = 0;
	public GameTimer2 roundTimer = null;
	boolean ready = false;
	public GuideController guide = null;
	public AimController aimController = null;
	public GameHud hud = null;
	public FlagList flags = null;
	public FireTimer slowMotion = null;
	public AimManager aimManager = null;
	public GameTimer timer = null;
	private boolean paused = false;
	public AssetLoader assetLoader = null;
	public TargetList targetList = null;
	/**
	 * Shop popup state: 0 means none, 1 means popups are due at the next tick, and 2 means waiting
	 * for them to close.
	 */
	public int phase = 0;
	World world;
	Camera camera;

	public GameScene(World world, Camera camera) {
		this.world = world;
		this.camera = camera;
		this.hud = new GameHud(this);
		this.aimController = new AimController(camera, this);
		this.guide = new GuideController();
		this.flags = new FlagList();
		this.slowMotion = new FireTimer();
		this.aimManager = new AimManager();
		this.timer = new GameTimer();
		this.assetLoader = new AssetLoader();
		this.targetList = new TargetList();
	}

	/**
	 * Turns the object about Y to face the target and returns the angle in radians, computed as
	 * atan2 of object minus target on x and z. For example, an object at z=10 with a target at the
	 * origin gives dx 0, dz 10 and an angle of 0.
	 */
	public static float faceTarget(Object3D object, SimpleVector target) {
		object.clearRotation();
		object.rotateY(0.0F);
		float dx = object.getTransformedCenter().x - target.x;
		float dz = object.getTransformedCenter().z - target.z;
		float angle = (float) Math.atan2(dx, dz);
		object.rotateY(angle);
		return angle;
	}

	/**
	 * Counts plays under menu key 106 only in normal mode. loadLevel reads this counter to decide
	 * when to show shop popups.
	 */
	public static void incrementPlayCount() {
		if (!GameHub.getInstance().progress.isPkMode && !GameHub.getInstance().progress.isSpecialMode && !GameHub.getInstance().progress.rankingMode) {
			int playCount = GameHub.getInstance().menu.getInt(106, 0) + 1;
			GameHub.getInstance().menu.putInt(106, playCount);
		}
	}

	/**
	 * Removes the object only if the global world can still find it by name. A null object does
	 * nothing.
	 */
	public static void removeFromWorld(Object3D object) {
		if (object != null && GameRenderer.world.getObjectByName(object.getName()) != null) {
			GameRenderer.world.removeObject(object);
		}

	}

	/**
	 * Clears every bullet from this scene's world and clears ready, which stops updateFrame and
	 * the overlay text until the next initBattle.
	 */
	public static void endStage() {
		GameScene scene = GameHub.getInstance().gameScene;
		AimController.bulletManager.clearAll(scene.world);
		scene.ready = false;
	}

	public static void enableHelp() {
		helpMode = true;
		helpIndex = 0;
	}

	/**
	 * Progress is reset before GameTimer2 reads timeLeft from it.
	 */
	private void initBattle() {
		GameHub.getInstance().progress.resetProgress();
		this.roundTimer = new GameTimer2(this, GameHub.getInstance().progress.timeLeft);
		this.hud.resetLevel();
		this.aimController.reset();
		this.guide.loadState();
		GameHub.getInstance().effects.setPaused(false);
		this.timer.reset();
		// updateGame calls updateFrame only once this flag is set.
		this.ready = true;
		// Targets from the previous battle are discarded.
		this.targetList.targets.clear();
	}

	private void updateFrame() {
		this.roundTimer.tick();
		AimController.bulletManager.update(this.camera, this.world);
		// Camera look deltas collected in GameConfig are applied once and then zeroed, so the same
		// input is never applied twice.
		this.aimController.applyLook(GameConfig.cameraX, GameConfig.cameraY);
		GameConfig.cameraY = 0.0F;
		GameConfig.cameraX = 0.0F;
		this.aimController.tickReload();
		this.flags.updateFlags();
		this.slowMotion.tick();
		this.timer.tick();
		Iterator iterator = this.targetList.targets.iterator();

		// Targets whose object is gone are removed through the iterator, which avoids a
		// ConcurrentModificationException. The rest are updated.
		while (iterator.hasNext()) {
			Bullet bullet = (Bullet) iterator.next();
			if (bullet.getObject() == null) {
				iterator.remove();
			} else {
				bullet.update();
			}
		}

	}

	public final void setPaused(boolean paused) {
		this.paused = paused;
	}

	public final void loadLevel() {
		AimController.bulletManager.clearAll(GameRenderer.world);
		int stageId = GameHub.getInstance().progress.stage;
		// Stage 0 is treated as stage 1.
		if (stageId == 0) {
			stageId = 1;
		}

		if (GameHub.getInstance().progress.isSpecialMode) {
			this.assetLoader.loadDaBaModels();
			AssetLoader.loadDaBaTextures();
			GameHub.getInstance().config.loadScene();
			// Special mode always uses aim 100.
			GameHub.getInstance().gameScene.aimManager.chooseAim(100);
			GameHub.getInstance().progress.resetProgress();
			this.roundTimer = new GameTimer2(this, GameHub.getInstance().progress.timeLeft);
			this.hud.resetLevel();
			this.aimController.reset();
			this.guide.loadState();
			GameHub.getInstance().effects.setPaused(false);
			this.timer.reset();
			this.ready = true;
			this.targetList.targets.clear();
		} else {
			GameHub.getInstance().config.loadSceneIntoWorld(GameRenderer.world, stageId);
			// Normal and PK levels start with no aim. In normal mode, an aim is chosen after
			// initBattle.
			GameHub.getInstance().gameScene.aimManager.currentAim = null;
			if (GameHub.getInstance().progress.isPkMode) {
				GameHub.getInstance().pathPoints.clearUnits();
				GameHub.getInstance().pathPoints.loadModels();
				// Each PK level gets a new AiOpponent before its path points are initialised.
				GameHub.getInstance().ai = new AiOpponent();
				GameHub.getInstance().pathPoints.init();
			} else {
				this.assetLoader.loadAiModels();
				AssetLoader.loadAiTextures();
				this.initBattle();
				GameHub.getInstance().gameScene.aimManager.chooseAim(stageId);
				if (!GameHub.getInstance().progress.isPkMode && !GameHub.getInstance().progress.isSpecialMode && !GameHub.getInstance().progress.rankingMode) {
					int playCount = GameHub.getInstance().menu.getInt(106, 0);
					// Example: a stored count of 2 (or 5, 8...) sets phase 1, so tick shows shop
					// popups. tick then writes -1, so the third increment brings the count back to
					// 2.
					if (playCount % 3 == 2) {
						this.phase = 1;
					} else {
						this.phase = 0;
					}
				}
			}

			this.initBattle();
		}

	}

	public final boolean isReady() {
		return this.ready;
	}

	public final void tick() {
		Iterator iterator = null;
		// Phase 1 pauses effects, opens the shop popups, resets the play counter to -1 and hides
		// the normal widgets, then moves on to phase 2.
		if (this.phase == 1) {
			GameHub.getInstance().effects.setPaused(true);
			GameHub.getInstance().progress.showShopPopups();
			GameHub.getInstance().menu.putInt(106, -1);
			iterator = this.hud.widgets.iterator();

			while (iterator.hasNext()) {
				UiElement widget = (UiElement) iterator.next();
				widget.setVisible(false);
			}

			this.phase = 2;
		}

		if (this.phase == 2) {
			// wait until no popup is left open before showing the HUD again
			if (SceneManager.getInstance().size() != 0) {
				// Returning here also skips all HUD drawing for this frame.
				return;
			}

			iterator = this.hud.widgets.iterator();

			while (iterator.hasNext()) {
				UiElement widget = (UiElement) iterator.next();
				widget.setVisible(true);
			}

			this.phase = 0;
		}

		GameHub.getInstance().config.drawExplosion();
		this.hud.render(GameRenderer.frameBuffer);
		GameHub.getInstance().config.overlay.renderDanKe();
		this.guide.update();
		GameScene scene = GameHub.getInstance().gameScene;
		// Overlay text needs a finished initBattle.
		if (scene.ready && scene.phase != 2) {
			scene.hud.drawOverlay();
		}

	}

	public final void updateGame() {
		// PK mode only advances the AI and the path points. Other modes run the current aim only
		// when one exists and effects are not paused.
		if (GameHub.getInstance().progress.isPkMode) {
			GameHub.getInstance().ai.updateRound();
			GameHub.getInstance().pathPoints.update();
		} else {
			AimManager aimManager = GameHub.getInstance().gameScene.aimManager;
			if (aimManager.currentAim != null && !GameHub.getInstance().effects.isPaused()) {
				// Box drops run only during an active event, outside the AimEndless, AimBaChang
				// and AimTournament aims, and when no guide is running.
				if (EventConfig.getInstance().isActivityActive() && aimManager.currentAim.toString() != "AimEndless" && aimManager.currentAim.toString() != "AimBaChang" && aimManager.currentAim.toString() != "AimTournament" && !GameHub.getInstance().gameScene.guide.isGuideActive()) {

					aimManager.boxSpawner.update();
					long[] times = aimManager.currentAim.getTimes();
					if (times != null) {
						Log.v("BOX", times[0] + "---" + times[1]);
						// Drops the aim's first item when its first time is 20000, the second is
						// already below the elapsed time, and a box spawns. Protected-prop
						// and tower-defense aims are exempt.
						if (times[0] == 20000L && times[1] < GameHub.getInstance().gameScene.timer.getElapsedTime() && aimManager.currentAim.toString() != "AimProtectedProp" && aimManager.currentAim.toString() != "AimTowerDefense") {
							if (aimManager.boxSpawner.spawnBox()) {
								aimManager.currentAim.items.remove(0);
							}
						}
					}
				}

				// onStart runs on every frame the aim is active. counter is then recomputed as
				// shots plus kills, so 12 shots and 3 kills give 15.
				aimManager.currentAim.onStart();
				MissionState state = aimManager.currentAim.state;
				state.counter = state.shots + state.kills;
			}
		}

		// Timers, bullets and targets advance only after initBattle has set ready.
		if (this.ready) {
			this.updateFrame();
		}

	}
}
