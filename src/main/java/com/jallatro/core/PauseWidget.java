/*
 * Provides a 60 by 60 pause button at the top left. GameHud keeps it in widgets and draws it
 * during normal play, when neither special mode nor help mode is on.
 */
package com.jallatro.core;

import com.threed.jpct.FrameBuffer;
import com.jallatro.app.GameHub;
import com.jallatro.ui.dialog.PauseDialog;

public final class PauseWidget extends UiElement {
	final GameHud hud;

	public PauseWidget(GameHud hud) {
		super();
		this.hud = hud;
	}

	@Override
	protected final void initLayout() {
		this.frameNames = new String[]{"Pause"};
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
	public final void draw(FrameBuffer buffer) {
		super.draw(buffer);
		// Opacity starts at 100 from initLayout and becomes 255 after the first draw, then stays
		// there.
		this.opacity = 255;
	}

	@Override
	protected final void onClick() {
		// Clicks are ignored while the guide runs. Otherwise aiming ends, and the round timer and
		// effects are frozen before the pause dialog opens.
		if (!GameHub.getInstance().gameScene.guide.isGuideActive()) {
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
		return "uiPause";
	}
}
