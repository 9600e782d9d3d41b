/*
 * Button at (298, 418) that plays click effect 10, switches the shop panel to tab 2, changes to
 * scene 32 and posts a btn_PK_GGW event, then reports the click as handled.
 */
package com.jallatro.pk;

import com.jallatro.app.GameHub;
import com.jallatro.sdk.MessagePoster;
import com.jallatro.sound.MusicPlayer;
import com.jallatro.ui.dialog.ShopPanel;
import game.ui.Button2;

final class FailButton extends Button2 {
	final ResultScreen screen;

	FailButton(ResultScreen screen, String text) {
		super(text, 298.0f, 418.0f);
		this.screen = screen;
	}

	@Override
	public final boolean canClick() {
		MusicPlayer.playEffect(10);
		ShopPanel.getInstance().setTab(2);
		GameHub.getInstance().scene.setScene((byte) 32);
		MessagePoster.postEvent("11", "btn_PK_GGW", "", "");
		return true;
	}
}
