/*
 * Places a PK-mode image from frame AiName at (275, 173), hidden at first;
 * GameHud.setAiNameVisible finds it by the name uiAiName to show or hide it.
 */
package com.jallatro.core;

public final class AiNameWidget extends UiElement {
	final GameHud hud;

	public AiNameWidget(GameHud hud) {
		super();
		this.hud = hud;
	}

	@Override
	protected final void initLayout() {
		this.frameNames = new String[]{"AiName"};
		this.frameIndex = 0;
		this.x = 275;
		this.y = 173;
		this.drawWidth = 0;
		this.drawHeight = 0;
		this.width = -1;
		this.height = -1;
		this.opacity = 100;
		this.visible = false;
	}

	@Override
	public final String toString() {
		return "uiAiName";
	}
}
