/*
 * The close button on the dialog's top-right frame plays sound effect 10 and starts the screen's
 * slide-out exit instead of closing at once.
 */
package com.jallatro.ui.dialog;

import com.jallatro.sound.MusicPlayer;
import game.ui.Button2;

final class CommonCloseButton extends Button2 {

	CommonCloseButton(EverydayQuestScreen screen, String imgId) {
		super(imgId, 161, 9);
		this.screen = screen;
	}

	final EverydayQuestScreen screen;

	@Override
	public final boolean canClick() {
		MusicPlayer.playEffect(10);
		screen.playExitAnimation();
		return true;
	}

	@Override
	public final void reset() {
		if (clicked) {
			setPosition(getX() + 5, getY() + 5);
			setSizeValues(getSize().width - 8, getSize().height - 8);
		}
		super.reset();
	}

	@Override
	public final void press() {
		// Pressing moves the button 5 up and left and grows it by 8. reset undoes this only while
		// clicked is set.
		setPosition(getX() - 5, getY() - 5);
		setSizeValues(getSize().width + 8, getSize().height + 8);
		super.press();
	}
}
