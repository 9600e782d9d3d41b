/*
 * Draws one texture centred on screen, growing from 225 to at most 800 units in steps of 5 while
 * fading out, then marks itself dead.
 */
package com.jallatro.effect2;

import com.jallatro.app.GameRenderer;
import com.jallatro.tools.SpriteDrawer;

public final class ExplosionEffect extends OrientedEffect {

	private float size;
	private float alpha;
	private float frame;
	private String[] textureNames;

	public ExplosionEffect() {
		this.size = 0.0f;
		this.alpha = 0.0f;
		this.frame = 0.0f;
		this.textureNames = new String[] { "texBao2", "texBao3", "texBao4" };
	}

	@Override
	public void start() {
		this.alive = true;
		this.frame = 0.0f;
		this.alpha = 255.0f;
		this.size = 225.0f;
	}

	@Override
	public void update() {
		if (this.alive) {
			this.frame += 0.2f;
			// Frame wraps to 0 after passing 2, the last index of the three-name array.
			this.frame = ((this.frame > this.textureNames.length - 1) ? 0.0f : this.frame);
			if (this.size < 800.0f) {
				this.size += 5.0f;
			}
			// Alpha drops by 20 from 255 down to 15 (12 steps), then by 0.8 until it is 0 or less,
			// after which the next update clears alive.
			if (this.alpha > 15.0f) {
				this.alpha -= 20.0f;
			} else if (this.alpha > 0.0f) {
				this.alpha -= 0.8f;
			} else {
				this.alive = false;
			}
			// Example: size 225 gives x = 400 - (int)(225*76/256) = 334 and y = 240 - 112 = 128.
			SpriteDrawer.drawSized(GameRenderer.frameBuffer, "texBao1", 400 - (int) (this.size * 76.0f / 256.0f), 240 - (int) (this.size / 2.0f), (int) this.size, (int) this.size, (int) this.alpha);
		}
	}
}
