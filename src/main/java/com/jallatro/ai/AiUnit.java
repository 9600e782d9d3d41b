/*
 * One enemy walking a waypoint path, built from its own copy of the shared body model with a
 * weapon model as its child. PathPoints creates it, calls addTo, setPath and setHitListener, and
 * then calls update every frame. Each update moves the unit toward its current target point and
 * advances its animation, while HitListener lowers health through applyDamage. Once the unit hides
 * itself, at the end of its path or after a death animation, PathPoints removes it and returns
 * originalPath to the pool.
 */
package com.jallatro.ai;

import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.World;
import com.jallatro.core.GameScene;

import java.util.ArrayList;

public final class AiUnit
{

	private float animTime = 0.0F;
	private int animState = 1;
	private Object3D model = null;
	private Object3D child = null;
	ArrayList pathQueue = null;
	ArrayList originalPath = null;
	private int index = -1;
	int frameCounter = 1;
	int unused = 0;
	private final int LEVEL_A = 0;
	private final int LEVEL_B = 1;
	private final int LEVEL_C = 2;
	private final int MODE_A = 0;
	private final int MODE_B = 1;
	private final int MODE_C = 2;
	final int STATE_1 = 1;
	final int STATE_2 = 2;
	final int STATE_3 = 3;
	final int STATE_4 = 4;
	final int STATE_5 = 5;
	final int STATE_6 = 6;
	final int STATE_7 = 7;
	final int STATE_8 = 8;
	final int STATE_9 = 9;
	boolean active = false;
	final int STATE_10 = 10;
	int health = 3;
	int spare = 5;
	int loops = 0;
	boolean repeatPath = false;
	private final float ANIM_STEP_SLOW = 0.021F;
	private float idleStep = 0.008F;
	private final float ANIM_STEP_FAST = 0.053999998F;
	private float currentStep = 0.0F;
	private SimpleVector currentTarget = new SimpleVector();

	/**
	 * Copies both source objects so each unit has its own transform and the cached models stay
	 * untouched. The child is attached to the body so it follows the body's movement.
	 */
	public AiUnit(Object3D model, Object3D child, int index, int health)
	{
		if (model != null)
		{
			this.model = new Object3D(model);
			this.model.setAdditionalColor(255, 255, 255);
		}
		if (child != null)
		{
			this.child = new Object3D(child);
			this.child.setAdditionalColor(255, 255, 255);
		}
		if (this.model != null && this.child != null)
			this.model.addChild(this.child);
		this.health = health;
		this.index = index;
		active = true;
	}

	/**
	 * Returns a copy of the queue head and removes it. On an empty queue it hides the model
	 * instead, which is how reaching the end of a path ends the unit.
	 */
	private SimpleVector takeNextPoint(ArrayList list)
	{
		SimpleVector vec = null;
		if (!list.isEmpty())
		{
			vec = new SimpleVector((SimpleVector) list.get(0));
			list.remove(0);
		} else
		{
			model.setVisibility(false);
		}
		return vec;
	}

	public final int applyDamage(float damage)
	{
		// Damage is subtracted and then truncated toward zero, so health 20 hit for 7.5 leaves 12.
		// At zero or below, collision is switched off so later bullets pass through the dying
		// unit.
		health = (int) (health - damage);
		if (health > 0)
		{
			if (active)
				animState = 6;
		} else if (active)
		{
			animState = 8;
			model.setCollisionMode(0);
		} else
		{
			animState = 7;
			model.setCollisionMode(0);
		}
		animTime = 0.0F;
		return health;
	}

