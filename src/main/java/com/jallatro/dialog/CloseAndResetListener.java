/*
 * Closes the manager's confirmDialog with a click sound, nulls the field, and only then clears the
 * EventConfig selection.
 */
package com.jallatro.dialog;

import android.view.View;

import com.jallatro.sound.MusicPlayer;
import com.jallatro.newyear.EventConfig;

final class CloseAndResetListener implements android.view.View.OnClickListener {
	CloseAndResetListener(DialogManager dialogmanager) {
		owner = dialogmanager;
	}

	final DialogManager owner;

	@Override
	public void onClick(View view) {

		MusicPlayer.playEffect(10);
		owner.confirmDialog.dismiss();
		owner.confirmDialog = null;
		EventConfig.getInstance().clearSelection();
	}
}
