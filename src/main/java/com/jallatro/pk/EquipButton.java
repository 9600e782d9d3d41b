/*
 * Leaves the PK panel for the shop. Setting state to 32 makes ResultCallback switch to that scene
 * once layoutFrames has slid the frames out, and the shop is preset to tab 2 first.
 */
package com.jallatro.pk;

import com.jallatro.sdk.MessagePoster;
import com.jallatro.sound.MusicPlayer;
import com.jallatro.ui.dialog.ShopPanel;
import game.ui.Button2;

final class EquipButton extends Button2 {
	final PkPanel owner;

	EquipButton(PkPanel owner, String id) {
		super(id, 630, -14);
		this.owner = owner;
	}

	@Override
	public boolean canClick() {
		MusicPlayer.playEffect(10);
		MessagePoster.postEvent("11", "btn_PK_change1", "", "");
		owner.state = 32;
		ShopPanel.getInstance().setTab(2);
		owner.layoutFrames();
		return true;
	}
}
