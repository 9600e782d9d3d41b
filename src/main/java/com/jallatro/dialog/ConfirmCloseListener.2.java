/*
 * Plays click sound 10 and dismisses the owner's confirmDialog; the field is nulled only after
 * dismiss, because the call goes through it.
 */
package com.jallatro.dialog;

import android.view.View;

import com.jallatro.sound.MusicPlayer;

final class ConfirmCloseListener implements View.OnClickListener {
	final DialogManager owner;

	ConfirmCloseListener(DialogManager dialogManager) {
		this.owner = dialogManager;
	}

	@Override
	public final void onClick(View paramView) {
		MusicPlayer.playEffect(10);
		this.owner.confirmDialog.dismiss();
		this.owner.confirmDialog = null;
	}
}
