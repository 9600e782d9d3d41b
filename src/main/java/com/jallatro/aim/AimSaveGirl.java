/*
 * Runs a rescue mission in which hostages walk a fixed path toward an exit marker while enemies
 * spawn from three pools of approach paths and chase hostages picked at random. onUpdate prepares
 * a round by loading the spawn plan for the current level and tier. onStart is then driven each
 * frame to spawn, update and prune hostages and enemies, and to count rescues and escapes until
 * the rescue target is met or the escape limit finishes the round. onCollide routes bullet hits to
 * hostages and enemies, and onEnd draws the counters. Each enemy list is tied to one path pool, so
 * a freed path goes back to the pool it came from.
 */
package com.jallatro.aim;

import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;
import com.jallatro.app.GameHub;
import com.jallatro.app.GameRenderer;
import com.jallatro.core.Bullet;
import com.jallatro.sound.MusicPlayer;
import com.jallatro.text.TextLayer;
import com.jallatro.tools.SpriteDrawer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

import org.json.JSONException;

/**
 * 救援任务
 */
public final class AimSaveGirl extends StageMission {

	/**
	 * Four three-point paths handed to routeA; enemies in lineEnemies take their paths from here.
	 */
	private static SimpleVector[][] eastRoute = {
		{ new SimpleVector(3032.18, -2.82031, 448.272),
			new SimpleVector(2996.97, -2.82031, 332.193),
			new SimpleVector(2977.6, -2.82031, 188.925) },
		{ new SimpleVector(3051.3, -2.82031, -407.263),
			new SimpleVector(3026.16, -2.82031, -345.903),
			new SimpleVector(2955.78, -2.82031, -252.582) },
		{ new SimpleVector(2763.68, -166.136, -497.452),
			new SimpleVector(2719.65, -166.136, -423.345),
			new SimpleVector(2683.3, -166.136, -363.653) },
		{ new SimpleVector(2616.49, -182.212, 516.347),
			new SimpleVector(2692.22, -182.212, 485.901),
			new SimpleVector(2759.98, -182.212, 407.578) } };

	/**
	 * Four three-point paths handed to routeB, used by enemies in flockEnemies.
	 */
	private static SimpleVector[][] centerRoute = {
		{ new SimpleVector(2451.14, -182.212, 547.085),
			new SimpleVector(2427.88, -182.212, 462.128),
			new SimpleVector(2406.94, -182.212, 407.644) },
		{ new SimpleVector(1784.21, -182.212, -546.93),
			new SimpleVector(1805.14, -182.212, -483.988),
			new SimpleVector(1828.41, -182.212, -399.031) },
		{ new SimpleVector(2030.42, -2.82031, -460.934),
			new SimpleVector(2005.28, -2.82031, -345.903),
			new SimpleVector(1965.92, -2.82031, -228.983) },
		{ new SimpleVector(2104.78, -2.82031, 558.714),
			new SimpleVector(2144.14, -2.82031, 441.794),
			new SimpleVector(2182.34, -2.82031, 313.915) } };

	/**
	 * Four three-point paths handed to routeC, used by enemies in runnerEnemies.
	 */
	private static SimpleVector[][] westRoute = {
		{ new SimpleVector(1367.7, -2.82031, 521.103),
			new SimpleVector(1407.06, -2.82031, 404.183),
			new SimpleVector(1406.83, -2.82031, 269.594) },
		{ new SimpleVector(1490.78, -2.82031, -462.366),
			new SimpleVector(1464.15, -2.82031, -398.016),
			new SimpleVector(1402.69, -2.82031, -254.968) },
		{ new SimpleVector(1104.64, -2.82031, -462.366),
			new SimpleVector(1078.01, -2.82031, -370.328),
			new SimpleVector(1016.55, -2.82031, -201.996) },
		{ new SimpleVector(1628.59, -166.136, 585.405),
			new SimpleVector(1585.96, -166.136, 529.575),
			new SimpleVector(1520.36, -166.136, 436.245) } };

	/**
	 * Every hostage is given this same path, and its last point is the position where onUpdate
	 * places exitPoint.
	 */
	private SimpleVector[] hostagePath = {
		new SimpleVector(3664.16, -2.82031, 192.306),
		new SimpleVector(3635.01, -2.82031, 85.9851),
		new SimpleVector(2489.48, -2.82031, -138.409),
		new SimpleVector(1599.21, -2.82031, 225.234),
		new SimpleVector(1171.45, -2.82031, -72.6462),
		new SimpleVector(951.01, -2.82031, 310.667)
	};

