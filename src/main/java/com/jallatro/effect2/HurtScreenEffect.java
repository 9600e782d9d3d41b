/*
 * Draws a full-screen overlay whose final draw argument starts at 48.65, drops 2 per render above
 * 20 and 0.5 per render below that, and switches off and resets once it is 1 or less.
 */
package com.jallatro.effect2;

import com.threed.jpct.FrameBuffer;
import com.jallatro.app.GameRenderer;
import com.jallatro.tools.SpriteDrawer;

public final class HurtScreenEffect extends BaseEffect {

	private boolean active;
	private float offsetY;

	public HurtScreenEffect(FrameBuffer fb) {
		super(fb);
		this.active = false;
		this.offsetY = 48.65f;
	}

	public void trigger() {
		this.active = true;
		this.offsetY = 48.65f;
	}

	public void render() {
		if (this.active) {
			SpriteDrawer.drawSized(GameRenderer.frameBuffer, "texShouShang", 0, 0, 800, 480, (int) this.offsetY);
			// The check comes after drawing, so the final value is drawn once before the reset.
			if (this.offsetY <= 1.0f) {
				this.active = false;
				this.offsetY = 48.65f;
			} else if (this.offsetY > 20.0f) {
				this.offsetY -= 2.0f;
			} else {
				this.offsetY -= 0.5f;
			}
		}
	}
}
