/*
 * Top-bar back button: each click calls its owning panel's onBack hook and reports the click as
 * handled.
 */
package com.jallatro.ui.dialog;

import game.ui.Button2;

final class BackButton extends Button2 {
   final TopBarPanel owner;

   BackButton(TopBarPanel panel, String imageName) {
      super(imageName, 0.0F, 0.0F);
      this.owner = panel;
   }

   @Override
   public final boolean canClick() {
      this.owner.onBack();
      return true;
   }
}
