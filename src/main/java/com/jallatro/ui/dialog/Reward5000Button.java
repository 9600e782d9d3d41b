/*
 * Claim button for achievement9 at y 199. When the flag is 1, a click sets it to 2, adds 5000
 * tickets, saves the flag under key 78, shows a toast and switches claimButton4 to state 2.
 */
package com.jallatro.ui.dialog;

import com.jallatro.app.GameHub;
import com.jallatro.event.PlayerState;
import game.ui.Button2;

final class Reward5000Button extends Button2
{
	Reward5000Button(EverydayQuestScreen screen, String normal)
	{
		super(normal, 359f, 199f);
		owner = screen;
	}

	@Override
	public final boolean canClick()
	{
		// A flag other than 1, either not earned or already claimed, leaves everything unchanged.
		PlayerState state = GameHub.getInstance().progress;
		if (state.achievement9 == 1)
		{
			state.achievement9 = 2;
			state.addTickets(5000, "");
			GameHub hub = GameHub.getInstance();
			hub.menu.putInt(78, state.achievement9);
			hub.dialogs.showToast("获得钞票5000");
			EverydayQuestScreen.applyState(owner.claimButton4, 2);
		}
		return true;
	}

	final EverydayQuestScreen owner;
}
