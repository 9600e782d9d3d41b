/*
 * PK button at the bottom of the ready screen; a click plays a sound and hands off to
 * PkReadyScreen.startPk, which charges the entry cost.
 */
package com.jallatro.u.result;

import com.jallatro.sound.MusicPlayer;
import game.ui.Button2;

final class PkButton extends Button2 {
	PkButton(PkReadyScreen owner, String hoverName) {
		super(hoverName, 306.0F, 387.0F);
		this.owner = owner;
	}
	
	final PkReadyScreen owner;
	
	public final boolean canClick() {
		MusicPlayer.playEffect(10);
		PkReadyScreen.startPk();
		
		return true;
	}
}
