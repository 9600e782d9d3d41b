/*
 * Continue button on the target award panel; a click closes the dialog through stopIfRunning,
 * which also resets stage scores and unpauses effects.
 */
package com.jallatro.ui.dialog;

import game.ui.Button2;

final class TargetContinueButton extends Button2 {
   final TargetAwardDialog owner;

   TargetContinueButton(TargetAwardDialog owner, String image) {
      super(image, 128.0F, 346.0F);
      this.owner = owner;
   }

   @Override
   public final boolean canClick() {
      this.owner.stopIfRunning();
      return true;
   }
}