	/**
	 * Hostages whose model is gone are collected here during the walk and removed afterwards, so
	 * hostages is not changed while its iterator runs.
	 */
	private ArrayList expiredHostages = null;
	/**
	 * Cap on live enemies summed over all three lists. onUpdate sets 5, 6 or 7 for levels 6, 11
	 * and 16, and leaves the current value unchanged for any other level.
	 */
	private int maxActive = 5;
	private int spawnCount = 0;
	public ArrayList hostages = null;
	public PathPool routeA = null;
	public PathPool routeB = null;
	public PathPool routeC = null;
	public ArrayList lineEnemies = null;
	public ArrayList flockEnemies = null;
	public ArrayList runnerEnemies = null;
	private ArrayList toRemove = null;
	/**
	 * rescuedCount and escapedCount are raised from Walker.update status 3 and status 2 in
	 * onStart; reset clears only escapedCount.
	 */
	public int rescuedCount = 0;
	public int escapedCount = 0;
	/**
	 * targetRescue and maxEscapes keep these defaults until onUpdate reads them from progress.
	 */
	private int targetRescue = 15;
	private int maxEscapes = 10;
	private FloatingSprite exitPoint = null;
	private long startTime = 0;

	/**
	 * Maps each enemy to the Walker it chases. An entry is dropped once that walker has no model,
	 * and a new target is drawn on the next steer if any hostage exists.
	 */
	private HashMap targets = new HashMap();

	public AimSaveGirl() {
		this.hostages = new ArrayList();
		this.lineEnemies = new ArrayList();
		this.flockEnemies = new ArrayList();
		this.runnerEnemies = new ArrayList();
		this.routeA = new PathPool(eastRoute);
		this.routeB = new PathPool(centerRoute);
		this.routeC = new PathPool(westRoute);
		this.expiredHostages = new ArrayList();
		toRemove = new ArrayList();
	}

	/**
	 * Aims one enemy at its hostage, advances it, and acts on the status code from Enemy.update;
	 * pathPool must be the pool the enemy's path came from, so that code 8 returns the path to the
	 * right pool.
	 */
	private void steerEnemy(Enemy enemy, PathPool pathPool) {
		if (!targets.containsKey(enemy) && hostages.size() > 0) {
			// Picks a target uniformly at random: with 3 hostages, nextInt(3) yields index 0, 1 or
			// 2.
			int randomIndex = new Random().nextInt(hostages.size());
			targets.put(enemy, hostages.get(randomIndex));
		}

		if (targets.containsKey(enemy)) {
			// The aim is refreshed every frame, so the enemy follows the walker as it moves along
			// its path.
			if (((Walker) targets.get(enemy)).getModel() != null) {
				enemy.setAim(((Walker) targets.get(enemy)).getModel().getTransformedCenter());
			} else {
				targets.remove(enemy);
			}
		}

		// Status 1 moves the enemy to state 5, while 3 and 9 move it to state 1; codes not listed
		// change nothing here.
		int status = enemy.update();
		switch (status) {
			case 1:
				enemy.setState(5);
				break;
			case 3:
				enemy.setState(1);
				break;
			// Code 5 resets the enemy to state 1 and deals damage equal to its attack value to its
			// hostage, but only while that hostage still has a model.
			case 5:
				enemy.setState(1);
				if (targets.containsKey(enemy) && ((Walker) targets.get(enemy)).getModel() != null) {
					((Walker) targets.get(enemy)).takeDamage(enemy.attack);
				}
				break;
			// Code 8 removes the enemy and puts its waypoint array back at the front of its pool,
			// so the path can be used by later spawns.
			case 8:
				enemy.remove();
				SimpleVector[] pathWp = enemy.waypoints;
				if (!pathPool.paths.contains(pathWp)) {
					pathPool.paths.add(0, new PathEntry(pathPool, pathWp));
				}
				break;
			case 9:
				enemy.setState(1);
				break;
		}
	}

