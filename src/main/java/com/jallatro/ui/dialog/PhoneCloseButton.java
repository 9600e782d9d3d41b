/*
 * A close button for PhoneBindDialog that closes the dialog when clicked and gives a pressed look
 * by nudging itself 5 units right and down while shrinking 8 units; reset undoes this only after a
 * click.
 */
package com.jallatro.ui.dialog;

import game.ui.Button2;

final class PhoneCloseButton extends Button2 {
   final PhoneBindDialog outer;

   PhoneCloseButton(PhoneBindDialog outer, String text) {
      super(text, 600.0F, 10.0F);
      this.outer = outer;
   }

   @Override
   public final boolean canClick() {
      this.outer.closeDialog();
      return true;
   }

   @Override
   public final void reset() {
      if (this.clicked) {
         // Undoes press: for example, a button pressed at (600, 10) sits at (605, 15) and goes
         // back to (600, 10) with its 8 units restored.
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
