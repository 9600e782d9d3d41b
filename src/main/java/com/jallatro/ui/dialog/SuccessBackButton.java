/*
 * Back button on the success screen at (220, 335). A click plays the click effect and switches to
 * scene 4, the same target SuccessScreen.onLeave uses.
 */
package com.jallatro.ui.dialog;

import com.jallatro.scene.SceneManager;
import com.jallatro.sound.MusicPlayer;
import game.ui.Button2;

final class SuccessBackButton extends Button2
{
	SuccessBackButton(SuccessScreen screen, String normal)
	{
		super(normal, 220f, 335f);
		owner = screen;
	}

	@Override
	public final boolean canClick()
	{
		MusicPlayer.playEffect(10);
		SceneManager.setScene((byte)4);
		return true;
	}

	final SuccessScreen owner;
}
