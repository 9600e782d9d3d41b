/*
 * Confirm handler of the quit prompt from showExitConfirm. It closes and clears exitDialog,
 * initializes the billing SDK unless PubUtils.getIMSI returns 1, then passes the exit decision to
 * GameInterface.exit with an ExitCallback.
 */
package com.jallatro.dialog;

import android.view.View;

import cn.cmgame.billing.api.GameInterface;

import com.jallatro.app.GameHub;
import com.jallatro.pay.util.PubUtils;
import com.jallatro.riskSnipe.assets.MainActivity;
import com.jallatro.sound.MusicPlayer;

final class ExitClickListener2 implements View.OnClickListener {
	final DialogManager owner;

	ExitClickListener2(DialogManager dm) {
		owner = dm;
	}

	public final void onClick(View v) {
		MusicPlayer.playEffect(10);
		owner.exitDialog.dismiss();
		owner.exitDialog = null;

		if (PubUtils.getIMSI(GameHub.getActivity()) != 1)
			GameInterface.initializeApp(MainActivity.getCurrent());

		// Any exception from the exit call is swallowed, leaving the app running with the prompt
		// already closed.
		try {
			GameInterface.exit(MainActivity.getAppContext(),
					new ExitCallback(this));
		} catch (Exception ignored) {
		}
	}
}
