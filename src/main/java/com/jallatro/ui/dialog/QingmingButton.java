/*
 * Festival entry at (3, 42), whose hit area MissionPage sets. A click plays effect 10 and calls
 * refreshFestivalState, which acts only during the event period.
 */
package com.jallatro.ui.dialog;

import com.jallatro.sound.MusicPlayer;
import game.ui.Button2;

final class QingmingButton extends Button2 {
	
	final MissionPage page;

	/**
     * @param texName 背景素材
     */
    QingmingButton(MissionPage page, String texName) {
		super(texName, 3.0F, 42.0F);
		this.page = page;
	}
    /**
     * 响应点击, 打开清明活动
     */
    @Override
    public final boolean canClick() {
    	MusicPlayer.playEffect(10);
    	MissionPage.refreshFestivalState();
		return true;
	}
}
