/*
 * Dismisses the nickname dialog and nulls DialogManager's field; unlike its siblings, it plays no
 * click sound.
 */
package com.jallatro.dialog;

import android.view.View;

final class NicknameCancelListener implements View.OnClickListener {
	final DialogManager owner;

	NicknameCancelListener(DialogManager dialogManager) {
		this.owner = dialogManager;
	}

	@Override
	public final void onClick(View paramView) {
		this.owner.nicknameDialog.dismiss();
		this.owner.nicknameDialog = null;
	}
}
