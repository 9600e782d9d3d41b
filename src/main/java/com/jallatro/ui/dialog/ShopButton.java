/*
 * Top-bar shop button at (516, 0): each click calls its owning panel's onShop and reports the
 * click as handled.
 */
package com.jallatro.ui.dialog;

import game.ui.Button2;

final class ShopButton extends Button2 {
   final TopBarPanel owner;

   ShopButton(TopBarPanel panel, String imageName) {
      super(imageName, 516.0F, 0.0F);
      this.owner = panel;
   }

   @Override
   public final boolean canClick() {
      this.owner.onShop();
      return true;
   }
}
