/*
 * Closes the no-network dialog and clears DialogManager's reference to it. If the player was in a
 * ranking match and the match intro screen is still running, it also leaves that screen.
 */
package com.jallatro.dialog;

import android.view.View;

import com.jallatro.app.GameHub;
import com.jallatro.sound.MusicPlayer;
import com.jallatro.ui.util.MatchIntroScreen;

final class MatchConfirmListener implements View.OnClickListener {
	final DialogManager owner;

	MatchConfirmListener(DialogManager dialogManager) {
		this.owner = dialogManager;
	}

	@Override
	public final void onClick(View paramView) {
		MusicPlayer.playEffect(10);
		owner.noNetworkDialog.dismiss();
		owner.noNetworkDialog = null;
		if ((GameHub.getInstance().progress.inRankingMatch) && (MatchIntroScreen.getInstance().isRunning())) {
			MatchIntroScreen.getInstance().exitScreen();
		}
	}
}
