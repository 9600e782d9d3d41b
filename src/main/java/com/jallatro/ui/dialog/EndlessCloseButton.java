/*
 * Close button at (520, 68) for the endless screen: a click plays effect 10, stops the screen and,
 * in game mode 3, posts a close event numbered level + 1.
 */
package com.jallatro.ui.dialog;

import com.jallatro.sdk.MessagePoster;
import com.jallatro.sound.MusicPlayer;
import com.jallatro.tools.GameConfig;
import game.ui.Button2;

final class EndlessCloseButton extends Button2 {

	final EndlessScreen owner;

	EndlessCloseButton(EndlessScreen screen, String text) {
		super(text, 520.0f, 68.0f);
		owner = screen;
	}

	@Override
	public final boolean canClick() {
		MusicPlayer.playEffect(10);
		owner.stop();
		if (GameConfig.gameMode == 3) {
			MessagePoster.postEvent("6", "btn_wujin_Close" + (owner.level + 1), "", "");
		}
		return true;
	}

	/**
	 * Undoes press only when clicked is set, so a press and reset pair restores the original
	 * geometry.
	 */
	@Override
	public final void reset() {
		if (clicked) {
			setPosition(getX() - 5.0f, getY() - 5.0f);
			setSizeValues(getSize().width + 8.0f, getSize().height + 8.0f);
		}
		super.reset();
	}

	/**
	 * A press moves the button 5 right and down and shrinks it by 8; e.g. 100x50 at (520, 68)
	 * becomes 92x42 at (525, 73).
	 */
	@Override
	public final void press() {
		setPosition(getX() + 5.0f, getY() + 5.0f);
		setSizeValues(getSize().width - 8.0f, getSize().height - 8.0f);
		super.press();
	}
}
