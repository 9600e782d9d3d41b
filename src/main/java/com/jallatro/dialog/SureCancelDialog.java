/*
 * Update prompt that stores a version text and two listeners. In onCreate it builds the question
 * around the version and binds the update and exit buttons.
 */
package com.jallatro.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jallatro.riskSnipe.assets.R;

/**
 * Update prompt for a new version: update or exit.
 */
public class SureCancelDialog extends Dialog {
	/**
	 * Inserted into the text unchanged; a null version shows as "null".
	 */
	String version;
	View.OnClickListener updateListener;
	View.OnClickListener exitListener;

	public SureCancelDialog(Context context, String version,
			View.OnClickListener updateListener, View.OnClickListener exitListener) {
		super(context, R.style.FullScreenDialog);
		this.version = version;
		this.updateListener = updateListener;
		this.exitListener = exitListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sure_cancel_dialog);
		TextView textView = (TextView) findViewById(R.id.sure_cancel_text);
		textView.setText("发现新版本" + version + "，是否更新？");
		findViewById(R.id.sure_cancel_update).setOnClickListener(updateListener);
		// Neither button dismisses the dialog by itself; that is left to the listeners.
		findViewById(R.id.sure_cancel_exit).setOnClickListener(exitListener);
	}
}
