/*
 * Back button at 734,27 on a ResultScreen; a click plays effect 10 and switches to scene 24, while
 * pressing sinks it 5 right and down and shrinks it by 8.
 */
package com.jallatro.pk;

import com.jallatro.sound.MusicPlayer;
import com.jallatro.scene.SceneManager;
import game.ui.Button2;

final class PkBackButton extends Button2 {

	final ResultScreen owner;

	PkBackButton(ResultScreen resultscreen, String s) {
		super(s, 734F, 27F);
		owner = resultscreen;
	}

	@Override
	public final boolean canClick() {
		MusicPlayer.playEffect(10);
		SceneManager.setScene((byte) 24);
		return true;
	}

	@Override
	public final void reset() {
		// Only a clicked button carries the press offset, so only then is it undone.
		if (clicked) {
			setPosition(getX() + -5F, getY() + -5F);
			setSizeValues(8F + getSize().width, 8F + getSize().height);
		}
		super.reset();
	}

	@Override
	public final void press() {
		setPosition(getX() + 5F, getY() + 5F);
		setSizeValues(getSize().width + -8F, getSize().height + -8F);
		super.press();
	}
}
