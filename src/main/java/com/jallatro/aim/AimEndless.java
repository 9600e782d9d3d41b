/*
 * Runs an endless wave mode over four monster spawners. The fourth spawner shares the first one's
 * path pool. onUpdate sets up the spawners, the counters and the per-wave enemy counts. Each
 * onStart call then steps a phase machine: phase 0 queues and releases waves, phases 1 and 2 pause
 * between waves, and phases 4, 5 and 3 clear the field, announce, then drop supply boxes. onEnd
 * draws the score panel and lowers phaseTimer, which phases 2 and 5 wait on, so both must keep
 * being called for the machine to advance; isComplete gates onStart.
 */
package com.jallatro.aim;

import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;

import android.util.Log;

import com.jallatro.app.GameHub;
import com.jallatro.app.GameRenderer;
import com.jallatro.effect2.PrizeRoller;
import com.jallatro.event.TimedRewardManager;
import com.jallatro.obstacle.FallingBox;
import com.jallatro.text.TextLayer;
import com.jallatro.tools.SpriteDrawer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

public final class AimEndless extends StageMission {
	public long lastTime;
	public PathPool pathSet;
	public MonsterSpawnerC lineOne;
	public MonsterSpawnerA lineTwo;
	public MonsterSpawnerB lineThree;
	public MonsterSpawner lineFour;
	/**
	 * Current phase of the onStart machine: 0 spawns waves, 1 and 2 wait between waves, 4 and 5
	 * lead into the box drop, and 3 drops boxes.
	 */
	public int phase2;
	/**
	 * Countdown set to 150 on entering phase 2 or 5 and lowered by 3 in each onEnd call, so the
	 * pause lasts 50 calls; at or below zero it is pinned at -3.
	 */
	int phaseTimer;
	private int startWave;
	private int startLevel;
	/**
	 * Index into levelCosts of the next wave to queue; it is bumped right after queuing and then
	 * matched against bossWaves and waveThresholds.
	 */
	public int waveIndex;
	public int killCount;
	/**
	 * One entry per enemy still to be released in the current wave; onStart uses only its size and
	 * removes the head on each successful spawn.
	 */
	public ArrayList pendingSpawns;
	/**
	 * FallingBox objects in flight; phases 1 and 4 wait for it to be empty.
	 */
	public ArrayList dropQueue;
	/**
	 * Wave indices that hand phase 0 over to the between-wave pause; the second-to-last entry, 28,
	 * is also where waveIndex wraps once levelCosts is used up.
	 */
	public static int[] waveThresholds = { 3, 6, 9, 12, 16, 20, 24, 28, 32 };
	/**
	 * Wave indices that lead into the boss and supply-drop sequence; checked before
	 * waveThresholds, so 9, 16, 24, 28 and 32 never take the plain pause.
	 */
	public static int[] bossWaves = { 9, 16, 24, 28, 32 };
	/**
	 * Enemies per wave, 32 entries, copied into levelCosts by onUpdate; for example wave index 10
	 * queues 4 enemies.
	 */
	private static int[] spawnLevels = new int[] { 1, 1, 1, 2, 2, 2, 3, 3, 3,
			4, 4, 4, 4, 4, 4, 4, 5, 5, 5, 5, 6, 6, 6, 6, 7, 7, 7, 7, 8, 8, 8, 8 };
	private ArrayList levelCosts;
	/**
	 * Boxes dropped in the current drop window; at 20 the window and the three per-type counts
	 * reset.
	 */
	private int dropsInWindow;
	/**
	 * Counts of type 0, 1 and 2 boxes already dropped in this window; each one shrinks its type's
	 * share of the random draw in phase 3.
	 */
	private int dropsLeftA;
	private int dropsLeftB;
	private int dropsLeftC;
	public int stageCount;

