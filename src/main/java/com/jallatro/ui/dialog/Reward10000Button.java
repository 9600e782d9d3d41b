/*
 * Claim button for achievement3, placed at y 199 + 3 × 54 = 361. When the flag is 1, a click sets
 * it to 2, adds 10000 tickets, saves the flag under key 72, shows a toast and updates
 * claimButton7.
 */
package com.jallatro.ui.dialog;

import com.jallatro.app.GameHub;
import com.jallatro.event.PlayerState;
import game.ui.Button2;

final class Reward10000Button extends Button2
{
	Reward10000Button(EverydayQuestScreen screen, String normal)
	{
		super(normal, 359f, 199f + 3 * 54f);
		owner = screen;
	}

	@Override
	public final boolean canClick()
	{
		// Returns true either way; once the flag is 2, further clicks do nothing.
		PlayerState state = GameHub.getInstance().progress;
		if (state.achievement3 == 1)
		{
			state.achievement3 = 2;
			state.addTickets(10000, "");
			GameHub hub = GameHub.getInstance();
			hub.menu.putInt(72, state.achievement3);
			hub.dialogs.showToast("获得钞票10000");
			EverydayQuestScreen.applyState(owner.claimButton7, 2);
		}
		return true;
	}

	final EverydayQuestScreen owner;
}
