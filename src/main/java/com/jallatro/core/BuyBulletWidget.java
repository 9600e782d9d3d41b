/*
 * Provides a 149 by 55 button in GameHud.overlays, drawn only in special mode. A click ends any
 * aim and then calls progress.fireLucky with 1.
 */
package com.jallatro.core;

import com.jallatro.app.GameHub;

public final class BuyBulletWidget extends UiElement {
	final GameHud hud;

	public BuyBulletWidget(GameHud hud) {
		super();
		this.hud = hud;
	}

	@Override
	protected final void initLayout() {
		this.frameNames = new String[]{"LK_buy1", "LK_buy0"};
		this.frameIndex = 0;
		this.x = 643;
		this.y = 42;
		this.drawWidth = 0;
		this.drawHeight = 0;
		this.width = 149;
		this.height = 55;
		this.opacity = 100;
		this.visible = true;
	}

	@Override
	protected final void onClick() {
		// endAim runs before fireLucky, so the purchase never happens while the player is still
		// aiming.
		GameHub.getInstance().gameScene.aimController.endAim();
		GameHub.getInstance().progress.fireLucky(1);
	}

	@Override
	public final String toString() {
		return "uiBuyBullet";
	}
}
