/*
 * Shows a message with no buttons and posts itself on its text view. After the manager's delay,
 * run closes it.
 */
package com.jallatro.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.jallatro.app.GameHub;
import com.jallatro.riskSnipe.assets.R;

/**
 * Message with no button that closes itself after the manager's delayMillis.
 */
public class CountdownDialog extends Dialog implements Runnable {
	String message;
	TextView messageView;

	public CountdownDialog(Context context, String message) {
		super(context, R.style.FullScreenDialog);
		this.message = message;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.countdown_dialog);
		messageView = (TextView) findViewById(R.id.countdown_text);
		messageView.setText(message);
		// The delay is read once, when the dialog is created, so a later change to delayMillis
		// does not affect a dialog already showing.
		messageView.postDelayed(this, GameHub.getInstance().dialogs.delayMillis);
	}

	@Override
	public void run() {
		// The check skips dismiss when the dialog was closed before the delay ran out.
		if (isShowing())
			dismiss();
	}
}
