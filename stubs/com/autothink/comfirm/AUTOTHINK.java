// Stand-in for the real-name confirmation SDK: opens the pages with an Intent.
package com.autothink.comfirm;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class AUTOTHINK {

    private static final String CONFIRM_PAGE = "file:///android_asset/rule/confirm.html";

    private AUTOTHINK() {
    }

    public static void OpenUrlInView(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void EnterComfirmActvity(Context context) {
        OpenUrlInView(context, CONFIRM_PAGE);
    }
}
