/*
 * VIP button at 198,362 on PkIntroScreen. A click plays effect 10, posts event 11 with btn_PK_VIP
 * and stops the intro screen. It then opens VipDialog when GameConfig.firstRun is set and
 * boostActive is false; otherwise it sets needsRefresh and asks PkManager for the ranking.
 */
package com.jallatro.pk;

import com.jallatro.app.GameHub;
import com.jallatro.sdk.MessagePoster;
import com.jallatro.sound.MusicPlayer;
import com.jallatro.tools.GameConfig;
import com.jallatro.ui.dialog.VipDialog;
import game.ui.Button2;

final class PkVipButton extends Button2
{

    final PkIntroScreen owner;

    PkVipButton(PkIntroScreen pkintroscreen, String s)
    {
        super(s, 198F, 362F);
        owner = pkintroscreen;
    }

    @Override
    public final boolean canClick()
    {
        MusicPlayer.playEffect(10);
        MessagePoster.postEvent("11", "btn_PK_VIP", "", "");
        owner.stop();
        if(GameConfig.firstRun && !GameHub.getInstance().progress.boostActive)
        {
            VipDialog.getInstance().start();
        } else
        {
            GameHub.getInstance().progress.needsRefresh = true;
            PkManager.getInstance().requestRanking();
        }
        return true;
    }
}
