/*
 * Drives one enemy soldier. It builds a body model with a weapon child, plus a jetpack child for
 * airborne spawns, then runs a per-frame state machine whose state number is also the animation
 * sequence passed to animate. Callers create it with a type code, call setWaypoints to place the
 * body at waypoints[0], then call update each frame. update returns 0 or an event code, usually
 * the current state once an animation or timer finishes. applyDamage lowers health and switches to
 * the hit, fall or death state, and remove takes every model out of the world and counts a kill.
 */
package com.jallatro.aim;

import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;
import com.jallatro.app.GameHub;
import com.jallatro.app.GameRenderer;
import com.jallatro.core.GameScene;
import com.jallatro.sound.MusicPlayer;

import java.util.Random;

/**
 * 敌兵
 */
public final class Enemy {
	/**
	 * 待机状态下的动画步进
	 * 
	 * 0.00 - 1.0
	 */
	float idleSpeed = 0.021f;
	/**
	 * 瞄准时的 步进
	 */
	float aimSpeed = 0.021f;
	/**
	 * 巡逻时的 步进
	 */
	float patrolSpeed = 0.021f;
	/**
	 * 死亡时 的 步进
	 */
	float dieSpeed = 0.021f;
	/**
	 * 投降时 的 步进
	 */
	float dropSpeed = 0.021f;
	/**
	 * 受击时 的 步进
	 */
	float shootSpeed = 0.021f;
	/**
	 * 换弹时 的 步进
	 */
	float reloadSpeed = 0.021f;
	/**
	 * 倒下时 的 步进
	 */
	float fleeSpeed = 0.021f;
	/**
	 * 落地动画 的 步进
	 */
	float jetpackSpeed = 0.008f;
	/**
	 * 传给计时器检查的时间
	 */
	public long stayTime = 0;
	/**
	 * 初始化时间
	 */
	private long startTime = System.currentTimeMillis();
	public int attack = 5;
	public static int count = 0;
	/**
	 * 巡视的行走路线,如果只有1个点,那么他会站立不动
	 */
	public SimpleVector[] waypoints = null;
	/**
	 * 路径集合
	 */
	PathPool path = null;
	/**
	 * 空降时,离地面的剩余高度
	 */
	private float dropHeight = 100f;
	/**
	 * 巡视时的移动速度,设置值会被除以10
	 */
	private float speedScale = 0.6f;
	/**
	 * 怪兽状态,同时也是播放的动画序号
	 */
	public int state = 0;
	/**
	 * 0至1浮点表示动画播放的进度
	 */
	private float progress = 0f;
	/**
	 * 游戏速度因子,步进会除以这个值
	 */
	float speedFactor = 1f;
	/**
	 * 到目标位置的距离,用于判断是否越过了目标
	 */
	private float targetDistance = 0;
	/**
	 * 巡视时,行走点下标
	 */
	private int waypointIndex = 0;
	/**
	 * 怪兽身体健康值.
	 */
	private int health = 0;
	/**
	 * 受击动画播放完毕后,恢复到这个状态
	 */
	private int previousState = 0;
	/**
	 * 瞄准的目标位置
	 */
	private SimpleVector aimTarget = null;
	/**
	 * 模型
	 */
	private Object3D body = null;
	/***/
	private Object3D weapon = null;
	/***/
	private Object3D jetpack = null;

