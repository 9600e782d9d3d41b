/*
 * Cancel handler for the non-VIP prompt. It only dismisses the prompt, leaving the login reward
 * unclaimed and its dialog open.
 */
package com.jallatro.ui.dialog;

import android.view.View;
import com.jallatro.app.GameHub;

final class VipCancelListener implements View.OnClickListener {
	final LoginRewardDialog owner;

	VipCancelListener(LoginRewardDialog l) {
		owner = l;
	}

	@Override
	public final void onClick(View v) {
		GameHub.getInstance().dialogs.dismiss();
	}
}
