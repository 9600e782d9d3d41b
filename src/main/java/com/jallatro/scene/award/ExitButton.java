/*
 * Exit button on the activity panel; a click plays a sound and calls ActivityScreen.stop, which
 * may animate before closing.
 */
package com.jallatro.scene.award;

import com.jallatro.sound.MusicPlayer;
import game.ui.Button2;

final class ExitButton extends Button2 {
	final ActivityScreen owner;
	ExitButton(ActivityScreen owner, String name) {
		super(name, 549.0F, 17.0F);
		this.owner = owner;
	}
	
	public final boolean canClick() {
		MusicPlayer.playEffect(10);
		owner.stop();
		return true;
	}
}
