/*
 * Button at (721, 18) on the match intro screen; a press calls owner.exitScreen, which plays the
 * sound and stops the screen.
 */
package com.jallatro.ui.util;

import game.ui.Button2;

final class MatchExitButton extends Button2 {
	final MatchIntroScreen owner;

	MatchExitButton(MatchIntroScreen matchIntroScreen, String paramString) {
		super(paramString, 721.0F, 18.0F);
		this.owner = matchIntroScreen;
	}

	@Override
	public final boolean canClick() {
		owner.exitScreen();
		return true;
	}
}
