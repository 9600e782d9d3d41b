/*
 * Full-screen notice that inflates its layout and binds the caller's listener to the OK button.
 * Closing the dialog is left to that listener.
 */
package com.jallatro.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.jallatro.riskSnipe.assets.R;

/**
 * Tells the player that lucky bullets were given; one OK button.
 */
public class GiveLuckyBulletDialog extends Dialog {
	View.OnClickListener confirmListener;

	public GiveLuckyBulletDialog(Context context, View.OnClickListener confirmListener) {
		super(context, R.style.FullScreenDialog);
		// Kept until onCreate, because the button exists only once the layout has been inflated.
		this.confirmListener = confirmListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.give_lucky_bullet_dialog);
		findViewById(R.id.lucky_bullet_ok).setOnClickListener(confirmListener);
	}
}
