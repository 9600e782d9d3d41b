/*
 * Places a PK-mode image from frame PKVal at (135, 30). GameHud keeps it drawn for the whole
 * match, after the countdown too.
 */
package com.jallatro.core;

public final class PkValWidget extends UiElement {
	final GameHud hud;

	public PkValWidget(GameHud hud) {
		super();
		this.hud = hud;
	}

	@Override
	protected final void initLayout() {
		this.frameNames = new String[]{"PKVal"};
		this.frameIndex = 0;
		this.x = 135;
		this.y = 30;
		this.drawWidth = 0;
		this.drawHeight = 0;
		this.width = -1;
		this.height = -1;
		this.opacity = 100;
		this.visible = true;
	}

	@Override
	public final String toString() {
		return "uiPKVal";
	}
}