	public AimEndless() {
		this.lineOne = null;
		this.lineTwo = null;
		this.lineThree = null;
		this.lineFour = null;
		this.pendingSpawns = null;
		this.startWave = 0;
		this.startLevel = 0;
		this.lastTime = 0;
		this.dropQueue = null;
		this.pathSet = null;
		this.phase2 = 0;
		this.phaseTimer = 0;
		this.waveIndex = 0;
		this.killCount = 0;
		this.stageCount = 0;
		this.levelCosts = null;
		this.dropsInWindow = 0;
		this.dropsLeftA = 0;
		this.dropsLeftB = 0;
		this.dropsLeftC = 0;
		this.pendingSpawns = new ArrayList();
		this.dropQueue = new ArrayList();
		this.levelCosts = new ArrayList();
	}

	/**
	 * Health is 20 plus 5 per wave index, capped at 260, and attack is 1. It runs after
	 * waveIndex++, so the wave taken from levelCosts[3] gets 20 + 5 * 4 = 40; since onStart keeps
	 * waveIndex at 32 or below, health there peaks at 180.
	 */
	private void applyUnitSpeed(Enemy unit) {
		int hp = 20 + this.waveIndex * 5;
		int maxHp = 260;
		if (hp < maxHp) {
			unit.setHealth(hp);
		} else {
			unit.setHealth(maxHp);
		}
		unit.attack = 1;
	}

	/**
	 * Sets up a new run and must come before the other methods, which all dereference the spawners
	 * the constructor leaves null; it also resets phase, wave index and the endless counter.
	 */
	@Override
	public final void onUpdate() {
		this.finished = false;
		this.startWave = GameHub.getInstance().progress.getStartWave();
		this.startLevel = GameHub.getInstance().progress.getLevel();
		this.lineOne = new MonsterSpawnerC();
		int i = this.startWave;
		i = this.startLevel;
		this.lineOne.route = new PathPool(
				GameHub.getInstance().assets.getPointArraysA());
		this.lineOne.monsters.clear();
		this.lineTwo = new MonsterSpawnerA();
		int wave = this.startWave;
		int level = this.startLevel;
		this.lineTwo.route = new PathPool(GameHub.getInstance().assets
				.getPointArraysB());
		this.lineTwo.monsters.clear();
		this.lineThree = new MonsterSpawnerB();
		i = this.startWave;
		i = this.startLevel;
		this.lineThree.monsters.clear();
		this.lineThree.route = new PathPool(GameHub.getInstance().assets
				.getPointArraysC());
		this.lineFour = new MonsterSpawner();
		i = this.startWave;
		i = this.startLevel;
		// lineFour holds the same PathPool instance as lineOne rather than one of its own.
		this.lineFour.route = this.lineOne.route;
		this.enabled = true;
		this.dropQueue.clear();
		// A separate pool over the same point arrays, used only for supply-box routes in phase 3.
		this.pathSet = new PathPool(GameHub.getInstance().assets.getPointArraysA());
		this.phaseTimer = 0;
		this.phase2 = 0;
		this.waveIndex = 0;
		this.levelCosts.clear();
		// Refilled on every setup, after clear() has dropped the previous run's entries.
		for (i = 0; i < spawnLevels.length; i++) {
			this.levelCosts.add(Integer.valueOf(spawnLevels[i]));
		}
		GameHub.getInstance().progress.endlessCounter = 0;
	}

	/**
	 * Tests the hit against every enemy on all four lines. A lineFour walker whose model name
	 * matches the target switches to state 3 at the run speed from progress.
	 */
	@Override
	public final void onCollide(Object3D collider, Object3D target) {
		Enemy u;
		Iterator it = this.lineOne.monsters.iterator();
		while (it.hasNext()) {
			u = (Enemy) it.next();
			checkHit(u, collider, target);
		}
		it = this.lineTwo.monsters.iterator();
		while (it.hasNext()) {
			u = (Enemy) it.next();
			checkHit(u, collider, target);
		}
		it = this.lineThree.monsters.iterator();
		while (it.hasNext()) {
			u = (Enemy) it.next();
			checkHit(u, collider, target);
		}
		it = this.lineFour.monsters.iterator();
		while (it.hasNext()) {
			u = (Enemy) it.next();
			checkHit(u, collider, target);
		}

		it = this.lineFour.movers.iterator();
		while (it.hasNext()) {
			Walker w = (Walker) it.next();
			if (w.getModel() != null && w.getModel().getName().equals(target.getName())) {
				w.setRunSpeed(GameHub.getInstance().progress.getRunSpeed(true));
				w.setState(3);
			}
			// This sits outside the name check, so the overlay effect fires at the collider's
			// center once for each walker in the list.
			GameHub.getInstance().config.overlay.trigger(4,
					collider.getTransformedCenter());
		}
	}

