/*
 * Plays the click sound and posts a btn_Tuisong_ExitItem event. It then makes the failDialog's
 * pushItemView INVISIBLE (4), leaving failDialog itself open.
 */
package com.jallatro.dialog;

import android.view.View;

import com.jallatro.sdk.MessagePoster;
import com.jallatro.sound.MusicPlayer;

final class HideItemListener implements android.view.View.OnClickListener
{

    HideItemListener(DialogManager dialogmanager)
    {
        owner = dialogmanager;
       
    }
    final DialogManager owner;

    @Override
    public void onClick(View view)
    {
    	//按键音效
    	MusicPlayer.playEffect(10);
    	//统计信息收集
    	MessagePoster.postEvent("6", "btn_Tuisong_ExitItem", "", "");
        owner.failDialog.pushItemView.setVisibility(4);
    }
}
