/*
 * A close button for SoldierDialog that plays the click sound and stops the dialog. Pressing it
 * moves it 5 units up and left and enlarges it by 8; reset restores both only after a click.
 */
package com.jallatro.ui.dialog;

import com.jallatro.sound.MusicPlayer;
import game.ui.Button2;

final class SoldierCloseButton extends Button2 {
   final SoldierDialog outer;

   SoldierCloseButton(SoldierDialog outer, String text) {
      super(text, 430.0F, 37.0F);
      this.outer = outer;
   }

   @Override
   public final boolean canClick() {
      MusicPlayer.playEffect(10);
      this.outer.stop();
      return true;
   }

   @Override
   public final void reset() {
      if (this.clicked) {
         // Undoes press: for example, a button pressed at (430, 37) sits at (425, 32) and returns
         // to (430, 37), dropping the extra 8 units.
         this.setPosition(this.getX() + 5.0F, this.getY() + 5.0F);
         this.setSizeValues(this.getSize().width - 8.0F, this.getSize().height - 8.0F);
      }

      super.reset();
   }

   @Override
   public final void press() {
      this.setPosition(this.getX() - 5.0F, this.getY() - 5.0F);
      this.setSizeValues(this.getSize().width + 8.0F, this.getSize().height + 8.0F);
      super.press();
   }
}
