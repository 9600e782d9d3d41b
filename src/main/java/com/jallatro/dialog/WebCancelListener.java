/*
 * Closes DialogManager's webDialog after click sound 10 and sets the field to null once dismiss
 * has run.
 */
package com.jallatro.dialog;

import android.view.View;

import com.jallatro.sound.MusicPlayer;

final class WebCancelListener implements View.OnClickListener {
	final DialogManager owner;

	WebCancelListener(DialogManager dialogManager) {
		this.owner = dialogManager;
	}

	@Override
	public final void onClick(View paramView) {
		MusicPlayer.playEffect(10);
		this.owner.webDialog.dismiss();
		this.owner.webDialog = null;
	}
}
