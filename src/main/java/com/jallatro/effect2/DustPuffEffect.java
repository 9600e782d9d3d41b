/*
 * Plays an eight-texture billboard dust animation at 0.3 frame per update, placing the 32-unit
 * sprite offset from the given position.
 */
package com.jallatro.effect2;

import com.threed.jpct.SimpleVector;
import com.threed.jpct.World;

public final class DustPuffEffect extends SpriteEffect {

	private float frame;
	private static final String[] textureNames = { "texYangChen0", "texYangChen1", "texYangChen2", "texYangChen3", "texYangChen4", "texYangChen5", "texYangChen6", "texYangChen7" };

	public DustPuffEffect(World world) {
		super(world, 32.0f);
		this.frame = 0.0f;
	}

	@Override
	public void update() {
		if (this.active && this.sprite != null) {
			final String tex = textureNames[(int) this.frame];
			this.sprite.setTexture(tex);
			this.frame += 0.3f;
			// The frame reaches 8 after about 27 updates, so it is reset here before it could
			// index past the array.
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
		// Changes the caller's vector in place; with size 32, y drops by 8.
		position.y -= this.size / 4.0f;
		this.sprite.clearTranslation();
		this.sprite.translate(position);
		this.sprite.align(this.sprite);
	}
}
