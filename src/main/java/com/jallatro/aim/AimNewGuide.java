/*
 * Runs a guided practice mission that keeps ammo at 99 and moves the units made by spawnGuideUnit
 * along paths taken from two shared path pools. onUpdate empties both unit lists, tops up ammo and
 * sets the guide stage. Each onStart call then steps each unit by the code its update returns: it
 * changes state, may hurt the player, or gives its path back to a pool as it leaves. isComplete
 * never reports the mission done, and onPause kills the units and turns the HUD back on.
 */
package com.jallatro.aim;

import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;

import com.jallatro.app.GameHub;
import com.jallatro.app.GameRenderer;
import com.jallatro.sound.MusicPlayer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

public final class AimNewGuide extends StageMission {
	/**
	 * Units created by spawnGuideUnit; the only list onStart steps.
	 */
	private ArrayList guideUnits;
	/**
	 * Second unit list, cleared, counted and checked for hits and speed, but never stepped by
	 * onStart.
	 */
	private ArrayList guideQueue;

	public AimNewGuide() {
		this.guideUnits = null;
		this.guideQueue = null;
		this.guideUnits = new ArrayList();
		this.guideQueue = new ArrayList();
	}

	@Override
	public final void reset() {
	}

	/**
	 * Buys the gap up to 99 ammo; at 40 ammo it buys 59.
	 */
	@Override
	public final void onUpdate() {
		this.guideUnits.clear();
		this.guideQueue.clear();
		GameHub.getInstance().progress.buy(1, 0, 99 - GameHub.getInstance().progress.getAmmo());
		GameHub.getInstance().progress.guideStage = 2;
	}

	@Override
	public final void onCollide(Object3D collider, Object3D target) {
		Iterator it = guideUnits.iterator();
		Enemy u;
		while (it.hasNext()) {
			u = (Enemy) it.next();
			checkHit(u, collider, target);
		}
		it = guideQueue.iterator();
		while (it.hasNext()) {
			u = (Enemy) it.next();
			checkHit(u, collider, target);
		}

	}

	@Override
	public final void setActive(boolean active) {
		float noise = 1.0F;
		if (active) {
			noise = slowMotionFactor;
		}
		Enemy u;
		Iterator it = this.guideUnits.iterator();
		while (it.hasNext()) {
			u = (Enemy) it.next();
			u.speedFactor = noise;
		}
		it = this.guideQueue.iterator();
		while (it.hasNext()) {
			u = (Enemy) it.next();
			u.speedFactor = noise;
		}
	}

	/**
	 * Refills ammo on each call, then steps each unit. Units in state 2, 4 or 7 take the second
	 * switch and all others the first; a unit with no body is dropped.
	 */
	@Override
	public final void onStart() {
		GameHub.getInstance().progress.buy(1, 0, 99 - GameHub.getInstance().progress.getAmmo());

		Enemy u;
		PathEntry entry;
		Iterator it = guideUnits.iterator();
		while (it.hasNext()) {
			u = (Enemy) it.next();
			if (u.getBody() == null) {
				it.remove();
			} else if (u.state != 2 && u.state != 4 && u.state != 7) {
				Random rand = new Random();
				switch (u.update()) {
				case 1:
					u.setState(5);
					break;
				case 3:
					u.setState(1);
					break;
				case 5:
					if (rand.nextInt(2) == 0) {
						// This fires half the time. Units from spawnGuideUnit have attack 0, so
						// they deal 0 damage here. The sound follows in 4 of 10 cases (0 to 3).
						GameHub.getInstance().progress
								.takeDamage((float) u.attack);
						if (rand.nextInt(10) <= 3)
							MusicPlayer.playEffect(38);
					}
					u.setState(3);
					break;
				case 8:
					PathPool route = GameHub.getInstance().assets
							.getWrapperA();
					SimpleVector[] temp = u.waypoints;
					if (!route.paths.contains(temp)) {

						entry = new PathEntry(route, temp);

						route.paths.add(0, entry);
					}

					u.remove();
					break;
				}

			} else {
				// Codes 2 and 4 swap the unit between states 4 and 2, with 4 rolling the same
				// half-chance hit; code 7 removes the unit and returns its path to wrapper B.
				Random rand = new Random();
				switch (u.update()) {
				case 2:
					u.setState(4);
					break;
				case 7:
					u.remove();
					PathPool route2 = GameHub.getInstance().assets
							.getWrapperB();
					SimpleVector[] temp = u.waypoints;
					if (!route2.paths.contains(temp)) {
						PathEntry pe = new PathEntry(route2, temp);
						route2.paths.add(0, pe);
					}
					break;
				case 4:
					if (rand.nextInt(2) == 0) {
						GameHub.getInstance().progress
								.takeDamage((float) u.attack);
						if (rand.nextInt(10) <= 3)
							MusicPlayer.playEffect(38);
					}
					u.setState(2);
					break;
				}
			}
		}
	}

