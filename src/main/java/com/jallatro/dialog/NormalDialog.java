/*
 * No-network dialog whose text is built in onCreate from a fixed prefix, the feature name picked
 * by kind, and a fixed suffix. Its close and settings buttons run the caller's listeners.
 */
package com.jallatro.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jallatro.riskSnipe.assets.R;

/**
 * No-network notice: close, or open the wireless settings. The kind names what needs the
 * network: 0 ranking match, 1 PK, 2 award, 3 New Year event.
 */
public class NormalDialog extends Dialog {
	/**
	 * The order of entries must match the kind values, since kind indexes this array directly.
	 */
	static final String[] features = { "排位赛", "PK", "圣诞大奖", "新春活动" };
	View.OnClickListener closeListener;
	View.OnClickListener settingsListener;
	/**
	 * Must be 0 to 3; any other value makes onCreate throw ArrayIndexOutOfBoundsException.
	 */
	int kind;

	public NormalDialog(Context context, View.OnClickListener closeListener,
			View.OnClickListener settingsListener, int kind) {
		super(context, R.style.FullScreenDialog);
		this.closeListener = closeListener;
		this.settingsListener = settingsListener;
		this.kind = kind;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.normal_dialog);
		TextView textView = (TextView) findViewById(R.id.normal_dialog_text);
		// For example, kind 1 puts the second entry, "PK", between the two fixed parts.
		textView.setText("参加" + features[kind]
				+ "需要连接网络，请开启网络后重试。");
		findViewById(R.id.normal_dialog_close).setOnClickListener(closeListener);
		findViewById(R.id.normal_dialog_settings).setOnClickListener(settingsListener);
	}
}
