/*
 * Runnable that shows its message as a short Toast (duration 0 is Android's short length) on the
 * current activity; GameHub.showToast posts it to the UI thread.
 */
package com.jallatro.app;

import android.widget.Toast;

final class ToastTask implements Runnable {
    final String message;
    final int duration;

    ToastTask(String text) {
        this.message = text;
        this.duration = 0;
    }

    @Override
    public final void run() {
        Toast.makeText(GameHub.getActivity(), this.message, this.duration).show();
    }
}
