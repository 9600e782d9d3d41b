/*
 * Base for billboard effects: builds a camera-facing plane of the given size, hidden, with its
 * origin moved to -25 on y, and adds it to the world; subclasses override update and start.
 */
package com.jallatro.effect2;

import com.threed.jpct.Object3D;
import com.threed.jpct.Primitives;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.World;

public abstract class SpriteEffect {

	public Object3D sprite;
	private SimpleVector origin;
	protected boolean active;
	protected float size;

	public SpriteEffect(World world, float size) {
		this.sprite = null;
		this.origin = null;
		this.active = false;
		this.size = 0.0f;
		// Subclasses read size again to offset their start positions.
		this.size = size;
		this.sprite = Primitives.getPlane(3, this.size);
		this.sprite.setCulling(false);
		this.sprite.setBillboarding(true);
		this.sprite.setTransparency(255);
		this.sprite.setAdditionalColor(255, 255, 255);
		this.sprite.setTransparencyMode(0);
		this.sprite.setVisibility(false);
		this.sprite.setOrigin(new SimpleVector(0.0f, -25.0f, 0.0f));
		world.addObject(this.sprite);
	}

	public void update() {
	}

	public void start(SimpleVector position) {
	}
}
