/*
 * Provides a 128 by 40 rule button in GameHud.overlays, drawn only in special mode.
 */
package com.jallatro.core;

import com.jallatro.app.GameHub;
import com.jallatro.ui.dialog.TargetRuleDialog;

public final class RuleWidget extends UiElement {
	final GameHud hud;

	public RuleWidget(GameHud hud) {
		super();
		this.hud = hud;
	}

	@Override
	protected final void initLayout() {
		this.frameNames = new String[]{"Rule_Up", "Rule_Down"};
		this.frameIndex = 0;
		this.x = 57;
		this.y = 8;
		this.drawWidth = 0;
		this.drawHeight = 0;
		this.width = 128;
		this.height = 40;
		this.opacity = 100;
		this.visible = true;
	}

	@Override
	protected final void onClick() {
		// Clicks do nothing outside special mode. Otherwise aiming ends before the target rule
		// dialog opens, so the dialog never appears over an active aim.
		if (GameHub.getInstance().progress.isSpecialMode) {
			GameHub.getInstance().gameScene.aimController.endAim();
			TargetRuleDialog.getInstance().start();
		}

	}

	@Override
	public final String toString() {
		return "uiRule";
	}
}
