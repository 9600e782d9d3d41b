/*
 * Start button at (393, 359) on the ranking screen; a press plays the click sound and hands over
 * to RankingManager.prepareEntry, which either asks to pay or starts the match.
 */
package com.jallatro.ui.util;

import com.jallatro.sound.MusicPlayer;
import game.ui.Button2;

final class RankingStartButton extends Button2 {
	final RankingScreen owner;

	RankingStartButton(RankingScreen paramRankingScreen, String paramString) {
		super(paramString, 393.0F, 359.0F);
		this.owner = paramRankingScreen;
	}

	@Override
	public final boolean canClick() {
		MusicPlayer.playEffect(10);
		RankingManager.getInstance().prepareEntry();
		return true;
	}
}
