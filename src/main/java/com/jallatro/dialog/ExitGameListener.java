/*
 * Handles the exit choice of the update dialog by dismissing and clearing updateDialog. When
 * MainActivity.upgradeContent is "1", it also finishes the activity, logs out of ranking and ends
 * the process with System.exit(0). Otherwise play simply continues. upgradeContent must be
 * non-null.
 */
package com.jallatro.dialog;

import android.view.View;

import com.jallatro.riskSnipe.assets.MainActivity;
import com.jallatro.sound.MusicPlayer;
import com.jallatro.ui.util.RankingManager;

final class ExitGameListener
    implements android.view.View.OnClickListener
{

    ExitGameListener(DialogManager dialogmanager)
    {
        owner = dialogmanager;
    }

    @Override
    public void onClick(View view)
    {
    	//确定按键音效
        MusicPlayer.playEffect(10);
        owner.updateDialog.dismiss();
        owner.updateDialog = null;
        if(MainActivity.upgradeContent.equals("1")){
        	//结束游戏
            MainActivity.getCurrent().finish();
    		//登出
            RankingManager.getInstance().logOut();
            System.exit(0);
        }
    }

    final DialogManager owner;
}
