/*
 * Places a PK-mode image from frame AiNoAimText at (276, 274), hidden at first;
 * GameHud.setAiNameVisible finds it by the name uiAiNameText to show or hide it.
 */
package com.jallatro.core;

public final class AiNameTextWidget extends UiElement {
	final GameHud hud;

	public AiNameTextWidget(GameHud hud) {
		super();
		this.hud = hud;
	}

	@Override
	protected final void initLayout() {
		this.frameNames = new String[]{"AiNoAimText"};
		this.frameIndex = 0;
		this.x = 276;
		this.y = 274;
		this.drawWidth = 0;
		this.drawHeight = 0;
		this.width = -1;
		this.height = -1;
		this.opacity = 100;
		this.visible = false;
	}

	@Override
	public final String toString() {
		return "uiAiNameText";
	}
}
