/*
 * Closes the name-entry dialog and clears nicknameDialog, so showNameInput or showPhoneInput can
 * open it again.
 */
package com.jallatro.dialog;

import android.view.View;

final class CloseNicknameListener implements View.OnClickListener {
	final DialogManager owner;

	CloseNicknameListener(DialogManager dm) {
		owner = dm;
	}

	public final void onClick(View v) {
		owner.nicknameDialog.dismiss();
		owner.nicknameDialog = null;
	}
}
