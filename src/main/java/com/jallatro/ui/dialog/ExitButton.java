/*
 * Exit button at (723, 35) of the day-event dialog: a click plays effect 10 and stops the dialog,
 * and press and reset shift it 5 and shrink or grow it by 8, reset acting only when clicked is
 * set.
 */
package com.jallatro.ui.dialog;

import com.jallatro.sound.MusicPlayer;
import game.ui.Button2;

final class ExitButton extends Button2 {

	final DayEventDialog owner;

	ExitButton(DayEventDialog dialog, String text) {
		super(text, 723.0f, 35.0f);
		owner = dialog;
	}

	@Override
	public final boolean canClick() {
		MusicPlayer.playEffect(10);
		owner.stop();
		return true;
	}

	@Override
	public final void reset() {
		if (clicked) {
			setPosition(getX() - 5.0f, getY() - 5.0f);
			setSizeValues(getSize().width + 8.0f, getSize().height + 8.0f);
		}
		super.reset();
	}

	@Override
	public final void press() {
		setPosition(getX() + 5.0f, getY() + 5.0f);
		setSizeValues(getSize().width - 8.0f, getSize().height - 8.0f);
		super.press();
	}
}
