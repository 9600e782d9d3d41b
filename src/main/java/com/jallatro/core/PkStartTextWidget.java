/*
 * Places a PK-mode image from frame PKStartText at (239, 165). GameHud.render hides it, found by
 * the name uiPKStartText, once the start countdown reaches zero.
 */
package com.jallatro.core;

public final class PkStartTextWidget extends UiElement {
	final GameHud hud;

	public PkStartTextWidget(GameHud hud) {
		super();
		this.hud = hud;
	}

	@Override
	protected final void initLayout() {
		this.frameNames = new String[]{"PKStartText"};
		this.frameIndex = 0;
		this.x = 239;
		this.y = 165;
		this.drawWidth = 0;
		this.drawHeight = 0;
		this.width = -1;
		this.height = -1;
		this.opacity = 100;
		this.visible = true;
	}

	@Override
	public final String toString() {
		return "uiPKStartText";
	}
}
