package com.jallatro.tools;

import android.util.Log;

/**
 * Tagged log lines at verbose, debug and info level.
 */
public final class Logger2 {
    public static void log(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void b(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        Log.i(tag, msg);
    }
}
