/*
 * Plays effect 10, posts a btn_Tuisong_GetItem event, and requests recharge 14. It dismisses no
 * dialog and changes no dialog field.
 */
package com.jallatro.dialog;

import android.view.View;

import com.jallatro.recharge.RechargeManager;
import com.jallatro.sdk.MessagePoster;
import com.jallatro.sound.MusicPlayer;

final class GetItemListener implements android.view.View.OnClickListener
{

    GetItemListener(DialogManager dialogmanager)
    {
        owner = dialogmanager;
       
    }
    final DialogManager owner;

    @Override
    public void onClick(View view)
    {
    	MusicPlayer.playEffect(10);
    	//推送信息统计
    	MessagePoster.postEvent("6", "btn_Tuisong_GetItem", "", "");
    	//支付道具
    	RechargeManager.requestRecharge(14);
    }
}
