/*
 * Button that swaps the activity screen for the award screen, closing the first through
 * closeScreen so that no exit animation runs.
 */
package com.jallatro.scene.award;

import com.jallatro.sound.MusicPlayer;
import game.ui.Button2;

final class MissionButton extends Button2 {
	final ActivityScreen owner;
	
	MissionButton(ActivityScreen owner, String hoverName) {
		super(hoverName, -10.0F, -30.0F);
		this.owner = owner;
	}
	
	public final boolean canClick() {
		MusicPlayer.playEffect(10);
		owner.closeScreen();
		AwardScreen.getInstance().start();
		
		return true;
	}
}
