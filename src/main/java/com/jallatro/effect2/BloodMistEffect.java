/*
 * Plays an eight-texture billboard animation at a world position, advancing 0.27 frame per update
 * and hiding the sprite once the frame passes the last texture.
 */
package com.jallatro.effect2;

import com.threed.jpct.SimpleVector;
import com.threed.jpct.World;

public final class BloodMistEffect extends SpriteEffect {

	private float frame;
	private static String[] textureNames = { "texPenXue00", "texPenXue01", "texPenXue02", "texPenXue03", "texPenXue04", "texPenXue05", "texPenXue06", "texPenXue07" };

	public BloodMistEffect(World world) {
		super(world, 16.0f);
		this.frame = 0.0f;
		this.sprite.setAdditionalColor(128, 128, 128);
	}

	@Override
	public void update() {
		if (this.active && this.sprite != null) {
			// The frame is truncated to pick a texture; after 4 updates it is 1.08, so texture
			// index 1 shows.
			final String tex = textureNames[(int) this.frame];
			this.sprite.setTexture(tex);
			this.frame += 0.27f;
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
		// Changes the caller's vector in place, raising y by size plus 5, which is 21 units.
		position.y += this.size + 5.0f;
		this.sprite.clearTranslation();
		this.sprite.translate(position);
	}
}
