/*
 * Item offer dialog that keeps the exit and get listeners until onCreate and binds them to their
 * buttons after inflating the layout. Neither button closes the dialog unless its listener does
 * so.
 */
package com.jallatro.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.jallatro.riskSnipe.assets.R;

/**
 * Item offer (recharge 14) with a get button and an exit button.
 */
public class ItemPushDialog extends Dialog {
	View.OnClickListener exitListener;
	View.OnClickListener getListener;

	public ItemPushDialog(Context context, View.OnClickListener exitListener,
			View.OnClickListener getListener) {
		super(context, R.style.FullScreenDialog);
		this.exitListener = exitListener;
		this.getListener = getListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.item_push_dialog);
		findViewById(R.id.item_push_get).setOnClickListener(getListener);
		findViewById(R.id.item_push_exit).setOnClickListener(exitListener);
	}
}