	/**
	 * Type 10001 takes its path from wrapper B and any other type from wrapper A; path -1 polls a
	 * random path and any other value removes that index. Type 10005 gets 100 health and others 1.
	 * Type 10007 gets speed scale 20 and stay 1500, others 6 and 5000. The unit aims at the
	 * camera's position at spawn time.
	 */
	public final void spawnGuideUnit(int type, int path) {
		Enemy u = new Enemy(type);
		if (type == 10001) {
			if (path != -1) {
				SimpleVector[] waypoints = GameHub.getInstance().assets
						.getWrapperB().removePath(path);
				u.setWaypoints(waypoints);
			} else {
				SimpleVector[] waypoints = GameHub.getInstance().assets
						.getWrapperB().pollRandomPath();
				u.setWaypoints(waypoints);
			}
		}else{
			if(path!=-1){
			SimpleVector[] waypoints = GameHub.getInstance().assets
					.getWrapperA().removePath(path);
			u.setWaypoints(waypoints);
			}else{
				SimpleVector[] waypoints = GameHub.getInstance().assets
						.getWrapperA().pollRandomPath();
				u.setWaypoints(waypoints);
			}
		}
		if(type==10005){
			u.setHealth(100);
		}else{
		u.setHealth(1);
		}
		
		if (type == 10007) {
			u.setSpeedScale(20.0F);
			u.stayTime = 1500;
		} else {
			u.setSpeedScale(6.0F);
			u.stayTime = 5000;
		}
		// With attack 0, hits on the player from guide units do no damage.
		u.attack = 0;

		u.setAim(GameRenderer.camera.getPosition());
		guideUnits.add(u);
	}

	@Override
	public final void onEnd() {
	}

	/**
	 * Returns every unit from both lists with no health filter, so dead units still count until
	 * they are removed.
	 */
	@Override
	public final ArrayList getItems() {
		Enemy u;
		ArrayList temp = new ArrayList();
		Iterator it = guideUnits.iterator();
		while (it.hasNext()) {
			u = (Enemy) it.next();
			temp.add(u);
		}
		it = guideQueue.iterator();
		while (it.hasNext()) {
			u = (Enemy) it.next();
			temp.add(u);
		}
		return temp;
	}

	@Override
	public final long[] getTimes() {
		return null;
	}

	@Override
	public final String toString() {
		return "AimNewGuide";
	}

	@Override
	public final int getProgress() {
		return guideUnits.size() + guideQueue.size();
	}

	/**
	 * Always false, so the mission never ends through this check.
	 */
	@Override
	public final boolean isComplete() {
		return false;
	}

	/**
	 * Damages only guideUnits, leaving guideQueue untouched, and re-enables the HUD.
	 */
	@Override
	public final void onPause() {
		Enemy u;
		Iterator it = guideUnits.iterator();
		while (it.hasNext()) {
			u = (Enemy) it.next();
			u.applyDamage(9999);
		}
		GameHub.getInstance().hud.enabled = true;
	}
}
