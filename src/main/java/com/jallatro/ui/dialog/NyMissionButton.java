/*
 * New Year entry at (10, 320) on the mission panel, built only while EventConfig reports the
 * activity. A click posts btn_NY_fu, plays effect 10 and opens NewYearMainDlg.
 */
package com.jallatro.ui.dialog;

import com.jallatro.sdk.MessagePoster;
import com.jallatro.sound.MusicPlayer;
import com.jallatro.newyear.NewYearMainDlg;
import game.ui.Button2;

final class NyMissionButton extends Button2 {
	
	final MissionPage page;

	/**
	 * @param texName 背景素材
	 */
	NyMissionButton(MissionPage page, String texName) {
		super(texName, 10.0F, 320.0F);
		this.page = page;
	}
	
	@Override
	public final boolean canClick() {
		MessagePoster.postEvent("6", "btn_NY_fu", "", "");
		MusicPlayer.playEffect(10);
		NewYearMainDlg.getInstance().start();
		return true;
	}
}
