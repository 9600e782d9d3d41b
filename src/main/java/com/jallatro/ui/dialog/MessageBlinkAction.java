/*
 * Two-second wait in the message light's blink sequence; when it ends, the light goes back to
 * scale (1.0, 0.1) and is shown again before the sequence repeats.
 */
package com.jallatro.ui.dialog;

import app.action.Body;
import app.action.CountdownAction;

final class MessageBlinkAction extends CountdownAction {
   final ShopPanel2 owner;

   MessageBlinkAction(ShopPanel2 panel) {
      super(2.0F);
      owner = panel;
   }

   @Override
   public final void update(long time, Body body) {
      super.update(time, body);
      if(isFinished()) {
         owner.messageLight.scaleAligned(1.0F, 0.1F, 2);
         owner.messageLight.setVisible(true);
      }
   }
}
