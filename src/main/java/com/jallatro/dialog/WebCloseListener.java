/*
 * On click, plays effect 10, dismisses the owner's webDialog and then drops the reference to it.
 */
package com.jallatro.dialog;

import android.view.View;

import com.jallatro.sound.MusicPlayer;

final class WebCloseListener implements View.OnClickListener {
	final DialogManager owner;

	WebCloseListener(DialogManager dialogManager) {
		this.owner = dialogManager;
	}

	@Override
	public final void onClick(View paramView) {
		MusicPlayer.playEffect(10);
		this.owner.webDialog.dismiss();
		this.owner.webDialog = null;
	}
}
