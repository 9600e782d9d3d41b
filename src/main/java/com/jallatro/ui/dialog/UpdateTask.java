package com.jallatro.ui.dialog;

import app.action.CallbackAction;

/**
 * Callback that runs the static AboutScreen.returnToMenu when the action fires.
 */
final class UpdateTask extends CallbackAction {
   final AboutScreen owner;

   UpdateTask(AboutScreen owner) {
      this.owner = owner;
   }

   @Override
   public final void execute() {
      AboutScreen.returnToMenu();
   }
}