	/**
	 * Prepares a new round rather than stepping one: clears the finish flag, places the exit
	 * marker, sets the enemy cap and the limits from progress, resets the spawn count, and loads
	 * the spawn plan.
	 */
	@Override
	public final void onUpdate() {
		finished = false;
		enabled = true;
		exitPoint = new FloatingSprite(new SimpleVector(951.01, -2.82031, 310.667), "QuanSG");
		int stageId = GameHub.getInstance().progress.getLevel();
		switch (stageId) {
			case 6:
				maxActive = 5;
				break;
			case 11:
				maxActive = 6;
				break;
			case 16:
				maxActive = 7;
				break;
		}
		targetRescue = GameHub.getInstance().progress.getRescueTarget();
		maxEscapes = GameHub.getInstance().progress.getEscapeLimit();
		spawnCount = 0;
		state.reset();
		int id = GameHub.getInstance().progress.getLevel();
		int no = GameHub.getInstance().progress.getCurrentTier();
		// The plan is a list of long[] entries. Element 0 is a header whose [1] is the round time;
		// each later entry holds an enemy type in [0] and a spawn time in [1].
		try {
			items = GameHub.getInstance().gameScene.aimManager.config.loadPlan(id, no);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// A plan of 11 entries gives remaining 10, and removing the header leaves the 10 spawn
		// entries.
		GameHub.getInstance().progress.remaining = items.size() - 1;
		GameHub.getInstance().progress.timeLeft = (int) ((long[]) items.get(0))[1];
		items.remove(0);
	}

	/**
	 * Handles one bullet hit, matching the target by model name. A hit hostage takes 9999 damage,
	 * an overlay effect plays and the bullet, which must be a Bullet, is deactivated; every enemy
	 * in the three lists is then passed to checkHit.
	 */
	@Override
	public final void onCollide(Object3D source, Object3D target) {
		Iterator iter;
		Walker walker;

		iter = hostages.iterator();
		while (iter.hasNext()) {
			walker = (Walker) iter.next();
			// Models are matched by name rather than by object identity, and a walker without a
			// model is skipped.
			if ((walker.getModel()) != null && walker.getModel().getName().equals(target.getName())) {
				GameHub.getInstance().config.overlay.trigger(6, source.getTransformedCenter());
				walker.takeDamage(9999);
				((Bullet) source).deactivate();
			}
		}
		
		Iterator enemyIter = lineEnemies.iterator();
		while (enemyIter.hasNext()) {
			Enemy enemy = (Enemy) enemyIter.next();
			checkHit(enemy, source, target);
		}
		
		enemyIter = flockEnemies.iterator();
		while (enemyIter.hasNext()) {
			Enemy enemy = (Enemy) enemyIter.next();
			checkHit(enemy, source, target);
		}
		
		enemyIter = runnerEnemies.iterator();
		while (enemyIter.hasNext()) {
			Enemy enemy = (Enemy) enemyIter.next();
			checkHit(enemy, source, target);
		}
	}

	@Override
	public final void setActive(boolean active) {
		// While active, enemies and hostage animations run at slowMotionFactor; otherwise at 1.0.
		float speed = active ? slowMotionFactor : 1.0f;
		Iterator iter = lineEnemies.iterator();
		while (iter.hasNext()) {
			((Enemy) iter.next()).speedFactor = speed;
		}
		
		iter = flockEnemies.iterator();
		while (iter.hasNext()) {
			((Enemy) iter.next()).speedFactor = speed;
		}
		
		iter = runnerEnemies.iterator();
		while (iter.hasNext()) {
			((Enemy) iter.next()).speedFactor = speed;
		}
		
		iter = hostages.iterator();
		while (iter.hasNext()) {
			((Walker) iter.next()).setAnimSpeed(speed);
		}
	}

	/**
	 * Per-frame step. Once rescuedCount reaches targetRescue it only advances the stage;
	 * otherwise, while isComplete is false, it spawns, updates and prunes hostages and then
	 * enemies, in that order.
	 */
	@Override
	public final void onStart() {
		exitPoint.spin();
		boolean success = rescuedCount >= targetRescue;
		if (success) {
			GameHub.getInstance().progress.advanceStage();
		} else {
			boolean completed = isComplete();
			if (!completed) {
				// A new hostage appears only when the list is empty, so at most one walks at a
				// time. It starts at health 100 with run speed 2.5, aimed at the camera position.
				if (hostages.size() <= 0) {
					if (!(hostages.size() >= 4 && spawnCount >= targetRescue)) {
						SimpleVector[] wp = hostagePath;
						Walker walker = new Walker();
						walker.setWaypoints(wp);
						walker.setHealth(100);
						walker.setRunSpeed(2.5f);
						walker.setTarget(GameRenderer.camera.getPosition());
						walker.setState(3);
						hostages.add(walker);
						spawnCount++;
					}
				}

				// When the plan runs out it is reloaded, its header is dropped, and the spawn
				// timer is reset so entry times count from zero again; remaining and timeLeft are
				// not updated on reload.
				if (items.size() <= 0) {
					int id = GameHub.getInstance().progress.getLevel();
					int no = GameHub.getInstance().progress.getCurrentTier();
					try {
						items = GameHub.getInstance().gameScene.aimManager.config.loadPlan(id, no);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					items.remove(0);
					GameHub.getInstance().gameScene.timer.reset();
				}

				if (startTime == 0) {
					startTime = System.currentTimeMillis();
				}

				// The head entry spawns only when its time has passed, fewer than maxActive
				// enemies are alive, and its type is not 20000. If the chosen pool has no free
				// path, the entry stays at the head and is tried again next frame.
				if (items.size() > 0 && GameHub.getInstance().gameScene.timer.getElapsedTime() >= ((long[]) items.get(0))[1]
						&& (lineEnemies.size() + flockEnemies.size() + runnerEnemies.size()) < maxActive
						&& ((long[]) items.get(0))[0] != 20000) {
					Enemy enemy;
					float[] stats;
					SimpleVector[] wp;
					// rand 0 to 19 (20%) uses routeA and lineEnemies, 20 to 59 (40%) uses routeB
					// and flockEnemies, and 60 to 99 (40%) uses routeC and runnerEnemies; for
					// example, rand 45 spawns on routeB.
					int rand = new Random().nextInt(100);
					
					if (rand < 20) {
						wp = routeA.pollRandomPath();
						if (wp != null) {
							// Stat slots used: 1 health, 2 stayTime, 3 speed scale, 4 attack, 5
							// passed to the constructor.
							stats = MonsterTypes.statsForType((int) ((long[]) items.get(0))[0]);
							enemy = new Enemy((int) stats[5]);
							enemy.setWaypoints(wp);
							enemy.setHealth((int) stats[1]);
							enemy.stayTime = (long) stats[2];
							enemy.setSpeedScale(stats[3]);
							enemy.attack = (int) stats[4];
							enemy.setState(3);
							lineEnemies.add(enemy);
							Enemy.count++;
							items.remove(0);
						}
					} else if (rand < 60) {
						wp = routeB.pollRandomPath();
						if (wp != null) {
							stats = MonsterTypes.statsForType((int) ((long[]) items.get(0))[0]);
							enemy = new Enemy((int) stats[5]);
							enemy.setWaypoints(wp);
							enemy.setHealth((int) stats[1]);
							enemy.stayTime = (long) stats[2];
							enemy.setSpeedScale(stats[3]);
							enemy.attack = (int) stats[4];
							enemy.setState(3);
							flockEnemies.add(enemy);
							Enemy.count++;
							items.remove(0);
						}
					} else if (rand < 100) {
						wp = routeC.pollRandomPath();
						if (wp != null) {
							stats = MonsterTypes.statsForType((int) ((long[]) items.get(0))[0]);
							enemy = new Enemy((int) stats[5]);
							enemy.setWaypoints(wp);
							enemy.setHealth((int) stats[1]);
							enemy.stayTime = (long) stats[2];
							enemy.setSpeedScale(stats[3]);
							enemy.attack = (int) stats[4];
							enemy.setState(3);
							runnerEnemies.add(enemy);
							Enemy.count++;
							items.remove(0);
						}
					}
				}

				expiredHostages.clear();
				Iterator iter = hostages.iterator();
				while (iter.hasNext()) {
					Walker walker = (Walker) iter.next();
					if ((walker.getModel()) != null) {
						// Status 3 counts a rescue and status 2 an escape. The escape that reaches
						// maxEscapes sends message 102 and sets finished, which isComplete then
						// reports.
						int status = walker.update();
						if (status == 3) {
							GameHub.getInstance().progress.hitCount++;
							MusicPlayer.playEffect(66);
							rescuedCount++;
							walker.remove();
						}
						if (status == 2) {
							walker.remove();
							MusicPlayer.playEffect(65);
							escapedCount++;
							if (escapedCount >= maxEscapes && !finished) {
								GameHub.sendMessage(102);
								finished = true;
							}
						}
					} else {
						expiredHostages.add(walker);
					}
				}
				
				iter = expiredHostages.iterator();
				while (iter.hasNext()) {
					hostages.remove(iter.next());
				}

				Iterator enemyIter;
				
				// Each enemy list is handled the same way: enemies with a body are steered using
				// their own pool, while those without one are gathered in toRemove and taken out
				// after the walk, so no list changes under its own iterator.
				toRemove.clear();
				enemyIter = lineEnemies.iterator();
				while (enemyIter.hasNext()) {
					Enemy enemy = (Enemy) enemyIter.next();
					if (enemy.getBody() != null) {
						steerEnemy(enemy, routeA);
					} else {
						toRemove.add(enemy);
					}
				}
				
				enemyIter = toRemove.iterator();
				while (enemyIter.hasNext()) {
					lineEnemies.remove(enemyIter.next());
				}
				
				toRemove.clear();
				enemyIter = flockEnemies.iterator();
				while (enemyIter.hasNext()) {
					Enemy enemy = (Enemy) enemyIter.next();
					if (enemy.getBody() != null) {
						steerEnemy(enemy, routeB);
					} else {
						toRemove.add(enemy);
					}
				}
				
				enemyIter = toRemove.iterator();
				while (enemyIter.hasNext()) {
					flockEnemies.remove(enemyIter.next());
				}
				
				toRemove.clear();
				enemyIter = runnerEnemies.iterator();
				while (enemyIter.hasNext()) {
					Enemy enemy = (Enemy) enemyIter.next();
					if (enemy.getBody() != null) {
						steerEnemy(enemy, routeC);
					} else {
						toRemove.add(enemy);
					}
				}
				
				enemyIter = toRemove.iterator();
				while (enemyIter.hasNext()) {
					runnerEnemies.remove(enemyIter.next());
				}
			}
		}
	}

	/**
	 * Draws the HUD panel, showing rescued over target at y 75 and escaped over the limit at y
	 * 100, followed by the shared mission tips.
	 */
	@Override
	public final void onEnd() {
		SpriteDrawer.drawSized(GameRenderer.frameBuffer, "HostageRescue", 18, 72, 0, 0, 255);
		TextLayer.drawText(rescuedCount + "/" + targetRescue, 125, 75, 0x12, 8);
		TextLayer.drawText(escapedCount + "/" + maxEscapes, 125, 100, 0x12, 8);
		super.drawMissionTips();
	}

	/**
	 * Builds a new list holding the enemies from all three lists in line, flock, runner order;
	 * hostages are not included.
	 */
	@Override
	public final ArrayList getItems() {
		ArrayList items = new ArrayList();
		Iterator iter = lineEnemies.iterator();
		while (iter.hasNext()) {
			items.add(iter.next());
		}
		
		iter = flockEnemies.iterator();
		while (iter.hasNext()) {
			items.add(iter.next());
		}
		
		iter = runnerEnemies.iterator();
		while (iter.hasNext()) {
			items.add(iter.next());
		}
		
		return items;
	}

	/**
	 * Clears only finished and escapedCount; rescuedCount, spawnCount and all lists keep their
	 * values.
	 */
	@Override
	public final void reset() {
		finished = false;
		escapedCount = 0;
	}

	/**
	 * Counts live enemies, the same sum that is checked against maxActive when spawning.
	 */
	@Override
	public final int getProgress() {
		return lineEnemies.size() + flockEnemies.size() + runnerEnemies.size();
	}

	/**
	 * Deals 9999 damage to every enemy in the three lists; hostages are not affected.
	 */
	@Override
	public final void onPause() {
		Iterator iter;
		
		iter = lineEnemies.iterator();
		while (iter.hasNext()) {
			((Enemy) iter.next()).applyDamage(9999);
		}
		
		iter = flockEnemies.iterator();
		while (iter.hasNext()) {
			((Enemy) iter.next()).applyDamage(9999);
		}
		
		iter = runnerEnemies.iterator();
		while (iter.hasNext()) {
			((Enemy) iter.next()).applyDamage(9999);
		}
	}

	/**
	 * Reports the finished flag alone; each call made while it is set also stops the round timer.
	 */
	@Override
	public final boolean isComplete() {
		boolean isFinished = finished;
		if (isFinished) {
			GameHub.getInstance().gameScene.roundTimer.stopped = true;
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns the next pending plan entry, or null when the plan is empty.
	 */
	@Override
	public final long[] getTimes() {
		return items.size() > 0 ? (long[]) items.get(0) : null;
	}

	@Override
	public final String toString() {
		return "AimSaveGirl";
	}
}
