/*
 * Last step of the slide sequence in EffectAction; it reaches the crackers dialog through the
 * effect and calls onEffectsDone.
 */
package com.jallatro.newyear;

import app.action.CallbackAction;

final class ReturnAction extends CallbackAction {
   final EffectAction owner;

   ReturnAction(EffectAction owner) {
      this.owner = owner;
   }

   @Override
   public final void execute() {
      this.owner.owner.onEffectsDone();
   }
}
