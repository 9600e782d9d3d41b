/*
 * Return button on the reward popup; a click plays a sound and calls RewardScreen.stop, which also
 * clears the back panel's actions.
 */
package com.jallatro.scene.award;

import com.jallatro.sound.MusicPlayer;
import game.ui.Button2;

final class ReturnButton extends Button2 {
	final RewardScreen owner;
	ReturnButton(RewardScreen owner, String name) {
		super(name, 155.0F, 310.0F);
		this.owner = owner;
	}
	
	public final boolean canClick() {
		MusicPlayer.playEffect(10);
		owner.stop();
		return true;
	}
}
