package com.jallatro.dialog;

import android.content.Context;
import android.view.View;

import com.jallatro.app.GameHub;

final class NoticeDialog extends ItemPushDialog {
	final DialogManager owner;

	NoticeDialog(DialogManager dialogManager, Context paramContext,
			View.OnClickListener paramOnClickListener1,
			View.OnClickListener paramOnClickListener2) {
		super(paramContext, paramOnClickListener1, paramOnClickListener2);
		this.owner = dialogManager;
	}

	@Override
	public final void dismiss() {
		// Effects are turned off before closing, and the owner's itemPushDialog reference is cleared
		// afterwards.
		GameHub.getInstance().effects.setPaused(false);
		super.dismiss();
		this.owner.itemPushDialog = null;
	}
}
