/*
 * Base for effects driven by start and update with a public alive flag. orientTowards turns an
 * object toward a target: it yaws about y from the horizontal offset, then pitches about its own x
 * axis from the horizontal distance and the height difference.
 */
package com.jallatro.effect2;

import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;

public abstract class OrientedEffect {

	public boolean alive;

	public OrientedEffect() {
		this.alive = false;
	}

	public abstract void start();

	public abstract void update();

	protected static void orientTowards(Object3D object, SimpleVector target) {
		object.clearRotation();
		object.getTransformedCenter();
		float angle;
		angle = (float)Math.atan2(object.getTransformedCenter().x - target.x, object.getTransformedCenter().z - target.z);
		// A half turn, pi, is applied before the atan2 yaw, and 4.712389, which is 3*pi/2, is
		// added to the pitch.
		object.rotateY(3.1415927f);
		object.rotateY(angle);
		angle = (float)Math.atan2(Math.sqrt((object.getTransformedCenter().x - target.x) * (object.getTransformedCenter().x - target.x) + (object.getTransformedCenter().z - target.z) * (object.getTransformedCenter().z - target.z)), object.getTransformedCenter().y - target.y);
		object.rotateAxis(object.getXAxis(), angle + 4.712389f);
	}
}
