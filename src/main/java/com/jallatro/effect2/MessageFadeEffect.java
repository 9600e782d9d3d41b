/*
 * Draws a sprite that grows from 90 px and fades from alpha 255 to 0, centred at (400, 144).
 * start() picks the sprite name once from EventConfig, and update() draws it once per frame until
 * alpha reaches 0.
 */
package com.jallatro.effect2;

import com.jallatro.app.GameRenderer;
import com.jallatro.newyear.EventConfig;
import com.jallatro.tools.SpriteDrawer;

// 提示渐隐特效
public final class MessageFadeEffect extends OrientedEffect {
	private float size = 0;
	private float alpha = 0;
	String text = null;

	@Override
	public final void start() {
		this.alive = true;
		this.alpha = 255;
		this.size = 90f;
		// The rolled name is passed to drawSized as the sprite name and stays fixed for the whole
		// run.
		text = EventConfig.getInstance().rollWordCellName();
	}

	@Override
	public final void update() {
		if (!this.alive) {
			return;
		}
		// 渐出动画
		if (size < 200) {
			// Growth stops once size is 200 or more; from 90 in steps of 6, size ends at 204.
			size = size + 6f;
		}
		if (alpha > 15f) {
			alpha = alpha - 20f;
		} else if (alpha > 0) {
			alpha = alpha - 1f;
		} else {
			this.alive = false;
		}
		SpriteDrawer.drawSized(GameRenderer.frameBuffer, text, 400
				- (int) (size / 2), 144 - (int) (size / 2), (int) size,
				(int) size, (int) alpha);
	}
}
