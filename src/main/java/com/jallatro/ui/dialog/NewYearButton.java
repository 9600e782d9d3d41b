package com.jallatro.ui.dialog;

import com.jallatro.sdk.MessagePoster;
import com.jallatro.sound.MusicPlayer;
import com.jallatro.newyear.NewYearMainDlg;
import game.ui.Button2;

final class NewYearButton extends Button2 {
	
	final MainMenuScreen screen;

	NewYearButton(MainMenuScreen screen, String texName) {
		super(texName, 550.0F, 217.0F);
		this.screen = screen;
	}
	
	@Override
	public final boolean canClick() {
		MessagePoster.postEvent("6", "btn_NY_fu", "", "");
		MusicPlayer.playEffect(10);
		NewYearMainDlg.getInstance().start();
		return true;
	}
}
