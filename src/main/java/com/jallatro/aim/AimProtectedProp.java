/*
 * Runs a stage in which the player protects a prop model from waves of enemies that walk random
 * routes toward it and attack it. Each wave row holds base health and base speed in its first two
 * slots, a value in slot 2 that is never read, and monster types from index 3 on. In those type
 * slots, 0 is an empty step and 20000 spawns a box. onStart walks stepIndex through the current
 * row, releasing one step per 2001 ms interval, and moves to the next row only when no enemies are
 * active. When the protected value reaches zero, the prop's animation plays and isComplete then
 * ends the stage with message 105. onEnd draws the wave counter, the prop value and an attack
 * warning.
 */
package com.jallatro.aim;

import android.util.Log;

import com.threed.jpct.Object3D;
import com.threed.jpct.RGBColor;
import com.threed.jpct.SimpleVector;
import com.jallatro.effect2.PrizeRoller;
import com.jallatro.app.GameHub;
import com.jallatro.app.GameRenderer;
import com.jallatro.text.TextLayer;
import com.jallatro.tools.SpriteDrawer;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;

/**
 * 
 * 保护资财类
 *
 */
public final class AimProtectedProp extends StageMission {
	/**
	 * 小怪的路由
	 */
	public PathPool pathBuilder;
	/**
	 * 正在运行的怪物
	 */
	public ArrayList activeItems;

	/**
	 * 小弟该删除的时候放在这里
	 */
	private ArrayList itemsToRemove;
	/**
	 * 总轮数
	 */
	private int totalCount;
	/**
	 * 状态为10的小怪计数
	 */
	private int comboCount;
	/**
	 * 小怪的轮数
	 */
	private int currentIndex;
	/**
	 * 当前轮中小怪的序号
	 */
	public int stepIndex;
	/**
	 * 刷小怪的时间间隔
	 */
	private int spawnInterval;
	/**
	 * 被保护的物资模型
	 */
	public Object3D blocker;
	/**
	 * 物资剩余值显示
	 */
	private ScoreDisplay indicator;
	private int idleTimer;
	/**
	 * 记录物资的动画播放的进度
	 */
	private float animPhase;
	/**
	 * 判断物资的动画有没有播放完
	 */
	private boolean finished2;

	/**
	 * 物资是否受到攻击
	 */
	private boolean attacked;

	/**
	 * 上一次显示攻击提示的时间
	 */
	private long lastAttackTime;

	/**
	 * 是否显示物资被攻击的提示
	 */
	private boolean warningShown;

	/**
	 * The default spawnInterval of 10 is replaced from progress in onUpdate.
	 */
	public AimProtectedProp() {
		pathBuilder = null;
		activeItems = null;
		indicator = null;
		activeItems = new ArrayList();
		itemsToRemove = new ArrayList();

		currentIndex = 0;
		stepIndex = 0;
		spawnInterval = 10;
		blocker = null;
		idleTimer = 99;
	}

