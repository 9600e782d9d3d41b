/*
 * A button placed at (-5, 80) whose click plays sound effect 10 and hands off to
 * MissionPage.claimChristmasGift.
 */
package com.jallatro.ui.dialog;

import com.jallatro.sound.MusicPlayer;
import game.ui.Button2;

final class ChristmasButton extends Button2 {

	final MissionPage page;
	/**
     * @param texName 背景
     */
    ChristmasButton(MissionPage page, String texName) {
		super(texName, -5.0F, 80.0F);
		this.page = page;
	}
    /**
     * 响应点击, 领取圣诞奖励
     */
    @Override
    public final boolean canClick() {
    	MusicPlayer.playEffect(10);
    	// The award screen starts only while ActivityConfig reports the activity as active.
    	MissionPage.claimChristmasGift();
		return true;
	}
}
