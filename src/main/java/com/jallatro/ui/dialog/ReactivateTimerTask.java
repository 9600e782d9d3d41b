/*
 * Timer task that logs a reactivation message, cancels the screen's promptTimer, and calls
 * MainMenuScreen.reactivatePrompt.
 */
package com.jallatro.ui.dialog;

import android.util.Log;

import java.util.TimerTask;

final class ReactivateTimerTask extends TimerTask {
    final MainMenuScreen screen;

    ReactivateTimerTask(MainMenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        Log.e("KK", "点击被再次激活");
        // Cancelling the timer inside run lets this run finish but stops any further scheduled
        // runs.
        this.screen.promptTimer.cancel();
        MainMenuScreen.reactivatePrompt(this.screen);
    }
}
