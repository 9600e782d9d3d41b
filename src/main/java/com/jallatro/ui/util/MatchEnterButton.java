package com.jallatro.ui.util;

import com.jallatro.sound.MusicPlayer;
import game.ui.Button2;

final class MatchEnterButton extends Button2 {
	final MatchIntroScreen owner;

	MatchEnterButton(MatchIntroScreen matchIntroScreen, String paramString) {
		super(paramString, 294.0F, 361.0F);
		this.owner = matchIntroScreen;
	}

	@Override
	public final boolean canClick() {
		// The click sound plays on every press, even when loading is skipped.
		MusicPlayer.playEffect(10);
		// Only react to the first press until the intro is reset
		if (owner.introShown) {
			owner.introShown = false;
			RankingManager.getInstance().checkLoginAndLoad();
		}
		return true;
	}
}
