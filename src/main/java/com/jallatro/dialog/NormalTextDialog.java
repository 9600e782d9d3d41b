/*
 * Two-button text dialog that stores its text and listeners, then in onCreate picks one of two
 * layouts by kind. The buttons are looked up by ids that both layouts share. The message can be
 * changed after creation through setMessage, and close is a plain dismiss.
 */
package com.jallatro.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jallatro.riskSnipe.assets.R;

/**
 * Full-screen dialog with a text and two buttons. Without a kind it is a purchase prompt on the
 * buy layout.
 */
public class NormalTextDialog extends Dialog {
	String message;
	TextView messageView;
	Button confirmButton;
	Button cancelButton;
	View.OnClickListener confirmListener;
	View.OnClickListener cancelListener;
	int kind;

	public NormalTextDialog(Context context, String message,
			View.OnClickListener confirmListener, View.OnClickListener cancelListener) {
		// (byte) 1 widens to int 1, which is the value onCreate tests for.
		this(context, message, confirmListener, cancelListener, (byte) 1);
	}

	public NormalTextDialog(Context context, String message,
			View.OnClickListener confirmListener, View.OnClickListener cancelListener, int kind) {
		super(context, R.style.FullScreenDialog);
		this.message = message;
		this.confirmListener = confirmListener;
		this.cancelListener = cancelListener;
		this.kind = kind;
	}

	public void close() {
		dismiss();
	}

	public void setMessage(String message) {
		// The text is stored even before onCreate, so onCreate shows the latest message; once the
		// view exists, it is updated at once.
		this.message = message;
		if (messageView != null)
			messageView.setText(message);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Any kind other than 1 gets the plain text layout.
		if (kind == 1) {
			setContentView(R.layout.l_alart_buy_dialog);
			messageView = (TextView) findViewById(R.id.l_alart_buy_dialog_text);
		} else {
			setContentView(R.layout.normal_text_dialog);
			messageView = (TextView) findViewById(R.id.normal_text_message);
		}
		messageView.setText(message);
		// Both layouts must contain exit_queding and exit_cancel, because this lookup does not
		// depend on kind.
		confirmButton = (Button) findViewById(R.id.exit_queding);
		confirmButton.setOnClickListener(confirmListener);
		cancelButton = (Button) findViewById(R.id.exit_cancel);
		cancelButton.setOnClickListener(cancelListener);
	}
}
