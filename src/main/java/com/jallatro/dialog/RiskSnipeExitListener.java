/*
 * Dismisses and forgets DialogManager's noNetworkDialog after click sound 10, then calls
 * MainActivity.openWirelessSettings.
 */
package com.jallatro.dialog;

import android.view.View;

import com.jallatro.riskSnipe.assets.MainActivity;
import com.jallatro.sound.MusicPlayer;

final class RiskSnipeExitListener implements View.OnClickListener {
	final DialogManager owner;

	RiskSnipeExitListener(DialogManager dialogManager) {
		this.owner = dialogManager;
	}

	@Override
	public final void onClick(View paramView) {
		MusicPlayer.playEffect(10);
		this.owner.noNetworkDialog.dismiss();
		this.owner.noNetworkDialog = null;
		MainActivity.openWirelessSettings();
	}
}
