/*
 * Runs one countdown tick on the UI thread for a DailyEndDialog. While the manager's confirmDialog
 * is set, it either closes it at zero or decrements the count and rewrites the message with the
 * new number. If confirmDialog is null the tick does nothing.
 */
package com.jallatro.dialog;

final class CountdownRunnable
    implements Runnable
{

    CountdownRunnable(CountdownTask countdowntask)
    {
        owner = countdowntask;
    }

    @Override
    public void run()
    {
        if(owner.owner.owner.confirmDialog != null)
        {
            // With countdown starting at 10, ticks show 9 down to 0; the eleventh tick, about 11
            // seconds after scheduling, cancels the timer and closes the dialog.
            if(owner.owner.countdown <= 0)
            {
                owner.owner.timer.cancel();
                owner.owner.owner.confirmDialog.close();
                owner.owner.owner.confirmDialog = null;
            } else
            {
                owner.owner.countdown--;
                owner.owner.owner.confirmDialog.setMessage("\u6D3B\u52A8\u65F6\u95F4\u5DF2\u7ECF\u7ED3\u675F\uFF0C\u60A8\u5C06\u5728\u5012\u8BA1\u65F6\u7ED3\u675F\u540E\u9000\u51FA\u6BCF\u65E5\u6311\u6218\u8D5B\n" + owner.owner.countdown);
            }
        }
    }

    final CountdownTask owner;
}
