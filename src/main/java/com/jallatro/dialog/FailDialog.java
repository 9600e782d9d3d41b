/*
 * Stores four click listeners and a reason index. onCreate then shows the reason text and binds
 * each listener to its own button. The item views are kept in fields so the owner can show or hide
 * the offer after creation. Those fields stay null until onCreate has run.
 */
package com.jallatro.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jallatro.riskSnipe.assets.R;
import com.jallatro.tools.GameConfig;

/**
 * Stage-failed dialog: give up, relive, and the item offer (itemView holding pushItemView).
 * The type indexes GameConfig.failReasons, as sent with handler codes 100 to 106.
 */
public class FailDialog extends Dialog {
	View.OnClickListener giveUpListener;
	View.OnClickListener reliveListener;
	View.OnClickListener pushExitListener;
	View.OnClickListener pushGetListener;
	/**
	 * Must be a valid index into GameConfig.failReasons, or onCreate throws.
	 */
	int type;
	View itemView;
	View pushItemView;

	public FailDialog(Context context, View.OnClickListener giveUpListener,
			View.OnClickListener reliveListener, View.OnClickListener pushExitListener,
			View.OnClickListener pushGetListener, int type) {
		super(context, R.style.FullScreenDialog);
		this.giveUpListener = giveUpListener;
		this.reliveListener = reliveListener;
		this.pushExitListener = pushExitListener;
		this.pushGetListener = pushGetListener;
		this.type = type;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fail_dialog);
		TextView reasonView = (TextView) findViewById(R.id.fail_reason);
		reasonView.setText(GameConfig.failReasons[type]);
		findViewById(R.id.fail_giveup).setOnClickListener(giveUpListener);
		findViewById(R.id.fail_relive).setOnClickListener(reliveListener);
		// These lookups come after setContentView, because before it findViewById finds nothing.
		itemView = findViewById(R.id.fail_item);
		pushItemView = findViewById(R.id.fail_push);
		findViewById(R.id.fail_push_get).setOnClickListener(pushGetListener);
		findViewById(R.id.fail_push_exit).setOnClickListener(pushExitListener);
	}
}
