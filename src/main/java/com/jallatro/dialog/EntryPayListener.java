/*
 * Closes the confirm dialog and clears its field, then calls RankingManager.payEntry, which
 * charges the cost set by the last prepareEntry and starts the match if the charge succeeds.
 */
package com.jallatro.dialog;

import android.view.View;

import com.jallatro.sound.MusicPlayer;
import com.jallatro.ui.util.RankingManager;

final class EntryPayListener implements View.OnClickListener {
	final DialogManager owner;

	EntryPayListener(DialogManager dialogManager) {
		this.owner = dialogManager;
	}

	@Override
	public final void onClick(View paramView) {
		MusicPlayer.playEffect(10);
		this.owner.confirmDialog.dismiss();
		this.owner.confirmDialog = null;
		RankingManager.getInstance().payEntry();
	}
}
