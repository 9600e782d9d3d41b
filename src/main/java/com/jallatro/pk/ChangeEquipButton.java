/*
 * Leaves the ready card for the shop: it stops the ReadyWindow, presets the shop to tab 2 and
 * switches to scene 32.
 */
package com.jallatro.pk;

import com.jallatro.sdk.MessagePoster;
import com.jallatro.scene.SceneManager;
import com.jallatro.ui.dialog.ShopPanel;
import game.ui.Button2;

final class ChangeEquipButton extends Button2 {
	final ReadyPanel owner;

	ChangeEquipButton(ReadyPanel owner, String id) {
		super(id, 202, 110);
		this.owner = owner;
	}

	@Override
	public boolean canClick() {
		MessagePoster.postEvent("11", "btn_PK_change2", "", "");
		ReadyWindow.getInstance().stop();
		// With this flag set, PkPanel.onEnter starts the ReadyWindow again when the panel is next
		// entered, then clears the flag.
		PkPanel.getInstance().pendingRefresh = true;
		ShopPanel.getInstance().setTab(2);
		SceneManager.setScene((byte) 32);
		return true;
	}
}
