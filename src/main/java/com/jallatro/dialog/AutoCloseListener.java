/*
 * Click listener tied to one DialogManager. At click time it plays effect 10 and then works on
 * whatever the owner's confirmDialog field holds at that moment.
 */
package com.jallatro.dialog;

import android.view.View;

import com.jallatro.newyear.EventConfig;
import com.jallatro.sound.MusicPlayer;

final class AutoCloseListener implements View.OnClickListener {
	final DialogManager owner;

	AutoCloseListener(DialogManager dialogManager) {
		this.owner = dialogManager;
	}

	@Override
	public final void onClick(View paramView) {
		MusicPlayer.playEffect(10);
		// Closes the word offer, then buys the selected word.
		this.owner.confirmDialog.dismiss();
		// Clearing the field after dismissing means the owner no longer holds the closed dialog.
		this.owner.confirmDialog = null;
		EventConfig.getInstance().buySelectedWord();
	}
}
