/*
 * Plays the click sound, dismisses DialogManager's confirmDialog and clears the field, and only
 * after that starts the LotteryBox reveal, so the dialog is already closed when the reveal begins.
 */
package com.jallatro.dialog;

import android.view.View;

import com.jallatro.sound.MusicPlayer;
import com.jallatro.ui.dialog.LotteryBox;

final class DismissAndRefreshFollowListener implements View.OnClickListener {
	final DialogManager owner;

	DismissAndRefreshFollowListener(DialogManager dialogManager) {
		this.owner = dialogManager;
	}

	@Override
	public final void onClick(View paramView) {
		MusicPlayer.playEffect(10);
		this.owner.confirmDialog.dismiss();
		this.owner.confirmDialog = null;
		LotteryBox.getInstance().startReveal();
	}
}
