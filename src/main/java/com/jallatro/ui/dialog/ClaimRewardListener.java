/*
 * On click, stops the owning day-event dialog, sets both endlessMode and timedMode in progress,
 * sets the stage from MissionConfig.requiredStars[1] and switches to scene 4.
 */
package com.jallatro.ui.dialog;

import com.jallatro.app.GameHub;
import game.ui.Button2;
import game.ui.ButtonHandler;

final class ClaimRewardListener extends ButtonHandler {

	final DayEventDialog owner2;

	ClaimRewardListener(DayEventDialog dialog, Button2 button) {
		super(button);
		owner2 = dialog;
	}

	@Override
	public final void onClick() {
		owner2.stop();
		GameHub.getInstance().progress.endlessMode = true;
		GameHub.getInstance().progress.timedMode = true;
		GameHub.getInstance().progress.setStage(
				MissionConfig.requiredStars[1]);
		GameHub.getInstance().scene.setScene((byte) 4);
	}
}
