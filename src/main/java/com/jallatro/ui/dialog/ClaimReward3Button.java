/*
 * The third reward row, placed at (359, 145). A click while achievement7 is 1 grants 3000 tickets,
 * stores 2 under key 76 and restyles claimButton3.
 */
package com.jallatro.ui.dialog;

import com.jallatro.app.GameHub;
import com.jallatro.event.PlayerState;
import game.ui.Button2;

final class ClaimReward3Button extends Button2 {

	ClaimReward3Button(EverydayQuestScreen screen, String imgId) {
		super(imgId, 359, 145);
		this.screen = screen;
	}

	final EverydayQuestScreen screen;

	@Override
	public final boolean canClick() {
		PlayerState ps = GameHub.getInstance().progress;

		// Setting the state to 2 before paying means the reward can be paid out only once per
		// state change.
		if (ps.achievement7 == 1) {
			ps.achievement7 = 2;
			ps.addTickets(3000, "");

			GameHub.getInstance().menu.putInt(76, ps.achievement7);
			GameHub.getInstance().dialogs.showToast("获得钞票3000");

			EverydayQuestScreen.applyState(screen.claimButton3, 2);
		}

		return true;
	}
}