	public final void update()
	{
		frameCounter++;
		if (frameCounter % 45 == 0)
		{
			frameCounter = 1;
			loops++;
		}
		// Every frame the state is forced to walking (3) unless a hit (6) or death (8) animation
		// is playing. After a hit animation ends, the unit therefore walks again on the next
		// frame.
		if (animState != 8 && animState != 6)
			animState = 3;
		loops = 0;
		if (animState == 3 && currentTarget != null)
		{
			loops = 0;
			Object3D obj = model;
			SimpleVector target = currentTarget;
			SimpleVector pos = new SimpleVector(obj.getTransformedCenter());
			SimpleVector trg = new SimpleVector(target);
			Float speed = Float.valueOf(0.8F);
			float distance = pos.distance(trg);
			// The direction is the center minus the target, normalized, then negated and scaled,
			// which gives a 0.8-unit step toward the target. A 10-unit leg takes about 12 frames
			// before the 1-unit arrival check passes.
			SimpleVector direction = obj.getTransformedCenter().calcSub(trg).normalize();
			direction.scalarMul(-speed.floatValue());
			obj.translate(direction);
			if (distance <= 1.0F)
			{
				currentTarget = takeNextPoint(pathQueue);
				if (currentTarget != null)
				{
					GameScene.faceTarget(model, currentTarget);
				}
			}
		}
		if (animState == 6)
			currentStep = ANIM_STEP_FAST;
		else
			currentStep = ANIM_STEP_SLOW;
		animTime += currentStep;
		reProcessAnimation(animTime, animState);
		if (animTime >= 1.0F)
			animTime = 0.0F;
		// The switch only runs while animTime is between 0.92 and 1.0, because the value wrapped
		// to 0 above. At the slow step that happens after 44 frames (0.924), and at the fast hit
		// step after 18 frames (0.972).
		if (animTime > 0.92)
			switch (animState)
			{
			case 1:
			default:
				break;

			case 2:
				break;

			case 3:
				break;

			case 4:
				animState = 2;
				animTime = 0.0F;
				break;

			case 5:
				animState = 1;
				animTime = 0.0F;
				break;

			case 6:
				if (repeatPath)
					animState = 3;
				else
					animState = 1;
				if (health <= 0)
				{
					animTime = 0.0F;
					model.setVisibility(false);
				}
				animTime = 0.0F;
				break;

			case 7:
			case 8:
				animTime = 0.0F;
				model.setVisibility(false);
				break;

			case 9:
				if (health <= 0)
				{
					model.setVisibility(false);
				}
				animState = 1;
				animTime = 0.0F;
				break;
			}
	}

	private void reProcessAnimation(float time, int action)
	{
		if (model != null)
			model.animate(time, action);
		if (child != null)
			child.animate(time, action);
	}

	public final void addTo(World world)
	{
		if (model != null)
			world.addObject(model);
		if (child != null)
			world.addObject(child);
	}

	public final void setHitListener(HitListener listener)
	{
		if (model != null)
		{
			model.setCollisionMode(1);
			model.setCollisionOptimization(true);
			model.addCollisionListener(listener);
		}
	}

	public final void setPath(SimpleVector[] cubeList)
	{
		pathQueue = new ArrayList<SimpleVector>();
		originalPath = new ArrayList<SimpleVector>();
		for (int i = 0; i < cubeList.length; i++)
		{
			pathQueue.add(new SimpleVector(cubeList[i]));
			originalPath.add(new SimpleVector(cubeList[i]));
		}

		if (!pathQueue.isEmpty())
		{
			SimpleVector ctarget = (SimpleVector) pathQueue.get(0);
			// Move the model's center back to the origin before placing it at the path start
			SimpleVector center = model.getTransformedCenter();
			center.scalarMul(-1.0F);
			model.translate(center);
			if (model != null)
				model.translate(ctarget);
			pathQueue.remove(0);

			currentTarget = takeNextPoint(pathQueue);
		}
		if (model != null)
			GameScene.faceTarget(model, currentTarget);
	}

	public final int getIndex()
	{
		return index;
	}

	public final void removeFrom(World world)
	{
		if (model != null && world.getObjectByName(model.getName()) != null)
			world.removeObject(model);
		if (child != null && world.getObjectByName(child.getName()) != null)
			world.removeObject(child);
		pathQueue.clear();
		pathQueue = null;
	}

	public final boolean isVisible()
	{
		return model.getVisibility();
	}

	public final String getName()
	{
		return model.getName();
	}

	public final Object3D getModel()
	{
		return model != null ? model : null;
	}
}
