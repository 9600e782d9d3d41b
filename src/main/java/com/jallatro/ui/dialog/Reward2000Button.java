/*
 * Claim button for achievement1 at y 253. When the flag is 1, a click sets it to 2, adds 2000
 * tickets, saves the flag under key 119, shows a toast and switches claimButton5 to state 2.
 */
package com.jallatro.ui.dialog;

import com.jallatro.app.GameHub;
import com.jallatro.event.PlayerState;
import game.ui.Button2;

final class Reward2000Button extends Button2
{
	Reward2000Button(EverydayQuestScreen screen, String normal)
	{
		super(normal, 359f, 253f);
		owner = screen;
	}

	@Override
	public final boolean canClick()
	{
		// Claims only when the flag is exactly 1; a second click finds 2 and just returns true.
		PlayerState state = GameHub.getInstance().progress;
		if (state.achievement1 == 1)
		{
			state.achievement1 = 2;
			state.addTickets(2000, "");
			GameHub hub = GameHub.getInstance();
			hub.menu.putInt(119, state.achievement1);
			hub.dialogs.showToast("获得钞票2000");
			EverydayQuestScreen.applyState(owner.claimButton5, 2);
		}
		return true;
	}

	final EverydayQuestScreen owner;
}
