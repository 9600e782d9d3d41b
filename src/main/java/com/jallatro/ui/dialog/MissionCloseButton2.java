/*
 * A button at (715, 55) on the mission page whose click plays effect 10 and asks the player's
 * progress object to show its shop popups.
 */
package com.jallatro.ui.dialog;

import com.jallatro.app.GameHub;
import com.jallatro.sound.MusicPlayer;
import game.ui.Button2;

final class MissionCloseButton2 extends Button2 {
	
	final MissionPage page;
	/**
     * @param texName 背景
     */
    MissionCloseButton2(MissionPage page, String texName) {
		super(texName, 715.0F, 55.0F);
		this.page = page;
	}
    /**
     * 响应点击, 打开特价
     */
    @Override
    public final boolean canClick() {
    	MusicPlayer.playEffect(10);
    	GameHub.getInstance().progress.showShopPopups();
		return true;
	}
}
