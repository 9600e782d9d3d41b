/*
 * Callback action whose only effect, when executed, is to hide the owning crackers dialog's dialog
 * panel.
 */
package com.jallatro.newyear;

import app.action.CallbackAction;

final class HideDialogPanelAction extends CallbackAction {
   final CrackersDialog owner;

   HideDialogPanelAction(CrackersDialog owner) {
      this.owner = owner;
   }

   @Override
   public final void execute() {
      this.owner.dialogPanel.setVisible(false);
   }
}
