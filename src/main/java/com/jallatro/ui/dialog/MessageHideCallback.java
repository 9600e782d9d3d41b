/*
 * Hides the message button's light as one step of its blink sequence, then runs the base callback.
 */
package com.jallatro.ui.dialog;

import app.action.CallbackAction;

final class MessageHideCallback extends CallbackAction {
   final ShopPanel2 owner;

   MessageHideCallback(ShopPanel2 panel) {
      owner = panel;
   }

   @Override
   public final void execute() {
      owner.messageLight.setVisible(false);
      super.execute();
   }
}
