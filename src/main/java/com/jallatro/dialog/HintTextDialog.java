/*
 * Full-screen dialog with no content of its own; it only applies the FullScreenDialog style.
 */
package com.jallatro.dialog;

import android.app.Dialog;
import android.content.Context;

import com.jallatro.riskSnipe.assets.R;

public class HintTextDialog extends Dialog {
	public HintTextDialog(Context context) {
		super(context, R.style.FullScreenDialog);
	}
}
