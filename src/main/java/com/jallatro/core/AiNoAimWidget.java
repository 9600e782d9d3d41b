/*
 * Places a PK-mode image from frame PKStart at (251, 264), hidden at first;
 * GameHud.setAiNameVisible finds it by the name uiAiNoAim to show or hide it.
 */
package com.jallatro.core;

public final class AiNoAimWidget extends UiElement {
	final GameHud hud;

	public AiNoAimWidget(GameHud hud) {
		super();
		this.hud = hud;
	}

	@Override
	protected final void initLayout() {
		this.frameNames = new String[]{"PKStart"};
		this.frameIndex = 0;
		this.x = 251;
		this.y = 264;
		this.drawWidth = 0;
		this.drawHeight = 0;
		this.width = -1;
		this.height = -1;
		this.opacity = 100;
		this.visible = false;
	}

	@Override
	public final String toString() {
		return "uiAiNoAim";
	}
}
