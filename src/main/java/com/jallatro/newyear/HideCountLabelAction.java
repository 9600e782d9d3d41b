/*
 * Callback action whose only effect, when executed, is to hide the owning crackers dialog's count
 * label.
 */
package com.jallatro.newyear;

import app.action.CallbackAction;

final class HideCountLabelAction extends CallbackAction {
   final CrackersDialog owner;

   HideCountLabelAction(CrackersDialog owner) {
      this.owner = owner;
   }

   @Override
   public final void execute() {
      this.owner.countLabel.setVisible(false);
   }
}
