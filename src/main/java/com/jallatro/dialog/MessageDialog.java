/*
 * A full-screen two-button message dialog: the constructor only stores texts and listeners, and
 * onCreate inflates the layout and applies them. The public shown flag becomes true in onCreate
 * and false in dismiss, so callers can tell whether the dialog is on screen.
 */
package com.jallatro.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jallatro.riskSnipe.assets.R;

public class MessageDialog extends Dialog{
	Context context;
	//title
	String title;
	//message
	TextView messageView;
	String message;
	//ok button
	Button confirmButton;
	String confirmText;
	View.OnClickListener confirmListener;
	//cancel button
	Button cancelButton;
	String cancelText;
	View.OnClickListener cancelListener;
	public boolean shown=false;
	
	@Override
	public void dismiss(){	
		super.dismiss();
		shown=false;
	}

	/**
	 * message, confirmText and cancelText should not be null, because onCreate calls replace and
	 * equals on the first two and puts all three into views.
	 */
	public MessageDialog(Context context, String title, String message,
			String confirmText, View.OnClickListener confirmListener,
			String cancelText, View.OnClickListener cancelListener) {
		super(context, R.style.FullScreenDialog);
		this.context = context;
		this.title = title;
		this.message = message;
		this.confirmText = confirmText;
		this.confirmListener = confirmListener;
		this.cancelText = cancelText;
		this.cancelListener = cancelListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.l_alert_dialog);
		
		//message
		messageView = (TextView) findViewById(R.id.exit_text);
		// Html.fromHtml treats plain newlines as spaces, so they become <br>; for example
		// "Exit?\nProgress is saved" shows on two lines.
		message = message.replace("\n", "<br>");
		messageView.setText(Html.fromHtml(message));
		
		//confirm button
		confirmButton = (Button) findViewById(R.id.exit_queding);
		confirmButton.setText(confirmText);
		confirmButton.setOnClickListener(confirmListener);
		if(confirmText.equals("")){
			// INVISIBLE keeps the button's space in the layout, so the cancel button does not
			// shift when the confirm label is empty.
			confirmButton.setVisibility(View.INVISIBLE);
		}
		shown=true;
		
		//cancel button
		cancelButton=(Button) findViewById(R.id.exit_cancel);
		cancelButton.setText(cancelText);
		cancelButton.setOnClickListener(cancelListener);
	}
}
