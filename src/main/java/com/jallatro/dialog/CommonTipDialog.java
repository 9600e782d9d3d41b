/*
 * Full-screen tip dialog whose constructor only stores the text, the two click listeners and a
 * mode. onCreate inflates the layout, fills in the text and binds the listeners. The buttons run
 * the caller's listeners directly, so any closing of the dialog is left to them.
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
 * Tip with one button (mode 1) or with a confirm and a cancel button (mode 3).
 */
public class CommonTipDialog extends Dialog {
	String message;
	View.OnClickListener confirmListener;
	View.OnClickListener cancelListener;
	/**
	 * Only 1 hides the cancel button; any other value shows both buttons.
	 */
	int mode;

	public CommonTipDialog(Context context, String message,
			View.OnClickListener confirmListener, View.OnClickListener cancelListener, int mode) {
		super(context, R.style.FullScreenDialog);
		this.message = message;
		this.confirmListener = confirmListener;
		this.cancelListener = cancelListener;
		this.mode = mode;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_tip_dialog);
		TextView textView = (TextView) findViewById(R.id.common_tip_text);
		textView.setText(message);
		findViewById(R.id.common_tip_ok).setOnClickListener(confirmListener);
		Button cancelButton = (Button) findViewById(R.id.common_tip_cancel);
		// The cancel listener is bound even in mode 1, where the button is then hidden.
		cancelButton.setOnClickListener(cancelListener);
		if (mode == 1)
			cancelButton.setVisibility(View.GONE);
	}
}