	/**
	 * Returns the plan rows for the current level and tier, or null if parsing throws.
	 */
	private static ArrayList loadWaveData() {
		int level = GameHub.getInstance().progress.getLevel();
		int stage = GameHub.getInstance().progress.getCurrentTier();
		ArrayList list = null;
		try {
			list = GameHub.getInstance().gameScene.aimManager.config.loadPlan(level, stage);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Resets every wave cursor and flag, then reloads the plan and rebuilds the prop, so it has to
	 * run before onStart uses items, blocker or indicator.
	 */
	@Override
	public void onUpdate() {
		enabled = true;
		finished2 = false;
		finished = false;
		
		idleTimer = 99;
		animPhase = 0.0F;
		state.reset();
		currentIndex = 0;
		stepIndex = 0;
		comboCount = 0;
		spawnInterval = GameHub.getInstance().progress.getSpawnInterval();
		pathBuilder = new PathPool(GameHub.getInstance().assets.getPointArraysA());
		items = loadWaveData();
		totalCount = items.size();
		
		//获取敌人总数量
		int i;
		// Counts the first three slots of each row plus every nonzero, non-box type, then
		// subtracts three per row; for example, the row [500,100,0,10000,0,20000,10001] counts 5 -
		// 3 = 2.
		GameHub.getInstance().progress.total = 0;
		for (i = 0; i < items.size(); i++) {
			for (int j = 0; j < items.get(i).length; j++) {
				Log.e("CLCL", items.get(i)[j]+"");
				if (j < 3 || (items.get(i)[j] != 0 && items.get(i)[j] != 20000)) {
					//排除0和阻车条
					GameHub.getInstance().progress.total++;
				}
			}
			Log.v("CLCL", GameHub.getInstance().progress.total+"");
		}
		Log.v("CLCL", GameHub.getInstance().progress.total+"");
		//减去每轮前三个参数项
		GameHub.getInstance().progress.total -= totalCount * 3;
		Log.v("CLCL", GameHub.getInstance().progress.total+"");

		if (blocker != null) {
			blocker = null;
		}
		// The prop stands at the first point of the B point set, turned half a turn about Y and
		// scaled three times, with a collision listener attached.
		blocker = new Object3D(GameHub.getInstance().gameScene.assetLoader.getModel("WZX"));
		blocker.setTexture("WZXZ");
		blocker.clearTranslation();
		blocker.translate(GameHub.getInstance().assets.getPointArraysB()[0][0]);
		blocker.setAdditionalColor(new RGBColor(255, 255, 255));
		blocker.setCollisionMode(1);
		blocker.setCollisionOptimization(true);
		blocker.addCollisionListener(new PrizeRoller());
		blocker.clearRotation();
		blocker.rotateY(3.1415927F);
		blocker.scale(3.0F);
		GameRenderer.world.addObject(blocker);

		// The value display is created only once, and later runs keep the same display anchored at
		// the first prop's centre.
		if (indicator == null) {
			Log.e("CL", "diaoy");
			indicator = new ScoreDisplay(GameRenderer.world, blocker.getTransformedCenter());

		}
		
	}

	
	@Override
	public void onCollide(Object3D item1, Object3D item2) {
		// checkHit runs only for enemies whose body name equals the hit object's name.
		Iterator iterator = activeItems.iterator();
		Enemy enemy;
		while (iterator.hasNext()) {
			enemy = (Enemy) iterator.next();
			if (enemy.getBody() != null && enemy.getBody().getName().equals(item2.getName())) {
				checkHit(enemy, item1, item2);
			}

		}
	}

	@Override
	public void setActive(boolean flag) {
		float f;
		f = flag ? slowMotionFactor : 1.0F;
		
		Iterator iterator;
		iterator = activeItems.iterator();
		while (iterator.hasNext()) {
			Enemy enemy = (Enemy) iterator.next();
			enemy.speedFactor = f;
		}
	}

	@Override
	public void onStart() {
		// remaining is refreshed before isComplete so that the pending check below sees the
		// current kill count.
		GameHub.getInstance().progress.remaining = GameHub.getInstance().progress.total
				- GameHub.getInstance().progress.kills;

		if (!isComplete()) {
			if (finished || activeItems.size() > 0
					|| currentIndex < items.size()) {
				indicator.update(GameRenderer.camera);
				// Once the value reaches zero, each pass moves the prop animation on by 0.05, and
				// when the phase passes 0.9 finished2 is set for isComplete.
				if (indicator.value <= 0) {
					blocker.animate(animPhase, 2);
					animPhase += 0.05F;
					if (animPhase > 0.9F) {
						finished2 = true;
					}
				}
				if (GameHub.getInstance().progress.remaining == 1) {
					state.pending = true;
				}
				// The next row starts only when the field is clear and every type slot of the
				// current row has been stepped.
				if (activeItems.size() <= 0 && stepIndex + 3 >= items.get(currentIndex).length) {
					currentIndex++;
					stepIndex = 0;
				}

				if (currentIndex < items.size()) {
					Log.e("dfdfd", (new StringBuilder()).append(items.size()).append("--")
							.append(currentIndex).toString());
					// At most one step is handled per 2001 ms interval.
					if (GameHub.getInstance().gameScene.timer.checkInterval("出怪时间间隔",
							2001L) && stepIndex + 3 < items.get(currentIndex).length) {
						//判断阻车条
						if (items.get(currentIndex)[stepIndex+3] == 20000) {
							// A box step advances only if the box spawns, so a failed box is
							// retried.
							if (GameHub.getInstance().gameScene.aimManager.boxSpawner.spawnBox()) {
								stepIndex++;
							}
						}else{
							//不是阻车条就继续运行
							if (items.get(currentIndex)[stepIndex+3] != 0) {
								//判断是否为0
								int i = (int) items.get(currentIndex)[stepIndex+3];
								float[] afloat = MonsterTypes
										.statsForType(i);
								//实际的血量=本轮血量*血量系数/100
								float f1 = afloat[1];
								// The cast to int comes before the division by 100; for example,
								// base 500 with a factor of 120 gives 60000 / 100 = 600.
								int Health =  (int)(items.get(currentIndex)[0]*f1)/100;
								//实际速度=本轮速度*速度系数/100
								float f2 = afloat[3];
								float Speed = (items.get(currentIndex)[1]*f2)/100;
								Enemy enemy = new Enemy(i);
								// If no route is free, this enemy is dropped, but stepIndex still
								// advances.
								SimpleVector asimplevector[] = pathBuilder.pollRandomPath();
								if (asimplevector != null) {
									enemy.setWaypoints(asimplevector);
									enemy.setHealth(Health);
									enemy.stayTime = (long) afloat[2];
									enemy.setSpeedScale(Speed);
									enemy.attack = (int) afloat[4];
									enemy.setAim(GameRenderer.camera
											.getPosition());
									// The second setAim overrides the camera aim, so the enemy
									// ends up aiming at the prop.
									enemy.setState(3);
									enemy.setAim(blocker.getTransformedCenter());
									activeItems.add(enemy);
								}
								
							}
							
							stepIndex++;
						}
					}
				}

				// Enemies with no body are collected and removed after the loop, because
				// activeItems cannot be changed while it is being iterated.
				itemsToRemove.clear();
				for (Enemy enemy : (ArrayList<Enemy>) activeItems) {
					if (enemy.getBody() != null) {
						switch (enemy.update()) {
						case 1:
							enemy.setState(5);
							continue;

						case 3:
							enemy.setState(1);
							continue;

						case 5:
							enemy.setState(1);
							// Result 5 takes the enemy's attack off the protected value and raises
							// the warning drawn in onEnd.
							indicator.decrease(enemy.attack);
							attacked = true;
							continue;

						// Result 8 removes the enemy and returns its route to the front of the
						// pool, unless it is already there.
						case 8:
							enemy.remove();
							SimpleVector simplevector[] = enemy.waypoints;
							if (!pathBuilder.paths.contains(simplevector)) {
								pathBuilder.paths.add(0, new PathEntry(
										pathBuilder, simplevector));
							}
							continue;

						// Result 10 does the same and also raises comboCount.
						case 10:
							comboCount++;
							SimpleVector simplevector1[] = enemy.waypoints;
							if (!pathBuilder.paths.contains(simplevector1)) {
								pathBuilder.paths.add(0, new PathEntry(
										pathBuilder, simplevector1));
							}
							enemy.remove();
							continue;
						}
					} else {
						itemsToRemove.add(enemy);
					}
				}

				//检测移除列表有没有怪物
				for (Enemy itemm : (ArrayList<Enemy>) itemsToRemove) {
					activeItems.remove(itemm);
				}
				Log.e("CLDDD", "df"+GameHub.getInstance().progress.remaining);
				
			} else {
				com.jallatro.event.PlayerState playerstate = GameHub
						.getInstance().progress;
				playerstate.advanceStage();
			}
		}

	}

	@Override
	public void onEnd() {
		// The warning shows for at most 1000 ms, and a new one can start only 3000 ms after the
		// last start; for example, an attack at 10000 ms shows until 11000 ms and then clears
		// attacked.
		if (attacked) {
			long systemTime = GameHub.getInstance().gameScene.timer.getElapsedTime();
			if (systemTime - lastAttackTime >= 3000L) {
				warningShown = true;
				lastAttackTime = systemTime;
			}

			if (warningShown) {
				if (systemTime - lastAttackTime <= 1000L) {
					TextLayer.drawText("敌人正在攻击物资", 310, 120, 20, 5);
				} else {
					warningShown = false;
					attacked = false;
				}
			}
		}
		
		SpriteDrawer.drawSized(GameRenderer.frameBuffer, "goods", 18, 72, 0,
				0, 255);
		// The wave shown is capped at the last row; for example, 5 rows with currentIndex 5 gives
		// 5/5.
		int i = currentIndex;
		if ((currentIndex + 1) >= totalCount) {
			i = totalCount - 1;
		}
		i++;
		TextLayer.drawText((new StringBuilder()).append(i).append("/")
				.append(totalCount).toString(), 125, 103, 18, 8);
		
		TextLayer.drawText((new StringBuilder()).append("").append(indicator.value)
				.toString(), 125, 76, 18, 8);
		
		drawMissionTips();
	}

	@Override
	/**
	 * 返回正在运行的怪物
	 */
	public ArrayList getItems() {
		return activeItems;
	}

	@Override
	public void reset() {
		// Brings the prop back to full by restoring its visibility, its first animation frame and
		// a value of 99, and unpauses the effects, but the wave cursors keep their place.
		finished2 = false;
		finished = false;
		comboCount = 0;
		animPhase = 0.0F;

		blocker.setVisibility(true);
		blocker.animate(0.0F, 1);
		indicator.value = 99;
		indicator.setValue(indicator.value);
		GameHub.getInstance().effects.setPaused(false);
	}

	@Override
	public int getProgress() {
		int i = activeItems.size();
		return i;
	}

	@Override
	public void onPause() {
		Iterator iterator = activeItems.iterator();
		Enemy enemy;
		while (iterator.hasNext()) {
			enemy = (Enemy) iterator.next();
			enemy.applyDamage(9999);
		}
	}

	@Override
	public boolean isComplete() {
		boolean flag = true;
		// Message 105 is sent only once, because setting finished sends later calls into the first
		// branch.
		if (finished) {
			GameHub.getInstance().gameScene.roundTimer.stopped = true;
		} else if (finished2) {
			finished = true;
			GameHub.getInstance().gameScene.roundTimer.stopped = true;
			GameHub.sendMessage(105);
		} else {
			flag = false;
		}
		return flag;
	}

	@Override
	/**
	 * 返回当前剧情正在执行的怪物行动数值
	 */
	public long[] getTimes() {
		long aL[] = new long[2];
		// Returns the current step's type and the elapsed time minus 1000 ms, or null when the row
		// is exhausted or the step is empty.
		if(currentIndex < items.size() && stepIndex + 3 < items.get(currentIndex).length && items.get(currentIndex)[stepIndex+3] != 0){
			aL[0] = items.get(currentIndex)[stepIndex+3];
			aL[1] = GameHub.getInstance().gameScene.timer.getElapsedTime()-1000L;
		}else{
			aL = null;
		}
		
		return aL;
	}

	public String toString(){
		return "AimProtectedProp";
	}
}
