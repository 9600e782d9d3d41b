/*
 * Change-equipment button on the local PK panel; a click posts the btn_PK_change2 event, stops the
 * ReadyWindow and sets PkPanel's pendingRefresh flag.
 */
package com.jallatro.u.result;

import com.jallatro.pk.PkPanel;
import com.jallatro.pk.ReadyWindow;
import com.jallatro.sdk.MessagePoster;
import game.ui.Button2;

final class ChangeEquipButton extends Button2 {
	final PkPlayerPanel owner;
	ChangeEquipButton(PkPlayerPanel owner, String hoverName) {
		super(hoverName, 202.0F, 110.0F);
		this.owner = owner;
	}
	
	public final boolean canClick() {
		MessagePoster.postEvent("11", "btn_PK_change2", "", "");
		ReadyWindow.getInstance().stop();
		PkPanel.getInstance().pendingRefresh = true;
		return true;
	}
}
