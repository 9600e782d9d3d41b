/*
 * Accepts the update offer: dismisses and clears updateDialog, then starts the download through
 * the activity's UpdateGame with the upgrade title, size and app name. When upgradeContent is "1",
 * it then finishes the activity, logs out and ends the process.
 */
package com.jallatro.dialog;

import android.view.View;

import com.jallatro.pay.util.update.UpdateGame;
import com.jallatro.riskSnipe.assets.MainActivity;
import com.jallatro.riskSnipe.assets.R;
import com.jallatro.sound.MusicPlayer;
import com.jallatro.ui.util.RankingManager;

final class UpdateListener implements android.view.View.OnClickListener
{

    UpdateListener(DialogManager dialogmanager)
    {
        owner = dialogmanager;
       
    }
    final DialogManager owner;

    @Override
    public void onClick(View view)
    {
    	//确定按键音效
        MusicPlayer.playEffect(10);
        owner.updateDialog.dismiss();
        owner.updateDialog = null;
        UpdateGame updater = MainActivity.getCurrent().updater;
        updater.updateDownLoad(MainActivity.upgradeTitle, MainActivity.upgradeSize, MainActivity.appContext.getString(R.string.app_name));
        // The download call above runs before this check, so it is made whether or not the process
        // then exits.
        if(MainActivity.upgradeContent.equals("1")){
        	//结束游戏
            MainActivity.getCurrent().finish();
    		//登出
            RankingManager.getInstance().logOut();
            System.exit(0);
        }
    }
}
