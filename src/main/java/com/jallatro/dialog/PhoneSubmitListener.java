/*
 * Checks the text typed into the name dialog as a phone number and passes an 11-character numeric
 * entry on to PhoneBindDialog.
 */
package com.jallatro.dialog;

import android.view.View;

import com.jallatro.app.GameHub;
import com.jallatro.sound.MusicPlayer;
import com.jallatro.ui.dialog.PhoneBindDialog;

final class PhoneSubmitListener implements View.OnClickListener {
	final DialogManager owner;

	PhoneSubmitListener(DialogManager dialogManager) {
		this.owner = dialogManager;
	}

	@Override
	public final void onClick(View paramView) {
		MusicPlayer.playEffect(10);
		NameDialog nickDialog = owner.nicknameDialog;
		String text = NameDialog.getInputText();

		try {
			// parseLong sends letters and empty input to the catch below, so "abc" gives the
			// input-error tip; "1380013800" parses but has 10 characters, so the length tip shows.
			long num = Long.parseLong(text);
			if (text.length() != 11) {
				GameHub.getInstance().dialogs.showTip("手机号码长度错误，请重新输入");
			} else {
				PhoneBindDialog.getInstance().showPhoneNumber(text);
			}
		} catch (NumberFormatException localNumberFormatException) {
			GameHub.getInstance().dialogs.showTip("输入错误！");
		}
		// The dialog is closed in all three outcomes, including after a rejected entry.
		owner.nicknameDialog.dismiss();
		owner.nicknameDialog = null;
	}
}
