/*
 * Plays a short model animation where it is shown, then hides it. onShow resets age, and each
 * update advances the animation by 0.08 until age exceeds 1 and turns the model about y to face
 * the camera.
 */
package com.jallatro.effect2;

import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.World;

public final class MuzzleEffect extends ModelEffect {

	float age;

	public MuzzleEffect(final World world, final String modelPath, final String textureName) {
		super(world, modelPath, textureName);
		this.age = 0.0f;
		this.model.setCulling(false);
		this.model.scale(1.5f);
	}

	@Override
	public void update() {
		super.update();
	}

	@Override
	public void show(final SimpleVector position) {
		super.show(position);
	}

	@Override
	protected void onShow() {
		this.age = 0.0f;
	}
	
	@Override
	protected boolean onUpdate() {
		// Age passes 1.0 after 13 steps (1.04), and the following update hides the model.
		if (this.age > 1.0f) {
			this.visible = false;
			this.model.setVisibility(false);
		} else {
			this.age += 0.08f;
			this.model.animate(this.age);
		}
		return false;
	}
	
	@Override
	protected void onPlace() {
		this.applyPosition();
	}

	@Override
	protected boolean onAim() {
		final Object3D model = this.model;
		final SimpleVector cameraPosition = this.world.getCamera().getPosition();
		// Rotation is cleared first so the yaw is absolute rather than added to the previous
		// update's.
		model.clearRotation();
		model.rotateY(0.0f);
		// atan2 of the x and z offsets between the model centre and the camera gives the yaw about
		// y.
		model.rotateY((float) Math.atan2(model.getTransformedCenter().x - cameraPosition.x, model.getTransformedCenter().z - cameraPosition.z));
		return false;
	}
}
