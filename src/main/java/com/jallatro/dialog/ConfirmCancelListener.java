/*
 * Closes the confirm dialog on click: plays sound effect 10, dismisses DialogManager's
 * confirmDialog, then drops the owner's reference to it.
 */
package com.jallatro.dialog;

import android.view.View;

import com.jallatro.sound.MusicPlayer;

final class ConfirmCancelListener implements View.OnClickListener {
	final DialogManager owner;

	ConfirmCancelListener(DialogManager dialogManager) {
		this.owner = dialogManager;
	}

	@Override
	public final void onClick(View paramView) {
		MusicPlayer.playEffect(10);
		this.owner.confirmDialog.dismiss();
		this.owner.confirmDialog = null;
	}
}