	/**
	 * Type codes 10000–10003 pick monsterPairs row 0 or 1 at random, and 10004–10007 fix rows 10,
	 * 8, 9 and 7; any other code keeps row 0 and spawn mode 0. Mode 0 enters idle (state 1, which
	 * starts the timer), mode 1 enters aiming (state 2), and mode 2 attaches the jetpack and
	 * enters descent (state 9).
	 */
	public Enemy(int type) {
		Random r = new Random();
		int monster = 0;
		// 0 待机出场, 1 瞄准出场, 2 背着降落装置空降
		int spawnMode = 0;
		switch (type) {
			case 10000:
				monster = r.nextInt(2);
				break;
			case 10001:
				monster = r.nextInt(2);
				spawnMode = 1;
				break;
			case 10002:
				spawnMode = 2;
				monster = r.nextInt(2);
				break;
			case 10003:
				monster = r.nextInt(2);
				break;
			case 10004:
				monster = 10;
				break;
			case 10005:
				monster = 8;
				break;
			case 10006:
				monster = 9;
				break;
			case 10007:
				monster = 7;
				break;

		}
		body = new Object3D(GameHub.getInstance().gameScene.assetLoader.getModel("bandit"));
		body.setTexture(MonsterTable.monsterPairs[monster][1]);
		body.setAdditionalColor(255, 255, 255);
		GameRenderer.world.addObject(body);
		body.setCollisionMode(Object3D.COLLISION_CHECK_OTHERS);
		body.setCollisionOptimization(true);
		// Other objects' collision checks can hit the body, and those hits are reported to
		// CollisionHandler.
		body.addCollisionListener(new CollisionHandler());

		weapon = new Object3D(GameHub.getInstance().gameScene.assetLoader.getModel("ak47"));
		weapon.setTexture(MonsterTable.monsterPairs[3][1]);
		weapon.setAdditionalColor(255, 255, 255);
		GameRenderer.world.addObject(weapon);
		// As children of body, the weapon and the jetpack follow its movement.
		body.addChild(weapon);
		switch (spawnMode) {
			case 0:
				setState(1);
				break;
			case 1:
				setState(2);
				break;
			case 2:
				jetpack = new Object3D(GameHub.getInstance().gameScene.assetLoader.getModel("jls"));
				jetpack.setTexture("jls");
				jetpack.setAdditionalColor(255, 255, 255);
				GameRenderer.world.addObject(jetpack);
				body.addChild(jetpack);
				setState(9);
				break;

		}
	}

	/**
	 * 移动物体朝向一个目标点 target,并且保持物体的方向朝向这个点
	 * <p/>
	 * 每次移动时,都会将当前物体到目标位置的距离与上一次的距离进行对比,如果大于上一次的距离,
	 * 那么会认为物体越过了目标,于是直接把物体的位置设置为目标位置. 否则会向目标位置移动 remains 的距离
	 *
	 * @param target  目标位置
	 * @param remains 本次移动的距离
	 * @return 是否移动到了目标
	 */
	private boolean moveToward(SimpleVector target, float remains) {
		boolean b = false;
		// A targetDistance of 0 means a new leg: this first call only records the distance and
		// does not move.
		if (targetDistance == 0) {
			targetDistance = body.getTransformedCenter().distance(target);
		} else if (targetDistance < body.getTransformedCenter().distance(target)) {
			// The distance grew, so the last step overshot; the body snaps to the target, and the
			// reset to 0 makes the next leg start fresh.
			targetDistance = 0;
			body.clearTranslation();
			body.translate(target);
			b = true;
		} else {
			targetDistance = body.getTransformedCenter().distance(target);
			GameScene.faceTarget(body, target);
			// The step runs along the negated Z axis left by faceTarget, and its length is
			// remains; at speedScale 0.6 and speedFactor 1 that is 0.6 units per frame.
			SimpleVector toward = body.getZAxis().normalize();
			toward.scalarMul(-remains);
			body.translate(toward);
		}
		return b;
	}

	/**
	 * 从第一个行走点上方 dropHeight 的位置下降,到达地面后返回 true。
	 * <p/>
	 * 这里只控制上下的坐标。
	 */
	private boolean descend() {
		// Each call places the body again, dropHeight above waypoints[0] on the y axis, and lowers
		// dropHeight by 0.55/speedFactor; from 500 at factor 1 that takes about 910 calls. It
		// needs setWaypoints and a non-null jetpack.
		boolean b = false;
		if (dropHeight <= 0) {
			b = true;
		} else {
			SimpleVector start = new SimpleVector(waypoints[0]);
			start.y -= dropHeight;
			body.clearTranslation();
			body.translate(start);
			dropHeight -= 0.55f / speedFactor;
			progress += 0.008f;
			progress = progress >= 1f ? 0f : progress;
			// The jetpack's sequence 1 loops with a fixed step that is not divided by speedFactor.
			jetpack.animate(progress, 1);
		}
		return b;
	}

