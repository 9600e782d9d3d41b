/*
 * Starts a carrier payment with GameInterface.pay on the held activity and forwards its answer to
 * RechargeManager.onPayResult. Both methods pass the product index, the paid flag and a channel;
 * they differ only in where the index and channel come from.
 */
package com.jallatro.riskSnipe.assets;

import android.app.Activity;
import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

import com.jallatro.recharge.RechargeManager;

/**
 * Starts a carrier payment and hands its answer to RechargeManager.onPayResult.
 */
public final class PayHelper {
    private final Activity activity;

    public PayHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * The callback captures index and channel and hands them back unchanged; priceInFen only goes
     * into the verbose log line.
     */
    public final void startPay(String code, int priceInFen, final int index, final int channel) {
        Log.v("PAY", code + " " + priceInFen + " fen");
        GameInterface.pay(this.activity, code, new GameInterface.PayCallback() {
            @Override
            public void onResult(String payCode, boolean paid) {
                RechargeManager.onPayResult(index, paid, channel);
            }
        });
    }

    public final void startPayByCode(String code) {
        // The index comes from the product code before paying, and this path always reports
        // channel 0.
        final int index = RechargeManager.getProductIndex(code);
        GameInterface.pay(this.activity, code, new GameInterface.PayCallback() {
            @Override
            public void onResult(String payCode, boolean paid) {
                RechargeManager.onPayResult(index, paid, 0);
            }
        });
    }
}
