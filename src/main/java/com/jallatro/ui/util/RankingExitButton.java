/*
 * Exit button at (640, 30) on the ranking screen; a press plays click sound 10 and stops the
 * owning RankingScreen.
 */
package com.jallatro.ui.util;

import com.jallatro.sound.MusicPlayer;
import game.ui.Button2;

final class RankingExitButton extends Button2 {
	final RankingScreen owner;

	RankingExitButton(RankingScreen paramRankingScreen, String paramString) {
		super(paramString, 640.0F, 30.0F);
		this.owner = paramRankingScreen;
	}

	@Override
	public final boolean canClick() {
		MusicPlayer.playEffect(10);
		this.owner.stop();
		return true;
	}
}
