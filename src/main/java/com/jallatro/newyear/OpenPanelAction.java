/*
 * Callback action that, when executed, asks the owning crackers dialog to update its timer.
 */
package com.jallatro.newyear;

import app.action.CallbackAction;

final class OpenPanelAction extends CallbackAction {
   final CrackersDialog owner;

   OpenPanelAction(CrackersDialog owner) {
      this.owner = owner;
   }

   @Override
   public final void execute() {
      this.owner.updateTimer();
   }
}
