/*
 * Calls close() on confirmDialog rather than dismiss(), with no sound, then nulls the field;
 * close() is what DailyEndDialog overrides.
 */
package com.jallatro.dialog;

import android.view.View;

final class ClosePopupAltListener implements android.view.View.OnClickListener
{

    ClosePopupAltListener(DialogManager dialogmanager)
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
