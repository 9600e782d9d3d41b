/*
 * Closes the manager's confirmDialog through close(), not dismiss(), plays no sound, and clears
 * the field afterwards.
 */
package com.jallatro.dialog;

import android.view.View;

final class ClosePopupListener implements android.view.View.OnClickListener
{

    ClosePopupListener(DialogManager dialogmanager)
    {
        owner = dialogmanager;
       
    }
    final DialogManager owner;

    @Override
    public void onClick(View view)
    {
       owner.confirmDialog.close();
       owner.confirmDialog = null;
       
    }
}
