package com.jallatro.dialog;

import android.view.View;

import com.jallatro.app.GameHub;
import com.jallatro.sound.MusicPlayer;

final class ReturnToMenuListener implements android.view.View.OnClickListener
{

    ReturnToMenuListener(DialogManager dialogmanager)
    {
        owner = dialogmanager;
       
    }
    final DialogManager owner;

    @Override
    public void onClick(View view)
    {
    	//点击音效
    	MusicPlayer.playEffect(10);
        // fireLucky(1) buys one lucky bullet before the dialog closes. TimeUpDialog.dismiss already
        // clears timeUpDialog as well.
        GameHub.getInstance().progress.fireLucky(1);
        //关闭对话框
        owner.timeUpDialog.dismiss();
        owner.timeUpDialog = null;
        
       
    }
}
