/*
 * Action-sequence step that stops the owning QingmingDialog when it runs.
 */
package com.jallatro.ui.dialog;

import app.action.CallbackAction;

final class QingmingAnimationCallback extends CallbackAction {
   final QingmingDialog outer;

   QingmingAnimationCallback(QingmingDialog outer) {
      this.outer = outer;
   }

   /**
    * Runs after the slide in closeWithAnimation, so the screen stops only when that slide has
    * finished.
    */
   @Override
   public final void execute() {
      this.outer.stop();
   }
}
