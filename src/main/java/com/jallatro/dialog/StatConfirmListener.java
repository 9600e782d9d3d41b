/*
 * Confirm handler of the pay dialog opened by showPayDialog. It closes and clears confirmDialog,
 * then reads back the purchaseType and purchaseIndex stored there. It posts a purchase event for
 * guns (type 3) or armor (type 4) and finally starts the purchase.
 */
package com.jallatro.dialog;

import android.view.View;

import com.jallatro.app.GameHub;
import com.jallatro.event.PlayerState;
import com.jallatro.sdk.MessagePoster;
import com.jallatro.sound.MusicPlayer;

final class StatConfirmListener implements View.OnClickListener {
	final DialogManager owner;

	StatConfirmListener(DialogManager dm) {
		owner = dm;
	}

	public final void onClick(View v) {
		MusicPlayer.playEffect(10);
		owner.confirmDialog.dismiss();
		owner.confirmDialog = null;

		// Used as an array index below, so for types 3 and 4 it must be within gunNames or
		// armorNames.
		int index = GameHub.getInstance().progress.purchaseIndex;

		if (3 == GameHub.getInstance().progress.purchaseType) {
			MessagePoster.postEvent("3", MessagePoster.gunNames[index], "1", "1");
			PlayerState.flush();
		} else if (4 == GameHub.getInstance().progress.purchaseType) {
			MessagePoster
					.postEvent("3", MessagePoster.armorNames[index], "1", "1");
		}
		// Charges the price, unlocks and equips; when short, addTickets asks for a recharge.
		GameHub.getInstance().progress.startPurchase(GameHub.getInstance().progress.purchaseType, index);
	}
}
