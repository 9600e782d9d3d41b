/*
 * Hides the weixin button's light as one step of its blink sequence, then runs the base callback.
 */
package com.jallatro.ui.dialog;

import app.action.CallbackAction;

final class WeixinHideCallback extends CallbackAction {

    final ShopPanel2 owner;

    WeixinHideCallback(ShopPanel2 panel) {
        owner = panel;
    }

    @Override
    public final void execute() {
        owner.weixinLight.setVisible(false);
        super.execute();
    }
}
