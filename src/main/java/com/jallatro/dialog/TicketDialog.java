/*
 * A NormalTextDialog tied to a DialogManager whose dismiss may settle the LotteryBox before the
 * dialog closes.
 */
package com.jallatro.dialog;

import android.content.Context;
import android.view.View;

import com.jallatro.app.GameHub;
import com.jallatro.tools.GameConfig;
import com.jallatro.ui.dialog.LotteryBox;

final class TicketDialog extends NormalTextDialog {
	final DialogManager owner;

	TicketDialog(DialogManager dialogManager, Context paramContext,
			String paramString, View.OnClickListener paramOnClickListener1,
			View.OnClickListener paramOnClickListener2) {
		super(paramContext, paramString, paramOnClickListener1,
				paramOnClickListener2, (byte) 0);
		this.owner = dialogManager;
	}

	@Override
	public final void dismiss() {
		// Settles only in game mode 17 when column 1 of config row 0 parses to zero or less, for
		// example "0"; settle runs before super.dismiss.
		if ((Integer.parseInt(GameHub.getInstance().progress
				.findConfigRow(0)[1]) <= 0) && (GameConfig.gameMode == 17)) {
			LotteryBox.getInstance().settle();
		}
		super.dismiss();
	}
}
