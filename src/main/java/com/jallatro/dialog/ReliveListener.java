/*
 * Declines the relive by calling onGameEnd on the manager first. It then posts the relive event
 * with last value "1", where ReliveConfirmListener sends "0".
 */
package com.jallatro.dialog;

import android.view.View;

import com.jallatro.sdk.MessagePoster;

final class ReliveListener implements android.view.View.OnClickListener
{

    ReliveListener(DialogManager dialogmanager)
    {
        owner = dialogmanager;
       
    }
    final DialogManager owner;

    @Override
    public void onClick(View view)
    {
       owner.onGameEnd();
       //普通打点信息统计
   	   MessagePoster.postEvent("3", "relive", "1", "1");
    }
}
