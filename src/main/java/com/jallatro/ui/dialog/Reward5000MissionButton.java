/*
 * Claim button for achievement2 at y 307. When the flag is 1, a click sets it to 2, adds 5000
 * tickets, saves the flag under key 71, shows a toast and updates claimButton6.
 */
package com.jallatro.ui.dialog;

import com.jallatro.app.GameHub;
import game.ui.Button2;

final class Reward5000MissionButton extends Button2
{
	Reward5000MissionButton(EverydayQuestScreen screen, String normal)
	{
		super(normal, 359f, 199f + 108f);
		owner = screen;
	}

	@Override
	public final boolean canClick()
	{
		GameHub hub = GameHub.getInstance();
		// Only flag value 1 pays out; the click is accepted either way.
		if (hub.progress.achievement2 == 1)
		{
			hub.progress.achievement2 = 2;
			hub.progress.addTickets(5000, "");
			hub = GameHub.getInstance();
			hub.menu.putInt(71, hub.progress.achievement2);
			hub.dialogs.showToast("获得钞票5000");
			EverydayQuestScreen.applyState(owner.claimButton6, 2);
		}
		return true;
	}

	final EverydayQuestScreen owner;
}
