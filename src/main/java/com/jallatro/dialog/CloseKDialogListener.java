/*
 * Plays effect 10, then dismisses the manager's timeUpDialog and clears the field. The field must
 * still hold the dialog at click time, or the dismiss call throws.
 */
package com.jallatro.dialog;

import android.view.View;

import com.jallatro.sound.MusicPlayer;

final class CloseKDialogListener implements android.view.View.OnClickListener
{

    CloseKDialogListener(DialogManager dialogmanager)
    {
        owner = dialogmanager;
       
    }
    final DialogManager owner;

    @Override
    public void onClick(View view)
    {
    	MusicPlayer.playEffect(10);
        
        // Closes the time-up dialog without buying a lucky bullet.
        owner.timeUpDialog.dismiss();
        owner.timeUpDialog = null;
       
    }
}
