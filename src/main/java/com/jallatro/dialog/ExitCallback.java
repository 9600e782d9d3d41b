/*
 * Receives the result of the billing SDK's exit prompt started by ExitClickListener2. Cancel only
 * plays effect 10. Confirm plays it, finishes the current activity, logs out of rankings and ends
 * the process with System.exit(0).
 */
package com.jallatro.dialog;

import cn.cmgame.billing.api.GameInterface;

import com.jallatro.riskSnipe.assets.MainActivity;
import com.jallatro.sound.MusicPlayer;
import com.jallatro.ui.util.RankingManager;

final class ExitCallback implements GameInterface.GameExitCallback {
	final ExitClickListener2 parent;

	ExitCallback(ExitClickListener2 ecl2) {
		parent = ecl2;
	}

	public final void onCancelExit() {
		MusicPlayer.playEffect(10);
	}

	public final void onConfirmExit() {
		MusicPlayer.playEffect(10);
		MainActivity.getCurrent().finish();
		RankingManager.getInstance();
		RankingManager.logOut();
		System.exit(0);
	}
}
