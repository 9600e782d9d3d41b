/*
 * Timer callback on the Timer's own thread that only posts a new CountdownRunnable to the UI
 * thread, where dialog views may be changed.
 */
package com.jallatro.dialog;

import com.jallatro.riskSnipe.assets.MainActivity;

import java.util.TimerTask;

final class CountdownTask extends TimerTask
{

    CountdownTask(DailyEndDialog dailyenddialog)
    {
        owner = dailyenddialog;
    }

    @Override
    public void run()
    {
        MainActivity.getCurrent().runOnUiThread(new CountdownRunnable(this));
    }

    final DailyEndDialog owner;
}
