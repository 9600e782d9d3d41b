/*
 * Handles the exit button of the item push dialog: plays the click sound, posts event
 * "btn_ItemTuisong_ExitItem" and dismisses owner.itemPushDialog. Unlike most listeners here, it
 * leaves the itemPushDialog field itself untouched.
 */
package com.jallatro.dialog;

import android.view.View;

import com.jallatro.sdk.MessagePoster;
import com.jallatro.sound.MusicPlayer;

final class ItemTuisongExitListener implements View.OnClickListener {
	final DialogManager owner;

	ItemTuisongExitListener(DialogManager dialogManager) {
		this.owner = dialogManager;
	}

	@Override
	public final void onClick(View paramView) {
		MusicPlayer.playEffect(10);
		// The exit event is posted first, then itemPushDialog is dismissed.
		MessagePoster.postEvent("6", "btn_ItemTuisong_ExitItem", "", "");
		this.owner.itemPushDialog.dismiss();
	}
}
