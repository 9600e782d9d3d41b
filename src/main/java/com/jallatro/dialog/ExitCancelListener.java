/*
 * Dismisses DialogManager's exitDialog after click sound 10 and nulls the field; no other action
 * is taken.
 */
package com.jallatro.dialog;

import android.view.View;

import com.jallatro.sound.MusicPlayer;

final class ExitCancelListener implements View.OnClickListener {
	final DialogManager owner;

	ExitCancelListener(DialogManager dialogManager) {
		this.owner = dialogManager;
	}

	@Override
	public final void onClick(View paramView) {
		MusicPlayer.playEffect(10);
		this.owner.exitDialog.dismiss();
		this.owner.exitDialog = null;
	}
}