	public final Object3D getBody() {
		return body;
	}

	public final void setSpeedScale(float f) {
		// The value is divided by 10, so setSpeedScale(6) gives 0.6 units per frame at speedFactor
		// 1.
		speedScale = f / 10;
	}

	/***/
	public final void setState(int st) {
		// 进入待机状态时启动计时器
		if (st == 1) {
			// The timer is keyed by the body's name; states 1 and 2 of update check it against
			// stayTime, and remove deletes it.
			GameHub.getInstance().gameScene.timer.startTimer(body.getName());
		}
		state = st;
		// progress is reset, so each state entered through here plays its animation from the
		// start.
		progress = 0f;
	}

	/**
	 * 设置瞄准的位置
	 */
	public final void setAim(SimpleVector target) {
		aimTarget = new SimpleVector(target);
	}

	/**
	 * 设置 行走的路线 怪物的初始位置将从 行走wayPoint[0] 开始.
	 */
	public final void setWaypoints(SimpleVector[] walkWaypoint) {
		this.waypoints = walkWaypoint;
		// The caller's array is kept as given. waypointIndex becomes 1 only when there are two or
		// more points; with one point patrol ends at once.
		SimpleVector start = waypoints[0];
		body.clearTranslation();
		body.translate(start);
		if (waypoints.length > 1) {
			waypointIndex = 1;
		}
		Random r = new Random();
		// 如果是空降,就设置降落的高度
		if (jetpack != null) {
			// Airborne enemies start 480 to 519 units from the first waypoint on the y axis.
			dropHeight = 480 + r.nextInt(40);
		}
		// A random start progress makes enemies begin their animations at different frames.
		progress = r.nextFloat();
		targetDistance = 0;
		speedFactor = 1f;
	}

