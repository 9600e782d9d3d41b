/*
 * Plays effect 10 and sends GameHub message 303 before dismissing the manager's confirmDialog and
 * clearing its field.
 */
package com.jallatro.dialog;

import android.view.View;

import com.jallatro.app.GameHub;
import com.jallatro.sound.MusicPlayer;

final class ConfirmCloseListener implements android.view.View.OnClickListener
{
	ConfirmCloseListener(DialogManager dialogmanager)
    {
        owner = dialogmanager;
       
    }
    
    final DialogManager owner;

    @Override
    public void onClick(View view)
    {
    	MusicPlayer.playEffect(10);
        GameHub.sendMessage(303);
        owner.confirmDialog.dismiss();
        owner.confirmDialog = null;
    }
    
}
