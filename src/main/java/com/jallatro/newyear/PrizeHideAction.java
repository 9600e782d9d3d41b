/*
 * Final step of the sequence built in claimPrize, hiding the prize icon once its slide has
 * finished.
 */
package com.jallatro.newyear;

import app.action.CallbackAction;

final class PrizeHideAction extends CallbackAction {
   final CrackersPrizeDlg owner;

   PrizeHideAction(CrackersPrizeDlg owner) {
      this.owner = owner;
   }

   @Override
   public final void execute() {
      this.owner.prizeIcon.setVisible(false);
   }
}
