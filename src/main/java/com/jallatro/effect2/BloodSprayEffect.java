/*
 * Plays an eight-texture billboard animation, stepping 0.3 frame per update, so it hides itself
 * after about 27 updates.
 */
package com.jallatro.effect2;

import com.threed.jpct.SimpleVector;
import com.threed.jpct.World;

public final class BloodSprayEffect extends SpriteEffect {

	private float frame;
	private static String[] textureNames = { "texPenXue0", "texPenXue1", "texPenXue2", "texPenXue3", "texPenXue4", "texPenXue5", "texPenXue6", "texPenXue7" };

	public BloodSprayEffect(World world) {
		super(world, 16.0f);
		this.frame = 0.0f;
	}

	@Override
	public void update() {
		if (this.active && this.sprite != null) {
			final String tex = textureNames[(int) this.frame];
			this.sprite.setTexture(tex);
			this.frame += 0.3f;
			// The frame is reset before the next read, since from 8 upward it would index past the
			// array.
			if (this.frame >= textureNames.length) {
				this.sprite.setVisibility(false);
				this.active = false;
				this.frame = 0.0f;
			}
		}
	}

	@Override
	public void start(SimpleVector position) {
		this.frame = 0.0f;
		this.active = true;
		this.sprite.setVisibility(true);
		this.sprite.setTexture(textureNames[0]);
		// Works on a copy so the caller's vector is unchanged; y shifts by size/2 - 10, which is
		// 16/2 - 10 = -2.
		final SimpleVector pos = new SimpleVector(position);
		pos.y += this.size / 2.0f - 10.0f;
		this.sprite.clearTranslation();
		this.sprite.translate(pos);
	}
}
