/*
 * Runs a timed kill stage in which monsters spawn along shared path pools until the plan is used
 * up and the board is clear, or the stage fails. onUpdate loads the plan for the current level and
 * tier into items. It also sets the kill total and the time limit, and builds four spawners, with
 * D reusing A's routes. Each onStart pass spawns at most one plan entry, then updates all four
 * spawners. isComplete runs at the top of onStart and sends the end message. onEnd draws the
 * remaining-kill and seconds-left counters, and the other overrides apply one action to every
 * enemy in the four monsters lists.
 */
package com.jallatro.aim;

import android.util.Log;

import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;
import com.jallatro.core.Bullet;
import com.jallatro.app.GameHub;
import com.jallatro.app.GameRenderer;
import com.jallatro.text.TextLayer;
import com.jallatro.tools.SpriteDrawer;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;

public final class AimNewNormal extends StageMission {
	
	/**
	 * All four spawners are replaced on every onUpdate, and each per-enemy method visits their
	 * monsters lists in the order A, B, C, D.
	 */
	public MonsterSpawnerC pathsA = null;
	public MonsterSpawnerA pathsB = null;
	public MonsterSpawnerB pathsC = null;
	public MonsterSpawner pathsD = null;
	private int levelIndex=0;
	private int stageIndex=0;
	public long timestamp = 0;

	/**
	 * items starts empty so the list exists before onUpdate replaces it with the loaded plan rows.
	 */
	public AimNewNormal() {
		items = new ArrayList();
	}

