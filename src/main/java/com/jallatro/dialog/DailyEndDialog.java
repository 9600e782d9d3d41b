/*
 * Message dialog that counts down before returning to scene 3. onCreate schedules a CountdownTask
 * every second after a one-second delay. Each tick updates or closes the manager's confirmDialog
 * through CountdownRunnable. close() tears down the related dialogs and help mode, then switches
 * scene before the base close.
 */
package com.jallatro.dialog;

import android.content.Context;
import android.os.Bundle;

import com.jallatro.app.GameHub;
import com.jallatro.scene.SceneManager;
import app.touch.TouchDispatcher;

import java.util.Timer;
import java.util.TimerTask;

final class DailyEndDialog extends NormalTextDialog
{

    DailyEndDialog(DialogManager dialogmanager, Context context, String s, android.view.View.OnClickListener onclicklistener, android.view.View.OnClickListener onclicklistener1)
    {
        super(context, s, onclicklistener, onclicklistener1, '\0');
        countdown = 10;
        timer = new Timer();
        timerTask = new CountdownTask(this);
        owner = dialogmanager;
    }

    @Override
    public final void close()
    {
        // Cancelling first stops any further ticks. Timer.cancel has no effect when called again,
        // so reaching here after CountdownRunnable already cancelled is harmless.
        timer.cancel();
        if(owner.itemPushDialog != null)
        {
            owner.itemPushDialog.dismiss();
            owner.itemPushDialog = null;
        }
        if(owner.failDialog != null)
        {
            owner.failDialog.dismiss();
            owner.failDialog = null;
        }
        // If help mode is active, it is switched off, touch input is re-enabled and helpIndex is
        // reset to 0 before the scene changes.
        game.ui.SceneManager.getInstance().clear();
        if(GameHub.getInstance().gameScene.helpMode)
        {
            GameHub.getInstance().gameScene.helpMode = false;
            TouchDispatcher.getInstance().setEnabled(true);
            GameHub.getInstance().gameScene.helpIndex = 0;
            
        }
        SceneManager.setScene((byte)3);
        super.close();
    }

    @Override
    protected final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // A TimerTask can be scheduled only once, so this relies on onCreate running once for each
        // dialog instance.
        timer.schedule(timerTask, 1000L, 1000L);
    }

    int countdown;
    Timer timer;
    TimerTask timerTask;
    final DialogManager owner;
}
