/*
 * Plays the click sound, dismisses the manager's exitDialog and nulls the field, so later checks
 * find no exit dialog.
 */
package com.jallatro.dialog;

import android.view.View;

import com.jallatro.sound.MusicPlayer;

final class CloseMenuListener implements android.view.View.OnClickListener {
	CloseMenuListener(DialogManager dialogmanager) {
		owner = dialogmanager;
	}

	final DialogManager owner;

	@Override
	public void onClick(View view) {
		// 点击音效
		MusicPlayer.playEffect(10);

		owner.exitDialog.dismiss();
		owner.exitDialog = null;
	}
}
