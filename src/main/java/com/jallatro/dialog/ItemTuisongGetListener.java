/*
 * Plays the click sound, posts the "btn_ItemTuisong_GetItem" event, then asks RechargeManager for
 * recharge 14; the item push dialog is not dismissed here and stays open.
 */
package com.jallatro.dialog;

import android.view.View;

import com.jallatro.recharge.RechargeManager;
import com.jallatro.sdk.MessagePoster;
import com.jallatro.sound.MusicPlayer;

final class ItemTuisongGetListener implements View.OnClickListener {
	final DialogManager owner;

	ItemTuisongGetListener(DialogManager dialogManager) {
		this.owner = dialogManager;
	}

	@Override
	public final void onClick(View paramView) {
		MusicPlayer.playEffect(10);
		MessagePoster.postEvent("6", "btn_ItemTuisong_GetItem", "", "");
		RechargeManager.requestRecharge(14);
	}
}
