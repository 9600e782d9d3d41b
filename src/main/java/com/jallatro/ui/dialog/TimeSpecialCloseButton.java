/*
 * A close button for TimeSpecialDialog that plays the click sound and calls the dialog's stop.
 * Pressing it moves it 5 units up and left and grows it by 8; reset undoes both only after a
 * click.
 */
package com.jallatro.ui.dialog;

import com.jallatro.sound.MusicPlayer;
import game.ui.Button2;

final class TimeSpecialCloseButton extends Button2 {
   final TimeSpecialDialog outer;

   TimeSpecialCloseButton(TimeSpecialDialog outer, String text) {
      super(text, 678.0F, 12.0F);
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
         // Reverses press: a button pressed at (678, 12) sits at (673, 7) and returns to (678,
         // 12), with its width and height shrunk back by 8.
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
