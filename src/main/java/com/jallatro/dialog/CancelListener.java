/*
 * Cancel button of the pay confirmation: plays a sound, clears the pending purchase, then closes
 * confirmDialog and nulls it so a new one can open.
 */
package com.jallatro.dialog;

import android.view.View;

import com.jallatro.app.GameHub;
import com.jallatro.sound.MusicPlayer;

final class CancelListener implements View.OnClickListener {
	final DialogManager owner;

	CancelListener(DialogManager dm) {
		owner = dm;
	}

	public final void onClick(View v) {
		MusicPlayer.playEffect(56);
		GameHub.getInstance().progress.clearPay();
		owner.confirmDialog.dismiss();
		owner.confirmDialog = null;
	}
}
