/*
 * Callback action that refreshes the crackers dialog's damage label, re-enables its OK button and
 * then shows a random text, in that order.
 */
package com.jallatro.newyear;

import app.action.CallbackAction;

final class ResetAction extends CallbackAction {
   final CrackersDialog owner;

   ResetAction(CrackersDialog owner) {
      this.owner = owner;
   }

   @Override
   public final void execute() {
      this.owner.updateDamageLabel();
      this.owner.okButton.setEnabled(true);
      this.owner.showRandomText();
   }
}