	@Override
	public final void setActive(boolean active) {
		float speed = 1.0F;

		if (active) {
			// Active units move at slowMotionFactor, and inactive units at 1.0.
			speed = slowMotionFactor;
		}
		Enemy u;
		// The same factor goes to every enemy on all four lines; lineFour's walkers take it as
		// animation speed instead.
		Iterator it = this.lineOne.monsters.iterator();
		while (it.hasNext()) {
			u = (Enemy) it.next();
			u.speedFactor = speed;
		}
		it = this.lineTwo.monsters.iterator();
		while (it.hasNext()) {
			u = (Enemy) it.next();
			u.speedFactor = speed;
		}
		it = this.lineThree.monsters.iterator();
		while (it.hasNext()) {
			u = (Enemy) it.next();
			u.speedFactor = speed;
		}
		it = this.lineFour.monsters.iterator();
		while (it.hasNext()) {
			u = (Enemy) it.next();
			u.speedFactor = speed;
		}
		Walker w;
		it = this.lineFour.movers.iterator();
		while (it.hasNext()) {
			w = (Walker) it.next();
			w.setAnimSpeed(speed);
		}
	}

	/**
	 * Advances the mode one step while the round is not complete: boxes first, then the phase
	 * machine, then an update of all four spawners.
	 */
	@Override
	public final void onStart() {
		if (!isComplete()) {
			Iterator it = this.dropQueue.iterator();
			while (it.hasNext()) {
				FallingBox s = (FallingBox) it.next();
				if (s.boxMesh == null) {
					it.remove();
				} else {
					// tick() result 1 starts the box's fade. Result 2 puts its route back at the
					// front of pathSet, unless already there, so later drops can reuse it.
					switch (s.tick()) {
					case 1:
						s.beginFadeOut();
						break;
					case 2: {
						PathPool route = this.pathSet;
						SimpleVector[] positions = s.positions;
						if (!route.paths.contains(positions)) {
							route.paths.add(0, new PathEntry(route, positions));
						}
					}
					}
				}
			}

			boolean boss = false;
			SimpleVector[] tempRoute = null;

			switch (this.phase2) {
			case 0:
				// A new wave is queued only when no enemy is alive and the previous wave has been
				// fully released.
				if (getItems().size() <= 0 && this.pendingSpawns.size() <= 0) {
					int maxWave = waveThresholds[(waveThresholds.length - 2)];
					// Past the last entry the index wraps to 28 before use. Entries 28 to 31, each
					// 8 enemies, then repeat forever, and every fourth wave leaves waveIndex at
					// 32, a boss wave.
					if (this.waveIndex >= this.levelCosts.size()) {
						this.waveIndex = maxWave;
					}
					for (int i = 0; i < ((Integer) this.levelCosts.get(this.waveIndex))
							.intValue(); i++) {
						this.pendingSpawns.add(Long.valueOf(10000L));
					}
					this.waveIndex++;
				}

				if (this.pendingSpawns.size() > 0) {
					// At most one spawn attempt per 500 ms on this timer key.
					if (GameHub.getInstance().gameScene.timer.checkInterval("无尽模式", 500L)) {
						MonsterAttribute dataItem;
						// Draws 0 to 7 and offsets to types 10000 to 10007. Types 10001, 10002 and
						// 10003 go to lines two, three and four; the other five go to lineOne, so
						// lineOne gets 5 of every 8 draws on average.
						int spawnType = new Random().nextInt(8);

						spawnType += 10000;
						dataItem = GameHub.getInstance().gameScene.aimManager.config
								.getAttribute(90, 1, MonsterTypes.nameForType(spawnType));
						switch (spawnType) {
						case 10000:
							// A token is used only if the spawner accepts the unit, otherwise it
							// waits for a later interval; the new unit is the last in the list and
							// gets its wave stats there.
							if (this.lineOne.spawn(dataItem)) {
								applyUnitSpeed((Enemy) this.lineOne.monsters
										.get(this.lineOne.monsters.size() - 1));
								this.pendingSpawns.remove(0);
							}
							break;
						case 10001:
							if (this.lineTwo.spawn(dataItem)) {
								applyUnitSpeed((Enemy) this.lineTwo.monsters
										.get(this.lineTwo.monsters.size() - 1));
								this.pendingSpawns.remove(0);
							}
							break;
						case 10002:
							if (this.lineThree.spawn(dataItem)) {
								applyUnitSpeed((Enemy) this.lineThree.monsters
										.get(this.lineThree.monsters.size() - 1));
								this.pendingSpawns.remove(0);
							}
							break;
						case 10003:
							if (this.lineFour.spawn(dataItem)) {
								applyUnitSpeed((Enemy) this.lineFour.monsters
										.get(this.lineFour.monsters.size() - 1));
								this.pendingSpawns.remove(0);
							}
							break;

						case 10004:
							if (this.lineOne.spawn(dataItem)) {
								applyUnitSpeed((Enemy) this.lineOne.monsters
										.get(this.lineOne.monsters.size() - 1));
								this.pendingSpawns.remove(0);
							}
							break;
						case 10005:
							if (this.lineOne.spawn(dataItem)) {
								applyUnitSpeed((Enemy) this.lineOne.monsters
										.get(this.lineOne.monsters.size() - 1));
								this.pendingSpawns.remove(0);
							}
							break;
						case 10006:
							if (this.lineOne.spawn(dataItem)) {
								applyUnitSpeed((Enemy) this.lineOne.monsters
										.get(this.lineOne.monsters.size() - 1));
								this.pendingSpawns.remove(0);
							}
							break;
						case 10007:
							if (this.lineOne.spawn(dataItem)) {
								applyUnitSpeed((Enemy) this.lineOne.monsters
										.get(this.lineOne.monsters.size() - 1));
								this.pendingSpawns.remove(0);
							}
							break;

						default:
							Log.e("CL", "调用了错误的Ai类型，一般是json文件出错了");

						}
					}
					// While tokens remain, the boss and threshold checks below are skipped.
					break;
				}

				// Reached once the wave is fully released, even with enemies still alive; index 9
				// is in both arrays and this loop takes it first.
				for (int wave : bossWaves) {
					if (wave == this.waveIndex) {
						this.phase2 = 4;
						return;
					}
				}

				for (int wave : waveThresholds) {
					if (wave == this.waveIndex) {
						this.phase2 = 1;
						return;
					}
				}
				break;

			// Waits for no live enemies, no queued spawns and no boxes, then starts a 150
			// countdown for onEnd to lower.
			case 1:
				if (this.getItems().size() <= 0
						&& this.pendingSpawns.size() <= 0
						&& this.dropQueue.size() <= 0) {
					this.phaseTimer = 150;
					this.phase2 = 2;
				}
				break;

			case 2:
				// phaseTimer falls only in onEnd, so without onEnd calls this phase never ends.
				if (this.phaseTimer <= 0) {
					this.phase2 = 0;
				}
				break;

			case 3:
				// supply drop phase: up to 20 boxes per window, at most 8 falling at once
				if (this.dropQueue.size() < 8) {
					if (GameHub.getInstance().gameScene.timer.checkInterval("箱子掉落间隔", 1000L)) {
						tempRoute = this.pathSet.pollRandomPath();
						if (tempRoute != null) {
							// The bound is 20 minus boxes already dropped: 1 slot for type 0, 2
							// for type 1 and 17 for type 2, each shrinking as its count grows. The
							// first draw maps 0 to type 0, 1 and 2 to type 1, and 3 to 19 to type
							// 2; after one type 0 box, that type can't come up again.
							int typeIndex = new Random()
									.nextInt((1 - this.dropsLeftA) + 2
											- this.dropsLeftB + 17 - this.dropsLeftC);
							int prizeType = 0;

							if (typeIndex < 1 - this.dropsLeftA) {

								prizeType = 0;
								this.dropsLeftA++;
							} else if (typeIndex < 1 - this.dropsLeftA + 2
									- this.dropsLeftB) {
								prizeType = 1;
								this.dropsLeftB++;
							} else {
								prizeType = 2;
								int i = this.dropsLeftC;

								i = this.dropsLeftC;
								this.dropsLeftC++;
							}
							PrizeRoller pr = new PrizeRoller();
							FallingBox fb = new FallingBox(tempRoute, prizeType, pr);
							this.dropQueue.add(fb);
							this.dropsInWindow++;
						}
					}

					// The reset runs in the same call as the 20th drop, so the draw bound never
					// reaches zero.
					if (this.dropsInWindow >= 20) {
						this.dropsInWindow = 0;
						this.dropsLeftA = 0;
						this.dropsLeftB = 0;
						this.dropsLeftC = 0;
						boss = true;
					}
				}

				// After 20 drops the machine goes back to phase 1, which waits for the field and
				// the boxes to clear before the next wave.
				if (boss) {
					this.phase2 = 1;
				}

				break;

			case 4:
				// boss phase
				if (this.getItems().size() <= 0
						&& this.pendingSpawns.size() <= 0
						&& this.dropQueue.size() <= 0) {
					// Same clear-field wait as phase 1, but the countdown leads to phase 5 and
					// then to the drop phase 3.
					this.phaseTimer = 150;
					this.phase2 = 5;
				}
				break;

			case 5:
				// onEnd shows the drop tip during this countdown.
				if (this.phaseTimer <= 0) {
					this.phase2 = 3;
				}
				break;
			}

			this.lineOne.update();
			this.lineTwo.update();
			this.lineThree.update();
			this.lineFour.update();
		}
	}

