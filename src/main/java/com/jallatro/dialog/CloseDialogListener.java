/*
 * Plays effect 10, sends GameHub message 303, then dismisses the manager's confirmDialog and nulls
 * the field. The dialog must still be set when the button is clicked.
 */
package com.jallatro.dialog;

import android.view.View;

import com.jallatro.app.GameHub;
import com.jallatro.sound.MusicPlayer;

final class CloseDialogListener implements android.view.View.OnClickListener
{

    CloseDialogListener(DialogManager dialogmanager)
    {
        owner = dialogmanager;
       
    }
    final DialogManager owner;

    @Override
    public void onClick(View view)
    {
    	//点击音效
    	MusicPlayer.playEffect(10);
       GameHub.sendMessage(303);
        owner.confirmDialog.dismiss();
        owner.confirmDialog = null;
       
       
    }
}
