/*
 * Three-button message dialog: onCreate fills the "more" layout with the message rendered as HTML
 * and wires the confirm, more and cancel buttons to their listeners. The no-argument constructor
 * sets no fields, so message and confirmText must be assigned beforehand or onCreate fails on
 * null. shown is true from onCreate until dismiss.
 */
package com.jallatro.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jallatro.riskSnipe.assets.R;

/**
 * 3 button dialog.
 *
 */
public final class MultiButtonDialog extends Dialog{
	//message
	String message;
	//button 1
	String confirmText;
	//button 3
	String cancelText;
	//button 2
	String moreText;
	TextView messageView;
	Button confirmButton;
	Button cancelButton;
	Button moreButton;
	View.OnClickListener confirmListener;
	View.OnClickListener cancelListener;
	View.OnClickListener moreListener;
	public boolean shown;

	@Override
	public final void dismiss(){
		super.dismiss();
		shown = false;
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.l_alert_dialog_more);
		
		//message
		messageView = (TextView) findViewById(R.id.exit_more_text);
		// Newlines become <br> so the HTML rendering keeps line breaks, which fromHtml would
		// otherwise fold into spaces.
		message = message.replace("\n", "<br>");
		messageView.setText(Html.fromHtml(message));
		
		//confirm button
		confirmButton = (Button) findViewById(R.id.exit_more_queding);
		confirmButton.setText(confirmText);
		confirmButton.setOnClickListener(confirmListener);
		// Only the confirm button hides on an empty label; the more and cancel buttons stay
		// visible whatever their text.
		if(confirmText.equals("")){
			confirmButton.setVisibility(View.INVISIBLE);
		}
		shown=true;
		
		//more button
		moreButton = (Button) findViewById(R.id.exit_more_more);
		moreButton.setText(moreText);
		moreButton.setOnClickListener(moreListener);
		
		//cancel button
		cancelButton = (Button) findViewById(R.id.exit_more_cancel);
		cancelButton.setText(cancelText);
		cancelButton.setOnClickListener(cancelListener);
	}

	protected MultiButtonDialog() {
		super(null);
	}
}