	/**
	 * Row 0 of the plan is a header, and every later row is a spawn entry of the form [type,
	 * elapsed-ms threshold, ...].
	 */
	@Override
	public void onUpdate() {
		finished = false;
		levelIndex = GameHub.getInstance().progress.getLevel();
		stageIndex = GameHub.getInstance().progress.getCurrentTier();
		pathsA = new MonsterSpawnerC();
		pathsA.route = new PathPool(GameHub.getInstance().assets.getPointArraysA());
		pathsA.monsters.clear();
		pathsB = new MonsterSpawnerA();
		pathsB.route = new PathPool(GameHub.getInstance().assets.getPointArraysB());
		pathsB.monsters.clear();
		pathsC = new MonsterSpawnerB();
		pathsC.monsters.clear();
		pathsC.route = new PathPool(GameHub.getInstance().assets.getPointArraysC());
		pathsD = new MonsterSpawner();
		
		// 第四组与第一组共用路径
		pathsD.route = pathsA.route;
		try {
			items = GameHub.getInstance().gameScene.aimManager.config.loadPlan(levelIndex, stageIndex);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The header row and every entry of type 20000 are left out of the kill total; for
		// example, six rows with one 20000 entry give 6 - 1 - 1 = 4.
		GameHub.getInstance().progress.total = items.size() - 1;
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i)[0] == 20000) {
				GameHub.getInstance().progress.total--;
			}
		}
		GameHub.getInstance().progress.remaining = GameHub.getInstance().progress.total;
		state.lastValue = GameHub.getInstance().progress.remaining;
		// The header's second value is the time limit in seconds, doubled when doubleTime is set;
		// removing the header afterwards makes items.get(0) the next entry to spawn.
		GameHub.getInstance().progress.timeLeft = (int) items.get(0)[1];
		if (GameHub.getInstance().progress.doubleTime) {
			GameHub.getInstance().progress.timeLeft *= 2;
		}
		items.remove(0);
		Log.e("ttt", items.size()+"");
		enabled = true;

	}

	@Override
	public void onCollide(Object3D item1, Object3D item2) {
		// checkHit runs on every enemy in all four lists, whether or not its body matches item2.
		Iterator iterator = pathsA.monsters.iterator();
		Enemy enemy;
		while (iterator.hasNext()) {
			enemy = (Enemy) iterator.next();
			checkHit(enemy, item1, item2);
		}
		iterator = pathsB.monsters.iterator();
		while (iterator.hasNext()) {
			enemy = (Enemy) iterator.next();
			checkHit(enemy, item1, item2);
		}
		iterator = pathsC.monsters.iterator();
		while (iterator.hasNext()) {
			enemy = (Enemy) iterator.next();
			checkHit(enemy, item1, item2);
		}
		iterator = pathsD.monsters.iterator();
		while (iterator.hasNext()) {
			enemy = (Enemy) iterator.next();
			checkHit(enemy, item1, item2);
		}
		// A mover whose model name matches the hit object takes 9999 damage, and the effect plays
		// at the bullet's centre; item1 must be a Bullet or the cast fails.
		iterator = pathsD.movers.iterator();
		while (iterator.hasNext()) {
			Walker walker = (Walker) iterator.next();
			if (walker.getModel() != null
					&& walker.getModel().getName().equals(item2.getName())) {
				GameHub.getInstance().config.overlay.trigger(6,
						item1.getTransformedCenter());
				walker.takeDamage(9999);
				((Bullet) item1).deactivate();
			}
		}
	}

	@Override
	public void setActive(boolean flag) {
		float f;
		if (flag) {
			// Monsters move at slowMotionFactor while active and at 1.0 otherwise.
			f = slowMotionFactor;
		} else {
			f = 1.0F;
		}
		Iterator iterator = pathsA.monsters.iterator();
		while (iterator.hasNext()) {
			((Enemy) iterator.next()).speedFactor = f;
		}
		iterator = pathsB.monsters.iterator();
		while (iterator.hasNext()) {
			((Enemy) iterator.next()).speedFactor = f;
		}
		iterator = pathsC.monsters.iterator();
		while (iterator.hasNext()) {
			((Enemy) iterator.next()).speedFactor = f;
		}
		iterator = pathsD.monsters.iterator();
		while (iterator.hasNext()) {
			((Enemy) iterator.next()).speedFactor = f;
		}
		iterator = pathsD.movers.iterator();
		while (iterator.hasNext()) {
			((Walker) iterator.next()).setAnimSpeed(f);
		}
	}

	@Override
	public void onStart() {
		// The stage keeps running while any kills remain, any spawner still holds monsters, or
		// finished is set; otherwise the stage advances.
		if (!isComplete()) {
			if (finished
					|| GameHub.getInstance().progress.remaining > 0
					|| pathsA.monsters.size() > 0
					|| pathsB.monsters.size() > 0
					|| pathsC.monsters.size() > 0
					|| pathsD.monsters.size() > 0) {
				GameHub gamehub = GameHub.getInstance();
				// The remaining count is recomputed from kills each pass, so the HUD in onEnd
				// follows it.
				gamehub.progress.remaining = GameHub.getInstance().progress.total
						- GameHub.getInstance().progress.kills;
				// The head entry spawns only once the stage timer reaches its threshold and fewer
				// than eight monsters are alive; for example, an entry {10001, 12000} waits until
				// 12000 ms have elapsed.
				if (items.size() > 0
						&& GameHub.getInstance().gameScene.timer.getElapsedTime() >= items
								.get(0)[1]
						&& pathsA.monsters.size() + pathsB.monsters.size()
								+ pathsC.monsters.size() + pathsD.monsters.size() < 8) {
					int i = (int) items.get(0)[0];
					// 类型20000不在这里生成怪物
					if(items.get(0)[0] != 20000){
						// The head entry is removed only when its spawn succeeds, so a failed
						// spawn is retried on the next pass with the same entry.
						switch (i) {
						case 10000:
							if (pathsA.spawnFromValues(MonsterTypes
									.statsForType(i))) {
								items.remove(0);
							}
							break;
						case 10001: {
							float[] stats = MonsterTypes.statsForType(i);
							// Types 10001 and 10002 build the Enemy here from a random route taken
							// from their own pool; if no route is free, a message is logged and
							// the entry waits.
							SimpleVector[] path = pathsB.route.pollRandomPath();
							if (path == null) {
								Log.v("CL", "没有足够的路径用于生成新的站着的匪徒");
							} else {
								// Stats layout: [1] health, [2] stayTime, [3] speed scale, [4]
								// attack, [5] the Enemy constructor argument.
								Enemy enemy = new Enemy((int) stats[5]);
								enemy.setWaypoints(path);
								enemy.setHealth((int) stats[1]);
								enemy.stayTime = (long) stats[2];
								enemy.setSpeedScale(stats[3]);
								enemy.attack = (int) stats[4];
								enemy.setAim(GameRenderer.camera.getPosition());
								pathsB.monsters.add(enemy);
								items.remove(0);
							}
							break;
						}
						case 10002: {
							float[] stats = MonsterTypes.statsForType(i);
							SimpleVector[] path = pathsC.route.pollRandomPath();
							if (path == null) {
								Log.v("CL", "没有足够的路径用于生成新的站着的匪徒");
							} else {
								Enemy enemy = new Enemy((int) stats[5]);
								enemy.setWaypoints(path);
								enemy.setHealth((int) stats[1]);
								enemy.stayTime = (long) stats[2];
								enemy.setSpeedScale(stats[3]);
								enemy.attack = (int) stats[4];
								enemy.setAim(GameRenderer.camera.getPosition());
								pathsC.monsters.add(enemy);
								items.remove(0);
							}
							break;
						}
						case 10003:
							if (pathsD.spawnFromValues(MonsterTypes
									.statsForType(i))) {
								items.remove(0);
							}
							break;
						case 10004:
							if (pathsA.spawnFromValues(MonsterTypes
									.statsForType(i))) {
								items.remove(0);
							}
							break;
						case 10005:
							if (pathsA.spawnFromValues(MonsterTypes
									.statsForType(i))) {
								items.remove(0);
							}
							break;
						case 10006:
							if (pathsA.spawnFromValues(MonsterTypes
									.statsForType(i))) {
								items.remove(0);
							}
							break;
						case 10007:
							if (pathsA.spawnFromValues(MonsterTypes
									.statsForType(i))) {
								items.remove(0);
							}
							break;
						default:
							Log.e("CL", "调用了错误的Ai类型，一般是json文件出错了");
							break;
						}
					}
				}
				// The spawners update on every pass, even when nothing spawned.
				pathsA.update();
				pathsB.update();
				pathsC.update();
				pathsD.update();

			} else {
				// Nothing is left to spawn or kill, so the player moves on to the next stage.
				com.jallatro.event.PlayerState playerstate = GameHub
						.getInstance().progress;
				playerstate.advanceStage();
			}
		} else {
			// Once isComplete has ended the stage, finished stays set and later passes only
			// re-enter this branch.
			finished = true;

		}

	}

	@Override
	public void onEnd() {
		// The HUD is drawn only while the camera controller is inactive.
		if (!GameHub.getInstance().cameraController.active) {
			SpriteDrawer.drawSized(GameRenderer.frameBuffer, "Common", 18, 72, 0, 0,
					255);
			TextLayer.drawText((new StringBuilder()).append("")
					.append(GameHub.getInstance().progress.remaining)
					.toString(), 125, 76, 18, 8);
			// Seconds left are the time limit minus whole elapsed seconds, floored at 0; for
			// example, 90 - 95000 / 1000 = -5, which shows as 0.
			int panstwo = GameHub.getInstance().progress.timeLeft
					- (int) (GameHub.getInstance().gameScene.timer.getElapsedTime() / 1000L);
			if (panstwo < 0)
				panstwo = 0;
			TextLayer.drawText((new StringBuilder()).append("").append(panstwo)
					.toString(), 125, 102, 18, 8);
			drawMissionTips();
		}
	}

	@Override
	/**
	 * 返回这个剧情状态下所有血量大于0的目标
	 */
	public ArrayList getItems() {
		// Only enemies with health above zero are returned, and movers from pathsD are never
		// included.
		ArrayList itemsList = new ArrayList();
		Iterator iterator = pathsA.monsters.iterator();
		Object obj;
		while (iterator.hasNext()) {
			obj = (Enemy) iterator.next();
			if (((Enemy) obj).getHealth() > 0) {
				itemsList.add(obj);
			}
		}
		iterator = pathsB.monsters.iterator();
		while (iterator.hasNext()) {
			obj = (Enemy) iterator.next();
			if (((Enemy) obj).getHealth() > 0) {
				itemsList.add(obj);
			}
		}
		iterator = pathsC.monsters.iterator();
		while (iterator.hasNext()) {
			obj = (Enemy) iterator.next();
			if (((Enemy) obj).getHealth() > 0) {
				itemsList.add(obj);
			}
		}
		iterator = pathsD.monsters.iterator();
		while (iterator.hasNext()) {
			obj = (Enemy) iterator.next();
			if (((Enemy) obj).getHealth() > 0) {
				itemsList.add(obj);
			}
		}

		return itemsList;
	}

	@Override
	public void reset() {
		finished = false;
		started = false;
		GameHub.getInstance().gameScene.aimController.reset();
		GameHub.getInstance().progress.health = (float) 100;
		GameHub.getInstance().progress.timeLeft += 30;
		GameHub.getInstance().gameScene.roundTimer.stopped = false;

	}

	@Override
	public int getProgress() {
		// The count covers every monster still held by a spawner, including any whose health is
		// already zero.
		int i = pathsA.monsters.size() + pathsB.monsters.size()
				+ pathsD.monsters.size() + pathsC.monsters.size();
		return i;
	}

	@Override
	public void onPause() {
		// Deals 9999 damage to every enemy in the four lists, but movers are left as they are.
		Iterator iterator = pathsA.monsters.iterator();
		Enemy enemy;
		while (iterator.hasNext()) {
			enemy = (Enemy) iterator.next();
			enemy.applyDamage(9999);
		}
		iterator = pathsB.monsters.iterator();
		while (iterator.hasNext()) {
			enemy = (Enemy) iterator.next();
			enemy.applyDamage(9999);
		}
		iterator = pathsC.monsters.iterator();
		while (iterator.hasNext()) {
			enemy = (Enemy) iterator.next();
			enemy.applyDamage(9999);
		}
		iterator = pathsD.monsters.iterator();
		while (iterator.hasNext()) {
			enemy = (Enemy) iterator.next();
			enemy.applyDamage(9999);
		}

	}

	@Override
	public boolean isComplete() {
		// The checks run in order (finished, started, health, time), and the first one that
		// matches decides the result and its message: 102, 100 or 101.
		boolean flag = true;
		if (finished) {
			GameHub.getInstance().gameScene.roundTimer.stopped = true;
		} else if (started) {
			GameHub.getInstance().gameScene.roundTimer.stopped = true;
			GameHub.sendMessage(102);
		} else if ((double) GameHub.getInstance().progress.health <= 0.0D) {
			GameHub.getInstance().gameScene.roundTimer.stopped = true;
			GameHub.sendMessage(100);
		} else {
			// The timeout uses the same seconds-left arithmetic as onEnd; for example, a limit of
			// 60 with 60500 ms elapsed gives 0, which ends the stage.
			int panstwo = GameHub.getInstance().progress.timeLeft
					- (int) (GameHub.getInstance().gameScene.timer.getElapsedTime() / 1000L);
			if (panstwo <= 0) {
				// While the camera controller is active, a timeout is held back and the stage
				// reports not complete.
				if (GameHub.getInstance().cameraController.active) {
					flag = false;
				} else {
					flag = true;
					GameHub.getInstance().gameScene.roundTimer.stopped = true;
					GameHub.sendMessage(101);
				}
			} else {
				flag = false;
			}
		}
		return flag;
	}
	@Override
	/**
	 * 返回当前剧情正在执行的怪物行动数值
	 */
	public long[] getTimes() {
		// Returns the entry at the head of the queue, or null once the queue is empty.
		if(items.size()>0){
			return items.get(0);
		}else{
			return null;
		}
		
	}

	public String toString(){
		return "AimNewNormal";
	}
}
