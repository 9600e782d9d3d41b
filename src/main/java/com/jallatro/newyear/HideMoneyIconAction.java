/*
 * Callback action whose only effect, when executed, is to hide the owning crackers dialog's money
 * icon.
 */
package com.jallatro.newyear;

import app.action.CallbackAction;

final class HideMoneyIconAction extends CallbackAction {
   final CrackersDialog owner;

   HideMoneyIconAction(CrackersDialog owner) {
      this.owner = owner;
   }

   @Override
   public final void execute() {
      this.owner.moneyIcon.setVisible(false);
   }
}
