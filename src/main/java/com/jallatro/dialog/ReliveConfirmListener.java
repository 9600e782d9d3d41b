/*
 * Relive paid with tickets. Pending action 2 is set before addTickets(-5000, "relive") is tried.
 * On true, the event is posted, the action is reset to -1 and onRevive runs. On false, action 2
 * stays set and nothing else happens here.
 */
package com.jallatro.dialog;

import android.view.View;

import com.jallatro.app.GameHub;
import com.jallatro.recharge.RechargeManager;
import com.jallatro.sdk.MessagePoster;
import com.jallatro.sound.MusicPlayer;

final class ReliveConfirmListener implements android.view.View.OnClickListener
{

    ReliveConfirmListener(DialogManager dialogmanager)
    {
        owner = dialogmanager;
       
    }
    final DialogManager owner;

    @Override
    public void onClick(View view)
    {
       MusicPlayer.playEffect(10);
       RechargeManager.setPendingAction(2);
       if(GameHub.getInstance().progress.addTickets(-5000, "relive")){
           //普通打点信息统计
    	   MessagePoster.postEvent("3", "relive", "1", "0");
           RechargeManager.setPendingAction(-1);
    	   owner.onRevive();
       }
    }
}