	/**
	 * Draws the score panel on each call: in timed mode the current score and the next reward
	 * threshold, otherwise the best streak and the current score.
	 */
	@Override
	public final void onEnd() {
		int curScore = GameHub.getInstance().progress.getScore();

		if (GameHub.getInstance().progress.timedMode) {
			SpriteDrawer.drawSized(GameRenderer.frameBuffer, "grey", 8, 58,
					200, 47, 5);
			SpriteDrawer.drawSized(GameRenderer.frameBuffer,
					"dayevent_currentscore", 8, 58, 0, 0, 0xff);

			SpriteDrawer.drawSized(GameRenderer.frameBuffer,
					"dayevent_nextscore", 8, 80, 0, 0, 0xff);

			TextLayer.drawText("" + curScore, 113, 61, 25, 8);
			TextLayer.drawText(""
					+ TimedRewardManager.getInstance().getThreshold(curScore),
					150, 86, 20, 8);

		} else {
			SpriteDrawer.drawSized(GameRenderer.frameBuffer, "EndlessCur1", 8,
					77, 0, 0, 0xff);
			SpriteDrawer.drawSized(GameRenderer.frameBuffer, "BestEndless", 8,
					110, 0, 0, 0xff);

			TextLayer.drawText(
					"" + GameHub.getInstance().progress.bestStreak, 113, 78, 25,
					8);
			TextLayer.drawText("" + curScore, 113, 111, 25, 8);
		}

		// Phases 5 and 2 show their tip while the countdown runs. Each call takes 3 off, so 150
		// lasts 50 calls before the value is pinned at -3 and those phases see it as expired.
		if (this.phaseTimer > 0) {
			if (this.phase2 == 5) {
				TextLayer.drawText("物资空降，在落地前打掉可以获得!",
						200, 100, 30, 5);
			} else if (this.phase2 == 2) {
				TextLayer.drawText("更多敌军即将到达!",
						253, 100, 40, 5);
			}

			this.phaseTimer -= 3;
			this.phaseTimer = (this.phaseTimer > 0) ? this.phaseTimer : -3;
		}

		super.drawMissionTips();
	}

