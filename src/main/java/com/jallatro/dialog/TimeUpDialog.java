/*
 * ConfirmDialog whose dismiss also calls System.gc() and clears owner.timeUpDialog. Any path that
 * dismisses it therefore leaves the manager without a reference.
 */
package com.jallatro.dialog;

import android.content.Context;

final class TimeUpDialog extends ConfirmDialog
{

    TimeUpDialog(DialogManager dialogmanager, Context context, android.view.View.OnClickListener onclicklistener, android.view.View.OnClickListener onclicklistener1)
    {
        super(context, onclicklistener, onclicklistener1);
        owner = dialogmanager;
    }

    @Override
    public final void dismiss()
    {
    	super.dismiss();
    	System.gc();
		owner.timeUpDialog = null;
    }

    final DialogManager owner;
}
