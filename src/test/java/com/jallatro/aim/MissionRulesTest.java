package com.jallatro.aim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jallatro.app.GameHub;
import com.jallatro.app.GameRenderer;
import com.jallatro.core.ShotTest;
import com.jallatro.event.PlayerState;
import com.jallatro.riskSnipe.assets.Device;
import com.jallatro.riskSnipe.assets.R;
import com.jallatro.scene.SceneManager;
import com.jallatro.tools.GameConfig;
import com.jallatro.ui.dialog.FireGunDialog;
import com.jallatro.ui.dialog.HomeScreen;
import com.jallatro.ui.dialog.LoadingScene;
import com.jallatro.ui.dialog.SuccessPanel;
import com.threed.jpct.Object3D;

import game.ui.Label;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Each mission type's win or lose rule, in a battle started the way the missions screen starts
 * one, with enemies killed by shots and escapes left to happen.
 */
@RunWith(RobolectricTestRunner.class)
public class MissionRulesTest {
	public static Device device;

	/** Starts the stage the way the missions screen, the base and the loading scene do. */
	public static StageMission battle(int stage) {
		device = Device.start();
		assertTrue(device.reachScene(2, 900));
		// The guide's own marker for a finished tutorial.
		GameHub.getInstance().menu.putInt(107, 20000);
		// The missions screen picks the stage and opens the base; its start button loads the battle.
		if (GameHub.getInstance().progress.stageStars[stage - 1] < 0) {
			// A save where the stage is open, as after clearing the ones before it.
			GameHub.getInstance().progress.stageStars[stage - 1] = 0;
		}
		GameHub.getInstance().progress.setStage(stage);
		SceneManager.setScene((byte) 4);
		device.frames(30);
		HomeScreen.startBattle();
		if (FireGunDialog.getInstance().isRunning()) {
			// Stages that want a better gun offer one first; closing the offer starts the battle.
			FireGunDialog.getInstance().close();
		}
		assertTrue(device.until(() -> GameConfig.currentStage == 100, 3000));
		LoadingScene.getInstance().toggleBgm();
		StageMission mission = GameHub.getInstance().gameScene.aimManager.currentAim;
		assertTrue(device.until(() -> !GameHub.getInstance().effects.isPaused(), 900));
		return mission;
	}

	/**
	 * Shoots the live targets in turn, one shot a round, until the condition holds; so one behind
	 * cover does not take every shot.
	 */
	public static boolean shootUntil(Device device, StageMission mission, BooleanSupplier done, int max) {
		int[] shots = {0};
		return device.until(() -> {
			List<?> enemies = mission.getItems();
			if (!enemies.isEmpty() && !GameHub.getInstance().effects.isPaused()) {
				Enemy enemy = (Enemy) enemies.get(shots[0]++ % enemies.size());
				if (enemy.getBody() != null && enemy.getHealth() > 0) {
					shoot(device, enemy.getBody());
				}
			}
			return done.getAsBoolean();
		}, max);
	}

	private static Label label(String name) throws ReflectiveOperationException {
		Field field = SuccessPanel.class.getDeclaredField(name);
		field.setAccessible(true);
		return (Label) field.get(SuccessPanel.getInstance());
	}

	static void shoot(Device device, Object3D target) {
		GameRenderer.camera.lookAt(target.getTransformedCenter());
		GameHub.getInstance().gameScene.aimController.fire();
		device.frames(2);
	}

	@Test
	public void newNormalIsWonByKillingEveryWaveAndSavesStars() throws Exception {
		PlayerState progress = GameHub.getInstance().progress;
		StageMission mission = battle(1);
		int stars = progress.stageStars[0];
		int money = progress.getMoney();
		assertTrue(mission instanceof AimNewNormal);
		assertTrue(shootUntil(device, mission, () -> GameConfig.gameMode == 17, 6000));
		device.frames(30);
		assertEquals(stars + 1, progress.stageStars[0]);
		assertEquals(money + progress.bonusA, progress.getMoney());
		assertTrue(progress.bonusA > 0);
		// The victory lottery, free after a first clear: the picked box pays its prize, then the
		// free button pays the other four and leaves for the success panel.
		int beforeDraw = progress.getMoney();
		device.tap(140, 256);
		assertTrue(device.until(() -> Device.dialog() != null, 600));
		Device.dialog().findViewById(R.id.exit_queding).performClick();
		device.frames(120);
		int picked = progress.getMoney();
		assertTrue(picked > beforeDraw);
		device.tap(405, 400);
		assertTrue(device.reachScene(12, 300));
		assertTrue(progress.getMoney() > picked);
		// The success screen's prize row shows the stage's money and bullets rewards.
		assertEquals("X" + progress.bonusA, label("ammoCountLabel").getText());
		assertEquals("X" + progress.bonusB, label("coinCountLabel").getText());
		assertTrue(progress.bonusB > 0);
		// Once the panel has slid in, confirm saves and returns to the base.
		device.frames(60);
		device.tap(500, 430);
		assertTrue(device.reachScene(4, 300));

		// The last kill's bullet camera hid the HUD; the next battle draws its health bar again.
		ShotTest.startFromBase(device);
		assertTrue(device.until(() -> !GameHub.getInstance().effects.isPaused(), 1200));
		assertTrue((GameRenderer.frameBuffer.getPixels()[12 * 800 + 200] & 0xffffff) != 0);
	}
}