	/**
	 * Builds a new list of enemies with health above zero on all four lines; the phase machine
	 * treats an empty result as a cleared field.
	 */
	@Override
	public final ArrayList getItems() {
		ArrayList temp = new ArrayList();
		Iterator it = this.lineOne.monsters.iterator();
		Enemy u;
		while (it.hasNext()) {
			u = (Enemy) it.next();
			if (u.getHealth() > 0) {
				temp.add(u);
			}
		}
		it = this.lineTwo.monsters.iterator();
		while (it.hasNext()) {
			u = (Enemy) it.next();
			if (u.getHealth() > 0) {
				temp.add(u);
			}
		}
		it = this.lineThree.monsters.iterator();
		while (it.hasNext()) {
			u = (Enemy) it.next();
			if (u.getHealth() > 0) {
				temp.add(u);
			}
		}
		it = this.lineFour.monsters.iterator();
		while (it.hasNext()) {
			u = (Enemy) it.next();
			if (u.getHealth() > 0) {
				temp.add(u);
			}
		}
		return temp;
	}

	@Override
	public final long[] getTimes() {
		return null;
	}

	/**
	 * Counts every unit in the four spawner lists, dead or alive, unlike getItems.
	 */
	@Override
	public final int getProgress() {
		return this.lineOne.monsters.size() + this.lineTwo.monsters.size()
				+ this.lineFour.monsters.size() + this.lineThree.monsters.size();
	}

