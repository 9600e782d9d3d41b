// Stand-in for the carrier billing SDK: no carrier here; payments answer unpaid unless a test sets them to pay.
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class GameInterface {

    public interface GameExitCallback {
        void onConfirmExit();

        void onCancelExit();
    }

    public interface PayCallback {
        void onResult(String code, boolean paid);
    }

    private static Activity activity;
    private static boolean paying;

    private GameInterface() {
    }

    public static void initializeApp(Activity app) {
        activity = app;
    }

    /** Asks on the given activity (or the one from initializeApp) whether to leave the game. */
    public static void exit(Context context, final GameExitCallback callback) {
        Context owner = context instanceof Activity ? context : activity;
        if (owner == null) {
            callback.onConfirmExit();
            return;
        }
        new AlertDialog.Builder(owner)
                .setMessage("确定要退出游戏吗？")
                .setPositiveButton("退出", (d, w) -> callback.onConfirmExit())
                .setNegativeButton("取消", (d, w) -> callback.onCancelExit())
                .setOnCancelListener(d -> callback.onCancelExit())
                .show();
    }

    /** Answers on the main thread: unpaid, unless setPaying(true) was called. */
    public static void pay(Context context, final String code, final PayCallback callback) {
        final boolean paid = paying;
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(code, paid));
    }

    /** Only tests call this. */
    public static void setPaying(boolean pay) {
        paying = pay;
    }
}
