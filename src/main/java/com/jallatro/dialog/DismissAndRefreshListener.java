/*
 * After click sound 10, closes and forgets the owner's confirmDialog, then calls
 * LotteryBox.getInstance().startReveal() as the last step.
 */
package com.jallatro.dialog;

import android.view.View;

import com.jallatro.sound.MusicPlayer;
import com.jallatro.ui.dialog.LotteryBox;

final class DismissAndRefreshListener implements View.OnClickListener {
	final DialogManager owner;

	DismissAndRefreshListener(DialogManager dialogManager) {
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
