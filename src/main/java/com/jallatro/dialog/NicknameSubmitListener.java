/*
 * Submit handler of the nickname dialog. It reads NameDialog's input and rejects an empty name or
 * one longer than five characters with a toast, keeping the dialog open. Otherwise it shows an
 * uploading toast, sends the name to RankingManager, and closes and clears nicknameDialog.
 */
package com.jallatro.dialog;

import android.view.View;

import com.jallatro.app.GameHub;
import com.jallatro.sound.MusicPlayer;
import com.jallatro.ui.util.RankingManager;

final class NicknameSubmitListener implements View.OnClickListener {
	final DialogManager owner;

	NicknameSubmitListener(DialogManager dm) {
		owner = dm;
	}

	public final void onClick(View v) {
		MusicPlayer.playEffect(10);
		String userName = NameDialog.getInputText();

		if (userName.equals(""))
			GameHub.getInstance().dialogs.showToast("昵称不能为空");
		else if (userName.length() > 5) {
			GameHub.getInstance().dialogs.showToast("昵称太长！");
		} else {
			GameHub.getInstance().dialogs.showToast("上传中！");

			RankingManager.getInstance();
			RankingManager.changeNickname(userName);
			owner.nicknameDialog.dismiss();
			owner.nicknameDialog = null;
		}
	}
}
