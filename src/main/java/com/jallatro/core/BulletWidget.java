/*
 * Places a PK-mode image from frame Bullet at (730, 0). GameHud loads, shows and draws it with the
 * other aiWidgets only when isPkMode is set.
 */
package com.jallatro.core;

public final class BulletWidget extends UiElement {
	final GameHud hud;

	public BulletWidget(GameHud hud) {
		super();
		this.hud = hud;
	}

	@Override
	protected final void initLayout() {
		this.frameNames = new String[]{"Bullet"};
		this.frameIndex = 0;
		this.x = 730;
		this.y = 0;
		this.drawWidth = 0;
		this.drawHeight = 0;
		this.width = -1;
		this.height = -1;
		this.opacity = 100;
		this.visible = true;
	}

	@Override
	public final String toString() {
		return "uiBullet";
	}
}
