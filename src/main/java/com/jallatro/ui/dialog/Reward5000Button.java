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
		PlayerState state = GameHub.getInstance().progress;
		// Only a flag of 1 pays out. It is set to 2 before coins are added, so a repeat tap gives
		// nothing.
		if (state.reward5000 == 1)
		{
			state.reward5000 = 2;
			state.addCoins(5000, "");
			GameHub hub = GameHub.getInstance();
			hub.menu.reportStatus(78, state.reward5000);
			hub.modelCache.showToast("获得钞票5000");
			EverydayQuestScreen.markClaimed(owner.claimButton4);
		}
		return true;
	}

	final EverydayQuestScreen owner;
}
