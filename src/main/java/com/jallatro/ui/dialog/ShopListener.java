/*
 * Click handler for a day-event dialog button that asks the TimedRewardManager singleton to claim
 * its reward.
 */
package com.jallatro.ui.dialog;

import com.jallatro.event.TimedRewardManager;
import game.ui.Button2;
import game.ui.ButtonHandler;

final class ShopListener extends ButtonHandler {

	final DayEventDialog owner3;

	ShopListener(DayEventDialog dialog, Button2 button) {
		super(button);
		owner3 = dialog;
	}

	@Override
	public final void onClick() {
		TimedRewardManager.getInstance().claimReward();
	}
}
