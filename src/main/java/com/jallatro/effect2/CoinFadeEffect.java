/*
 * Draws a sprite centred at (400, 144) that grows and fades on each update() after start() resets
 * it to 180 px and full alpha.
 */
package com.jallatro.effect2;

import com.jallatro.app.GameRenderer;
import com.jallatro.tools.SpriteDrawer;

// 钞票渐隐特效
public final class CoinFadeEffect extends OrientedEffect {
	private float size = 0;
	private float alpha = 0;

	@Override
	public final void start() {
		this.alive = true;
		this.alpha = 255;
		this.size = 180f;
	}

	@Override
	public final void update() {
		if (!this.alive) {
			return;
		}
		// 渐出动画
		if (size < 400) {
			size = size + 6f;
		}
		// Alpha drops by 20 while it is above 15, then by 1. From 255 it reaches 15 after 12
		// frames and 0 after 15 more; the frame after that ends the effect.
		if (alpha > 15f) {
			alpha = alpha - 20f;
		} else if (alpha > 0) {
			alpha = alpha - 1f;
		} else {
			this.alive = false;
		}
		// Subtracting half the size keeps the sprite centred as it grows.
		SpriteDrawer.drawSized(GameRenderer.frameBuffer, "texJiBi", 400
				- (int) (size / 2), 144 - (int) (size / 2), (int) size,
				(int) size, (int) alpha);
	}
}
