/*
 * Rank button on the activity panel; after a sound it sends message 7 to GameHub only when
 * ActivityConfig reports the award unlocked, and it returns true either way.
 */
package com.jallatro.scene.award;

import com.jallatro.app.GameHub;
import com.jallatro.sound.MusicPlayer;
import game.ui.Button2;

final class RankButton2 extends Button2 {
	final ActivityScreen owner;
	
	RankButton2(ActivityScreen owner, String hoverName) {
		super(hoverName, 402.0F, 300.0F);
		this.owner = owner;
	}
	
	public final boolean canClick() {
		MusicPlayer.playEffect(10);
		if (ActivityConfig.getInstance().isAwardUnlocked())
		{
			GameHub.sendMessage(7);
		}
		
		return true;
	}
}
