/*
 * Keeps one instance, created on first getInstance, that holds the ad id and type given to init.
 * Each posted event is written as one pipe-separated line under the MSG log tag. The fields keep
 * their defaults (0 and null) until init runs, so earlier posts still log, just with those
 * defaults.
 */
package com.jallatro.client;

import android.content.Context;
import android.util.Log;

/**
 * Analytics client. No collection host is configured, so each event goes to the log.
 */
public final class MessageManager {
    private static MessageManager instance = null;
    private int adid;
    private String type;

    public static MessageManager getInstance() {
        if (instance == null) {
            instance = new MessageManager();
        }
        return instance;
    }

    public final void init(Context context, int adid, String type) {
        this.adid = adid;
        this.type = type;
    }

    public final void postMsg(String eid, String label) {
        // For example, adid 5, type "a", eid "e1" and label "x" give "5|a|e1|x".
        Log.i("MSG", this.adid + "|" + this.type + "|" + eid + "|" + label);
    }

    public final void postMsg(String eid, String label, String time, String result, String format) {
        // Same line, extended with time, result and format in that order.
        Log.i("MSG", this.adid + "|" + this.type + "|" + eid + "|" + label + "|" + time + "|" + result + "|" + format);
    }
}
