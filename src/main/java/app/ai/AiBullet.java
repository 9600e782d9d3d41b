/*
 * Moves a bullet mesh, loaded from a serialized asset, toward a point on a target object. launch
 * must run first: it puts the bullet at a fixed spawn point, aims it at the chosen endpoint of the
 * target, adds it to the world and shows it. After that, updateFlight is called each tick. It
 * reads the endpoint again so the bullet follows a moving target, then moves and aims the bullet.
 */
package app.ai;

import com.threed.jpct.Loader;
import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;
import com.jallatro.ai.PathPoints;
import com.jallatro.sound.MusicPlayer;
import com.jallatro.app.GameHub;
import com.jallatro.app.GameRenderer;

public final class AiBullet extends Object3D {
	private int counter = 0;
	private SimpleVector spawnPos = null;
	private SimpleVector targetPos = null;
	private float distanceToTarget = 0.0F;
	private boolean active = false;
	private Object3D target = null;
	private int targetIndex = 0;
	private float unusedSpeed = 0.0F;

	public AiBullet() {
		super(Loader
				.loadSerializedObject(com.jallatro.riskSnipe.assets.AssetLoader
						.openAsset("Effect3D/zidan.ser")));
	}

	/**
	 * Yaw comes from atan2 of the x and z offsets, turned by π so the bullet faces the point.
	 * Pitch comes from the horizontal distance against the y offset, plus 3π/2.
	 */
	private static void aimAt(Object3D object, SimpleVector point) {
		object.clearRotation();
		object.getTransformedCenter();
		float angle = (float) Math.atan2(
				object.getTransformedCenter().x - point.x,
				object.getTransformedCenter().z - point.z);
		object.rotateY(3.1415927F);
		object.rotateY(angle);
		float pitch = (float) Math.atan2(Math
				.sqrt((object.getTransformedCenter().x - point.x)
						* (object.getTransformedCenter().x - point.x)
						+ (object.getTransformedCenter().z - point.z)
						* (object.getTransformedCenter().z - point.z)),
				object.getTransformedCenter().y - point.y);
		object.rotateAxis(object.getXAxis(), pitch + 4.712389F);
	}

	/**
	 * Hide the bullet and reset its position.
	 */
	public final void deactivate() {
		active = false;
		clearTranslation();
		setVisibility(false);
	}

	/**
	 * Shoot the bullet at a specific target part.
	 * 
	 * @param target the character to aim at
	 * @param index  which part: 0=head, else body part
	 */
	public final void launch(Object3D target, int index) {
		MusicPlayer.playEffect(60);
		active = true;
		setAdditionalColor(255, 255, 255);
		setTexture("zidan");
		spawnPos = new SimpleVector(306.218, -230.32, 807.545);
		// Index 0 picks the first endpoint; an index past the array throws.
		targetPos = PathPoints.getEndpoints(target)[index];
		this.target = target;
		targetIndex = index;
		clearTranslation();
		translate(spawnPos);
		aimAt(this, targetPos);
		distanceToTarget = spawnPos.distance(targetPos);
		build();
		strip();
		GameRenderer.world.addObject(this);
		setVisibility(true);
		setCollisionMode(2);
		GameHub.getInstance().config.overlay.trigger(0, spawnPos);
	}

	/** Update bullet position each game loop tick. */
	public final void updateFlight() {
		if (!active) {
			return;
		}
		targetPos = PathPoints.getEndpoints(target)[targetIndex];
		aimAt(this, targetPos);
		SimpleVector transformedCenter = getTransformedCenter();
		// The vector from target to center, normalized and scaled by -30, gives a 30-unit step
		// toward the target, so a target 120 units away is reached in about four ticks.
		SimpleVector step = transformedCenter.calcSub(targetPos).normalize();
		step.scalarMul(-30.0F);
		translate(step);
		// Within 5 units the bullet is only hidden; active stays true, so later ticks keep moving
		// it.
		if (targetPos.distance(transformedCenter) < 5.0F) {
			setVisibility(false);
		}
		checkForCollision(getZAxis(), 31.0F);
	}

	@Override
	public final String toString() {
		return "AiPlayer";
	}
}
