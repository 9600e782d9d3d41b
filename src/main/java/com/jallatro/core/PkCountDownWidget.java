/*
 * Places a PK-mode image from frame PKCountDown at (352, 287). GameHud.render hides it, found by
 * that name, once the start countdown reaches zero.
 */
package com.jallatro.core;

public final class PkCountDownWidget extends UiElement {
	final GameHud hud;

	public PkCountDownWidget(GameHud hud) {
		super();
		this.hud = hud;
	}

	@Override
	protected final void initLayout() {
		this.frameNames = new String[]{"PKCountDown"};
		this.frameIndex = 0;
		this.x = 352;
		this.y = 287;
		this.drawWidth = 0;
		this.drawHeight = 0;
		this.width = -1;
		this.height = -1;
		this.opacity = 100;
		this.visible = true;
	}

	@Override
	public final String toString() {
		return "PKCountDown";
	}
}
