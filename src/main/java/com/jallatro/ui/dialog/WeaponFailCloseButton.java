/*
 * Close button of the weapon-fail offer; a click runs the dialog's dismiss, which clears the
 * tutorial and stops it.
 */
package com.jallatro.ui.dialog;

import game.ui.Button2;

final class WeaponFailCloseButton extends Button2 {
   final WeaponFailDialog owner;

   WeaponFailCloseButton(WeaponFailDialog owner, String image) {
      super(image, 615.0F, -30.0F);
      this.owner = owner;
   }

   @Override
   public final boolean canClick() {
      this.owner.dismiss();
      return true;
   }

   @Override
   public final void reset() {
      // press shifts the button by +5, +5 and shrinks it by 8; this reverses that only while
      // clicked is set. For example, a 40 by 40 button at (615, -30) goes to 32 by 32 at (620,
      // -25) and back.
      if(this.clicked) {
         this.setPosition(this.getX() - 5.0F, this.getY() - 5.0F);
         this.setSizeValues(this.getSize().width + 8.0F, this.getSize().height + 8.0F);
      }

      super.reset();
   }

   @Override
   public final void press() {
      this.setPosition(this.getX() + 5.0F, this.getY() + 5.0F);
      this.setSizeValues(this.getSize().width - 8.0F, this.getSize().height - 8.0F);
      super.press();
   }
}