	/**
	 * 每帧更新怪兽 动画状态
	 */
	public final int update() {
		int event = 0;
		if (aimTarget != null) {
			// When aimTarget is set, the body is turned toward it before the state runs.
			GameScene.faceTarget(body, aimTarget);
		}
		switch (state) {
			case 0: {
				break;
			}
			// 待机
			case 1:
				// progress is capped at 1 and wraps to 0 at 0.95, so each loop plays 0 to 0.95; at
				// step 0.021 that is about 46 frames.
				progress += idleSpeed / speedFactor;
				progress = progress >= 1f ? 1f : progress;

				body.animate(progress, 1);
				weapon.animate(progress, 1);
				// 循环播放
				if (progress >= 0.95f) {
					progress = 0f;
				}
				// 计时器到期时,返回当前状态作为事件
				if (GameHub.getInstance().gameScene.timer.checkInterval(body.getName(), stayTime)) {
					event = state;
				}
				break;
			// 瞄准
			case 2:
				progress += aimSpeed / speedFactor;
				progress = progress >= 1f ? 1f : progress;

				body.animate(progress, 2);
				weapon.animate(progress, 2);
				// 循环播放
				if (progress >= 0.95f) {
					progress = 0f;
				}
				if (GameHub.getInstance().gameScene.timer.checkInterval(body.getName(), stayTime)) {
					event = state;
				}
				break;
			// 巡逻
			case 3: {
				SimpleVector[] waypoint = waypoints;
				float scaleRemains = speedScale / speedFactor;
				// 为 false 时停止行走,返回当前状态作为事件
				boolean b = true;
				// 数组长度为1 的时候
				if (waypoint.length == 1) {
					b = false;
				}
				// 数组长度为2的时候,在两个点之间往返.
				else if (waypoint.length == 2) {
					// With two points the enemy walks one leg per patrol: on arrival the index
					// flips between 0 and 1, b is forced false, and event 3 is reported that
					// frame.
					if (moveToward(waypoint[waypointIndex], scaleRemains)) {
						b = waypointIndex == 0 ? true : false;
						waypointIndex = b ? 1 : 0;
						b = false;
					}
				} else {
					// With three or more points, arrival moves to the next point and walking goes
					// on. Arrival at the last point wraps the index to 0 and reports the event;
					// with 4 points, arriving at index 3 sets it to 0.
					if (moveToward(waypoint[waypointIndex], scaleRemains)) {
						waypointIndex++;
						// 走完最后一个点后,下标回到0
						b = waypointIndex > waypoint.length - 1 ? false : true;
						waypointIndex = waypointIndex > waypoint.length - 1 ? 0 : waypointIndex;
					}
				}
				if (b) {
					progress += patrolSpeed / speedFactor;
					progress = progress > 1f ? 0f : progress;
					body.animate(progress, 3);
					weapon.animate(progress, 3);
				} else {
					event = state;
				}
				break;
			}
			// 死亡 死亡动画不会循环.
			case 4:
				// The death step ignores speedFactor. From 0.95 on, overlay trigger 0 fires at
				// weapon vertex 85 and event 4 is reported every frame, since progress stays at 1.
				progress += dieSpeed;
				progress = progress >= 1f ? 1f : progress;
				body.animate(progress, 4);
				weapon.animate(progress, 4);
				if (progress >= 0.95f) {
					SimpleVector ower = weapon.getPolygonManager().getTransformedVertex(85, 2);
					GameHub.getInstance().config.overlay.trigger(0, ower);
					event = state;
				}
				break;
			// 投降 投降动画不会循环.
			case 5:
				progress += dropSpeed / speedFactor;
				progress = progress >= 1f ? 1f : progress;
				body.animate(progress, 5);
				weapon.animate(progress, 5);
				// Only on the first frame does progress equal one step, so the overlay trigger and
				// sound 37 fire once.
				if (progress <= dropSpeed / speedFactor) {
					SimpleVector ower = weapon.getPolygonManager().getTransformedVertex(85, 2);
					GameHub.getInstance().config.overlay.trigger(0, ower);
					MusicPlayer.play(37);
				}
				if (progress >= 0.95f) {
					event = state;
				}
				break;
			// 受击
			case 6:
				progress += shootSpeed / speedFactor;
				progress = progress >= 1f ? 1f : progress;
				body.animate(progress, 6);
				weapon.animate(progress, 6);
				// When the hit animation ends, an airborne enemy with no health left is removed
				// and reports 8. Otherwise state goes straight back to previousState without
				// setState, so progress is kept and no timer restarts, and event 6 is reported.
				if (progress >= 0.95f) {
					// 空降中被打死时,直接删除
					if (jetpack != null) {
						if (health <= 0) {
							remove();
							event = 8;
							break;
						}
					}
					// 设置为 之前的状态
					state = previousState;
					event = 6;
				} else {
					// 空降中受击时,继续下降
					if (jetpack != null) {
						// An airborne enemy keeps falling while the hit animation plays.
						descend();
					}
				}
				break;
			// 倒下 动画不会循环.
			case 7:
				progress += fleeSpeed / speedFactor;
				progress = progress >= 1f ? 1f : progress;
				body.animate(progress, 7);
				weapon.animate(progress, 7);
				// States 7 and 8 finish at 0.90 and keep reporting their state every frame after
				// that.
				if (progress >= 0.90f) {
					event = state;
				}
				break;
			case 8:
				progress += fleeSpeed / speedFactor;
				progress = progress >= 1f ? 1f : progress;
				body.animate(progress, 8);
				weapon.animate(progress, 8);
				if (progress >= 0.90f) {
					event = state;
				}
				break;
			// 空降 下降到地面后播放落地动画,然后移除降落装置
			case 9:
				// Once descend reports ground, the landing animation plays on all three models. At
				// 0.95 the jetpack is removed and set to null, so the caller has to leave state 9
				// after event 9.
				if (descend()) {
					progress += jetpackSpeed / speedFactor;
					progress = progress >= 1f ? 1f : progress;
					body.animate(progress, 9);
					weapon.animate(progress, 9);
					jetpack.animate(progress, 2);
					if (progress >= 0.95f) {
						jetpack.setVisibility(false);
						GameRenderer.world.removeObject(jetpack);
						jetpack=null;
						event = 9;
					}
				}

				break;
			case 10:
				event = state;
				break;

		}
		return event;
	}

