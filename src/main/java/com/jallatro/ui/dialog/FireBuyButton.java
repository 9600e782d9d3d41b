package com.jallatro.ui.dialog;

import com.jallatro.app.GameHub;
import com.jallatro.sound.MusicPlayer;
import com.jallatro.sdk.MessagePoster;
import game.ui.Button2;

final class FireBuyButton extends Button2 {
	final FireGunDialog owner;

	FireBuyButton(FireGunDialog ngdx, String thumbTextureName) {
		super(thumbTextureName, 289.0F, 292.0F);

		owner = ngdx;
	}

	@Override
	public final boolean canClick() {
		MusicPlayer.playEffect(10);
		// Disables all three buttons, then buys weapon kind 3 at the dialog's level; equipping it
		// runs FireGunDialog.refresh(), which enables them again.
		owner.buyButton.setEnabled(false);
		owner.closeButton.setEnabled(false);
		owner.goButton.setEnabled(false);
		GameHub.getInstance().progress.startPurchase(3,
				this.owner.gunLevel);

		MessagePoster.postEvent("6", "btn_TS_UseGuns" + this.owner.gunLevel,
				"", "");

		return true;
	}
}
