/*
 * Full-screen input dialog with a text field and buy and cancel buttons wired to the listeners
 * passed in. In mode 1 onCreate swaps the container background and sets a phone-number hint; any
 * other mode keeps the layout's defaults. The text field is kept in a static field so getInputText
 * can read it without an instance, which means it reflects whichever NameDialog ran onCreate last.
 */
package com.jallatro.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.jallatro.riskSnipe.assets.R;

/**
 * 输入姓名 Dialog.
 */
public final class NameDialog extends Dialog {
	
	Button cancelButton;
	Button buyButton;
	Context context;
	View.OnClickListener buyListener,cancelListener;
	
	private byte mode=0;//0:输入姓名，道具购买；1:输入手机号码，话费充值
	static EditText nameInput;
	LinearLayout container;

	public NameDialog(Context context, View.OnClickListener buyListener,
			View.OnClickListener cancelListener,byte mode) {
		super(context, R.style.FullScreenDialog);
		this.mode=mode;
		
		this.context = context;
		this.buyListener = buyListener;
		this.cancelListener = cancelListener;
		
	}
	public static String getInputText()
	{
		// Throws NullPointerException if called before any NameDialog has run onCreate, since
		// nameInput is still null then.
		return nameInput.getText().toString();
	}


	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.name);

		nameInput = (EditText) findViewById(R.id.i_alert_main_name);
		
		container=(LinearLayout) findViewById(R.id.name_dialog);
		//代表充值话费，要修改背景和hint
		if(1 == mode)
		{
			// These null checks let the layout lack the container or the input without failing.
			if(container!=null)
			{
				Drawable drawable = getContext().getResources()	.getDrawable(R.drawable.phonech_back);
				container.setBackgroundDrawable(drawable);
			}
			if(nameInput != null)
			{
				nameInput.setHint("请输入手机号码...");
			}
		}

		// buy button
		buyButton = (Button) findViewById(R.id.i_alert_main_buy);
		buyButton.setOnClickListener(buyListener);

		// cancel button
		cancelButton = (Button) findViewById(R.id.i_alert_main_quxiao);
		cancelButton.setOnClickListener(cancelListener);
	}
}
