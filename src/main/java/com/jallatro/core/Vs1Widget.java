/*
 * Places a PK-mode image from frame VS_1 at (101, 2). GameHud keeps it drawn for the whole match,
 * after the countdown too.
 */
package com.jallatro.core;

public final class Vs1Widget extends UiElement {
	final GameHud hud;

	public Vs1Widget(GameHud hud) {
		super();
		this.hud = hud;
	}

	@Override
	protected final void initLayout() {
		this.frameNames = new String[]{"VS_1"};
		this.frameIndex = 0;
		this.x = 101;
		this.y = 2;
		this.drawWidth = 0;
		this.drawHeight = 0;
		this.width = -1;
		this.height = -1;
		this.opacity = 100;
		this.visible = true;
	}

	@Override
	public final String toString() {
		return "uiVS1";
	}
}
