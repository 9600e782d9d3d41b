/*
 * Confirm handler for the non-VIP prompt shown by LoginRewardDialog. It opens VipDialog and then
 * dismisses the prompt.
 */
package com.jallatro.ui.dialog;

import android.view.View;
import com.jallatro.app.GameHub;

final class VipBuyListener implements View.OnClickListener {
	final LoginRewardDialog owner;

	VipBuyListener(LoginRewardDialog l) {
		owner = l;
	}

	@Override
	public final void onClick(View v) {
		VipDialog.getInstance().start();
		GameHub.getInstance().dialogs.dismiss();
	}
}
