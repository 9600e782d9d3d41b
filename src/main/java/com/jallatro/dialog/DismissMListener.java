/*
 * Dismisses the manager's promptDialog on click, with no sound, and leaves the promptDialog field
 * set.
 */
package com.jallatro.dialog;

import android.view.View;

final class DismissMListener implements android.view.View.OnClickListener
{

    DismissMListener(DialogManager dialogmanager)
    {
        owner = dialogmanager;
       
    }
    final DialogManager owner;

    @Override
    public void onClick(View view)
    {
    	owner.promptDialog.dismiss();
    }
}