	/**
	 * 按难度设置怪兽的生命值
	 */
	public final void setHealth(int bodyHealth) {
		// Tiers 1 to 3 all store bodyHealth unchanged; any other tier leaves health as it was.
		switch (GameHub.getInstance().progress.getCurrentTier()) {
			case 1:
				health = bodyHealth;
			case 2:
				health = bodyHealth;
			case 3:
				health = bodyHealth;
		}
	}

	/**
	 * 把怪兽从场景中彻底删除掉
	 */
	public final void remove() {
		// Each object is removed once and nulled, so kills and the endless 20 bonus are counted only
		// the first time remove() runs.
		if (jetpack!=null) {
			jetpack.setVisibility(false);
			GameRenderer.world.removeObject(jetpack);
			jetpack=null;
		}
		if (body != null) {
			// The timer is removed before body is nulled, because it is keyed by the body's name.
			GameHub.getInstance().gameScene.timer.removeTimer(body.getName());
			if (GameHub.getInstance().progress.endlessMode) {
				GameHub.getInstance().progress.bonusScore += 20;
			}
			// 增加玩家杀敌次数
			GameHub.getInstance().progress.kills++;

			body.setVisibility(false);
			GameRenderer.world.removeObject(body);
			body = null;
		}
		if (weapon != null) {
			weapon.setVisibility(false);
			GameRenderer.world.removeObject(weapon);
			weapon = null;
		}
	}

	/**
	 * 对怪兽进行伤害
	 *
	 * @param damage 伤害值
	 * @return 生命值耗尽或未受到伤害时返回 true, 否则返回 false
	 */
	public final boolean applyDamage(int damage) {
		boolean b = true;
		// Damage applies while health is positive, or always during boost, a combo above 1,
		// endless, PK or ranking mode; otherwise nothing changes and true is returned.
		if (GameHub.getInstance().progress.boostActive || GameHub.getInstance().progress.comboLevel > 1
				|| GameHub.getInstance().progress.endlessMode || GameHub.getInstance().progress.isPkMode
				|| GameHub.getInstance().progress.rankingMode || health > 0) {
			health -= damage;
			// An airborne enemy always switches to the hit state first and remembers 9, so it can
			// resume falling. A lethal hit returns true at once, and update removes the enemy when
			// the hit animation ends.
			if (state == 9) {
				if (state != 6) {
					previousState = state;
					setState(6);
					if (health <= 0) {

						return true;
					}
				}
			}
			// In aiming, dying or falling states, a lethal hit moves the enemy to 7 and a
			// non-lethal hit changes nothing. In other states a lethal hit moves it to 8 and a
			// non-lethal one plays hit state 6. For example, a patrolling enemy (state 3) with 10
			// health hit for 4 ends at 6 health, previousState 3, state 6, and returns false.
			if (state == 2 || state == 4 || state == 7) {
				if (health <= 0) {
					if (state != 7) {
						setState(7);
					}
				} else {
					b = false;
				}
			} else {
				if (health <= 0) {
					if (state != 8) {
						setState(8);
					}
				} else {
					if (state != 6) {
						previousState = state;
						setState(6);
					}
					b = false;
				}
			}
		}
		return b;
	}

	public final int getHealth() {
		return health;
	}
}
