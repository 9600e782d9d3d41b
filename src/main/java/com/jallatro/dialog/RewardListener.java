/*
 * Resets the gold-shortage state, dismisses and clears exitDialog, and in game mode 17 tells
 * LotteryBox the purchase failed. Finally it reports a payment result of false for the reward type
 * and count fixed at construction.
 */
package com.jallatro.dialog;

import android.view.View;

import com.jallatro.recharge.RechargeManager;
import com.jallatro.sound.MusicPlayer;
import com.jallatro.tools.GameConfig;
import com.jallatro.ui.dialog.LotteryBox;

final class RewardListener implements android.view.View.OnClickListener
{

    RewardListener(DialogManager dialogmanager, int i, int j)
    {
        owner = dialogmanager;
        rewardType = i;
        rewardCount = j;
    }

    @Override
    public void onClick(View view)
    {
        MusicPlayer.playEffect(10);
        RechargeManager.resetGoldShortage();
        owner.exitDialog.dismiss();
        owner.exitDialog = null;
        if(GameConfig.gameMode == 17){
        LotteryBox.getInstance().onPurchaseFail();
        }
        RechargeManager.onPayResult(rewardType, false, rewardCount);
    }

    final DialogManager owner;
    final int rewardType;
    final int rewardCount;
}