	/**
	 * Clears both round flags, sets health to 100, calls buy(1, 0, 30) and resets the aim
	 * controller; the spawners are left for onUpdate to rebuild.
	 */
	@Override
	public final void reset() {
		this.finished = false;
		this.started = false;
		GameHub.getInstance().progress.health = 100.0F;
		GameHub.getInstance().progress.buy(1, 0, 30);
		GameHub.getInstance().gameScene.aimController.reset();
	}

	@Override
	public final String toString() {
		return "AimEndless";
	}

	/**
	 * Returns true once finished. The first call that sees started set, or health at or below
	 * zero, sets finished, stops the round timer and sends message 102 or 100 respectively.
	 */
	@Override
	public final boolean isComplete() {
		boolean win = false;

		if (this.finished) {
			win = true;
			GameHub.getInstance().gameScene.roundTimer.stopped = true;
		} else if (this.started) {
			this.finished = true;
			win = true;
			GameHub.getInstance().gameScene.roundTimer.stopped = true;
			GameHub.sendMessage(102);
		} else if (GameHub.getInstance().progress.health <= 0.0F) {
			this.finished = true;
			win = true;
			GameHub.getInstance().gameScene.roundTimer.stopped = true;
			GameHub.sendMessage(100);
		}
		return win;
	}

	/**
	 * Applies 9999 damage to every enemy on all four lines, whatever its health.
	 */
	@Override
	public final void onPause() {
		Iterator it = this.lineOne.monsters.iterator();
		Enemy u;
		while (it.hasNext()) {
			u = (Enemy) it.next();
			u.applyDamage(9999);
		}
		it = this.lineTwo.monsters.iterator();
		while (it.hasNext()) {
			u = (Enemy) it.next();
			u.applyDamage(9999);
		}
		it = this.lineThree.monsters.iterator();
		while (it.hasNext()) {
			u = (Enemy) it.next();
			u.applyDamage(9999);
		}
		it = this.lineFour.monsters.iterator();
		while (it.hasNext()) {
			u = (Enemy) it.next();
			u.applyDamage(9999);
		}
	}
}
