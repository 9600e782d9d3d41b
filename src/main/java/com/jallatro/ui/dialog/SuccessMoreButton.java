package com.jallatro.ui.dialog;

import com.jallatro.app.GameHub;
import com.jallatro.scene.SceneManager;
import com.jallatro.sound.MusicPlayer;
import com.jallatro.ui.util.RankingManager;
import game.ui.Button2;

/**
 * "More" button on the success screen at (442, 335). In ranking mode a click prepares a new
 * ranking entry through RankingManager; otherwise it switches to scene 19.
 */
final class SuccessMoreButton extends Button2
{
	SuccessMoreButton(SuccessScreen screen, String normal)
	{
		super(normal, 442f, 335f);
		owner = screen;
	}

	@Override
	public final boolean canClick()
	{
		MusicPlayer.playEffect(10);
		// Ranking mode goes through RankingManager instead of switching scenes directly.
		if (GameHub.getInstance().progress.rankingMode)
		{
			RankingManager.getInstance().prepareEntry();
		}
		else
		{
			SceneManager.setScene((byte)19);
		}
		return true;
	}

	final SuccessScreen owner;
}
