package com.jallatro.pay.util.update;

import com.jallatro.app.GameHub;

/**
 * Carrier update: the new version is fetched from the carrier's store page.
 */
public final class UpdateGame {
    /**
     * 2 when the carrier requires this update before play.
     */
    public static int chinaMobile = 0;
    public final void updateDownLoad(String title, String size, String appName) {
        GameHub.showToast(appName + " " + title + " (" + size + ")");
        GameHub.openCarrierPage();
    }
}
