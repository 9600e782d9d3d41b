package com.jallatro.track;

import com.threed.jpct.CollisionEvent;
import com.threed.jpct.CollisionListener;
import com.threed.jpct.Object3D;
import com.jallatro.app.GameHub;
import com.jallatro.core.Bullet;
import app.ai.AiBullet;

import java.util.ArrayList;

/**
 * Listener class triggered when objects collide with the scene object.
 * Deactivates the colliding object and handles cleanup.
 */
public final class CollisionHandler implements CollisionListener {

	/**
	 * Called when a collision with the scene object is detected.
	 *
	 * @param collisionEvent The CollisionEvent containing collision details
	 */
	@Override
	public final void collision(CollisionEvent collisionEvent) {
		// Exceptions are logged and the hit object is still deactivated.
		try {
			Object3D item = collisionEvent.getObject();
			Object3D hitObj = collisionEvent.getSource();
			// Triggers effect 5 at the hit object's centre before any removal or deactivation.
			GameHub.getInstance().config.overlay.trigger(5, hitObj.getTransformedCenter());
			// In the AimBaChang mode, remove list entries whose object was hit
			if(	 String.valueOf(GameHub.getInstance().gameScene.aimManager.currentAim)=="AimBaChang") {
				ArrayList<com.jallatro.daba.Bullet> list = GameHub.getInstance().gameScene.targetList.targets;

				for (com.jallatro.daba.Bullet obj : list) {
					// Names are matched ignoring case.
					if (obj.getObject().getName().equalsIgnoreCase(hitObj.getName())){
						obj.remove();
					}
				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		Object3D hitObj = collisionEvent.getSource();
		if (hitObj instanceof AiBullet) {
			((AiBullet) hitObj).deactivate();
		} else if (hitObj instanceof Bullet) {
			((Bullet) hitObj).deactivate();
		}
	}

	/**
	 * Returns whether the listener needs polygon IDs. Always returns false.
	 *
	 * @return Always false
	 */
	@Override
	public final boolean requiresPolygonIDs() {
		// Polygon IDs are not needed, since only the objects are read.
		return false;
	}
}
