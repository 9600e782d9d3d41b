/*
 * Two-button dialog using R.style.FullScreenDialog. The constructor only stores the confirm and
 * exit handlers. onCreate inflates the layout and attaches them to the two buttons, because those
 * buttons exist only after setContentView. A null handler leaves its button with no action.
 */
package com.jallatro.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.jallatro.riskSnipe.assets.R;

public class ConfirmDialog extends Dialog{
	Context context;
	Button confirmButton;
	Button exitButton;
	View.OnClickListener confirmListener = null;
	View.OnClickListener exitListener = null;
	
	public ConfirmDialog(Context context,View.OnClickListener onClickListener1,View.OnClickListener onClickListener2) {
		super(context, R.style.FullScreenDialog);
		this.context = context;
		this.confirmListener = onClickListener1;
		this.exitListener = onClickListener2;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notic_luckybullet_less);
		confirmButton = (Button)this.findViewById(R.id.normal_luckybullet_queding);
		confirmButton.setOnClickListener(confirmListener);
		exitButton = (Button)this.findViewById(R.id.normaltext_exit);
		exitButton.setOnClickListener(exitListener);
	}
}
