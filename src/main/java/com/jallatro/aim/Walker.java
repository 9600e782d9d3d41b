/*
 * Drives a passer-by model through three states: 1 plays the idle animation once, 2 plays death,
 * and 3 runs along waypoints. setWaypoints places the model at waypoints[0] shifted -5 on x and
 * enters state 1. update has to run every frame after setTarget, because it first turns the model
 * toward target. takeDamage switches to state 2 once health runs out, and shootTimer holds the
 * active animation's progress from 0 to 1.
 */
package com.jallatro.aim;

import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;
import com.jallatro.app.GameHub;
import com.jallatro.app.GameRenderer;
import com.jallatro.core.GameScene;

/**
 * 路人,一个行走动画模型
 */
public final class Walker {

	private Object3D model = null;
	private int health = 0;
	private SimpleVector[] waypoints = null;
	private float shootTimer = 0;
	public int state = 0;
	public long lastHitTime = 0;
	private float animSpeed = 1;
	private float runSpeed = 2;
	private float targetDistance = 0;
	private int waypointIndex = 0;
	private SimpleVector target = null;

	public Walker() {

		model = new Object3D(GameHub.getInstance().gameScene.assetLoader.getModel("renzhi"));
		model.setTexture(MonsterTable.monsterPairs[4][1]);
		model.setAdditionalColor(255, 255, 255);
		GameRenderer.world.addObject(model);

		model.setCollisionMode(Object3D.COLLISION_CHECK_OTHERS);
		model.setCollisionOptimization(true);
		model.addCollisionListener(new CollisionHandler());
	}

	public final int getHealth() {
		return health;
	}

	public final void setTarget(SimpleVector target) {
		this.target = new SimpleVector(target);
	}

	public final void setWaypoints(SimpleVector[] waypoints) {
		this.waypoints = waypoints;
		SimpleVector start = this.waypoints[0];
		model.clearTranslation();
		model.translate(start);
		// The -5 x shift is applied on every placement, including the overshoot snaps in update.
		model.translate(-5, 0, 0);

		waypointIndex = 0;
		state = 1;
		shootTimer = 0;
	}

	public final void setAnimSpeed(float speed) {
		animSpeed = speed;
	}

	public final void setHealth(int health) {
		this.health = health;
	}

	public final Object3D getModel() {
		return model;
	}

	public final void setRunSpeed(float speed) {
		runSpeed = speed;
	}

	/**
	 * Health can go below zero. Death starts only once, so later hits do not restart its
	 * animation.
	 */
	public final void takeDamage(int damage) {
		this.health -= damage;
		// 生命值耗尽时进入死亡状态
		if (this.health <= 0 && state != 2) {
			state = 2;
			shootTimer = 0;
		}
	}

	/**
	 * 每帧更新路人
	 *
	 */
	public final int update() {
		int event = 0;
		// target must be set, by setTarget or by a running leg, before the first update.
		GameScene.faceTarget(model, target);
		switch (state) {
			// 待机,动画播放到最后一帧时返回事件
			case 1:
				// At animSpeed 1 the step is 0.008, so idle takes about 125 frames. Event 1 fires
				// once the timer is within one step of 1, and keeps firing while state stays 1.
				shootTimer += 0.008f / animSpeed;
				shootTimer = shootTimer > 1f ? 1f : shootTimer;
				model.animate(shootTimer, 1);
				if (shootTimer >= 1f - 0.008f / animSpeed) {
					event = 1;
				}
				break;
			// 死亡
			case 2:
				shootTimer += 0.008f / animSpeed;
				shootTimer = shootTimer > 1f ? 1f : shootTimer;
				model.animate(shootTimer, 2);
				// The first dying walker to pass 0.15 while the hud's dirty flag is clear sets the
				// flag and reports event 2 early. Otherwise the event comes from 0.92 on, every
				// frame.
				if (shootTimer >= 0.15 && !GameHub.getInstance().gameScene.hud.dirty) {
					GameHub.getInstance().gameScene.hud.dirty = true;
					event = state;
				} else if (shootTimer >= 0.92) {
					event = state;
				}
				break;
			// 跑动,路人沿着指定的路线跑
			case 3: {
				SimpleVector[] waypoint = waypoints;
				float scaleRemains = runSpeed / animSpeed;
				// 为 false 时停止跑动,返回当前状态作为事件
				boolean b = true;
				// A one-point route never moves and never reports, so the walker animates in
				// place.
				if (waypoint.length != 1) {
					SimpleVector pt = waypoint[waypointIndex];
					// As in Enemy.moveToward, a targetDistance of 0 starts a leg, and a growing
					// distance means the step overshot, so the model snaps to the point. Unlike
					// Enemy, the walker also moves on the frame that records the distance.
					if (targetDistance == 0) {
						targetDistance = model.getTransformedCenter().distance(pt);
					}
					boolean arrived;
					if (targetDistance < model.getTransformedCenter().distance(pt)) {
						targetDistance = 0;
						model.clearTranslation();
						model.translate(pt);
						model.translate(-5, 0, 0);
						arrived = true;
					} else {
						targetDistance = model.getTransformedCenter().distance(pt);
						GameScene.faceTarget(model, pt);
						// target follows the current waypoint, so the faceTarget at the top of
						// update agrees with the running direction.
						target = pt;
						SimpleVector toward = model.getZAxis().normalize();
						toward.scalarMul(-scaleRemains);
						model.translate(toward);
						arrived = false;
					}
					if (arrived) {
						waypointIndex++;
						// Arriving at the last point wraps the index to 0 and reports event 3 that
						// frame; with 3 points, arriving at index 2 sets it to 0.
						b = waypointIndex > waypoint.length - 1 ? false : true;
						waypointIndex = waypointIndex > waypoint.length - 1 ? 0 : waypointIndex;
					}
				}
				if (b) {
					// The step shrinks as runSpeed grows: runSpeed 2 and animSpeed 1 give 0.04, a
					// loop of about 25 frames.
					float step = 0.08f / runSpeed / animSpeed;
					shootTimer += step;
					shootTimer = shootTimer > 1f ? 0 : shootTimer;
					model.animate(shootTimer, 3);
				} else {
					event = state;
				}
				break;
			}
		}

		return event;
	}

	public final void setState(int st) {
		this.state = st;
		shootTimer = 0;
	}

	/**
	 * 把路人从场景中删除
	 */
	public final void remove() {
		// model is null after this, so update, setWaypoints and takeDamage-driven updates must not
		// run on this walker again.
		model.setVisibility(false);
		GameRenderer.world.removeObject(model);
		model = null;
	}
}
