/*
 * Provides a 60 by 60 back button at the top left, kept in GameHud.overlays and drawn in special
 * mode. Outside special mode, a click acts like the pause button as long as no guide is running.
 */
package com.jallatro.core;

import com.jallatro.app.GameHub;
import com.jallatro.daba.AimBaChangStage;
import com.jallatro.ui.dialog.PauseDialog;

public final class BackWidget extends UiElement {
	final GameHud hud;

	public BackWidget(GameHud hud) {
		super();
		this.hud = hud;
	}

	@Override
	protected final void initLayout() {
		this.frameNames = new String[]{"Back_Up", "Back_Down"};
		this.frameIndex = 0;
		this.x = 3;
		this.y = 3;
		this.drawWidth = 0;
		this.drawHeight = 0;
		this.width = 60;
		this.height = 60;
		this.opacity = 100;
		this.visible = true;
	}

	@Override
	protected final void onClick() {
		if (GameHub.getInstance().progress.isSpecialMode) {
			// Special mode expects the current aim to be an AimBaChangStage. onBackPressed gets
			// true only while its phase4 is 0.
			AimBaChangStage stage = (AimBaChangStage) GameHub.getInstance().gameScene.aimManager.currentAim;
			if (stage.phase4 == 0) {
				GameHub.getInstance().dialogs.onBackPressed(true);
			} else {
				GameHub.getInstance().dialogs.onBackPressed(false);
			}
		} else if (!GameHub.getInstance().gameScene.guide.isGuideActive()) {
			// Aiming ends first, and the round timer and effects are frozen, so nothing advances
			// behind the pause dialog.
			if (GameHub.getInstance().gameScene.aimController.aiming) {
				GameHub.getInstance().gameScene.aimController.endAim();
			}

			GameHub.getInstance().gameScene.roundTimer.stopped = true;
			GameHub.getInstance().effects.setPaused(true);
			PauseDialog.getInstance().start();
		}

	}

	@Override
	public final String toString() {
		return "uiBack";
	}
}
