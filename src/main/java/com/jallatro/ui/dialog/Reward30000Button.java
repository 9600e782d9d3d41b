/*
 * Claim button for achievement4, placed at y 199 + 4 × 54 = 415. When the flag is 1, a click sets
 * it to 2, adds 30000 tickets, saves the flag under key 73, shows a toast and updates
 * claimButton8.
 */
package com.jallatro.ui.dialog;

import com.jallatro.app.GameHub;
import com.jallatro.event.PlayerState;
import game.ui.Button2;

final class Reward30000Button extends Button2
{
	Reward30000Button(EverydayQuestScreen screen, String normal)
	{
		super(normal, 359f, 199f + 4 * 54f);
		owner = screen;
	}

	@Override
	public final boolean canClick()
	{
		// Returns true whether or not a reward was granted.
		PlayerState state = GameHub.getInstance().progress;
		if (state.achievement4 == 1)
		{
			state.achievement4 = 2;
			state.addTickets(30000, "");
			GameHub hub = GameHub.getInstance();
			hub.menu.putInt(73, state.achievement4);
			hub.dialogs.showToast("获得钞票30000");
			EverydayQuestScreen.applyState(owner.claimButton8, 2);
		}
		return true;
	}

	final EverydayQuestScreen owner;
}
