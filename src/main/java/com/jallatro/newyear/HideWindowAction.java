/*
 * Callback action that hides the crackers dialog's crackersEx sprite and then calls finishHide on
 * the dialog, in that order.
 */
package com.jallatro.newyear;

import app.action.CallbackAction;

final class HideWindowAction extends CallbackAction {
   final CrackersDialog owner;

   HideWindowAction(CrackersDialog owner) {
      this.owner = owner;
   }

   @Override
   public final void execute() {
      this.owner.crackersEx.setVisible(false);
      this.owner.finishHide();
   }
}
