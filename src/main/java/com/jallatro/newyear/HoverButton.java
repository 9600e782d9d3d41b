/*
 * Close button for the crackers dialog, placed at (700, 3): a click plays effect 10 and stops the
 * dialog.
 */
package com.jallatro.newyear;

import com.jallatro.sound.MusicPlayer;
import game.ui.Button2;
import game.ui.Size;

final class HoverButton extends Button2 {
   final CrackersDialog owner;

   HoverButton(CrackersDialog owner, String image) {
      super(image, 700.0F, 3.0F);
      this.owner = owner;
   }

   @Override
   public final boolean canClick() {
      MusicPlayer.playEffect(10);
      this.owner.stop();
      return true;
   }

   /**
    * Reverses the press offset only when clicked is set, so a 40x40 button pressed down to 32x32
    * returns to 40x40 at its start point.
    */
   @Override
   public final void reset() {
      if(this.clicked) {
         this.setPosition(this.getX() - 5.0F, this.getY() - 5.0F);
         Size size = this.getSize();
         float width = this.getSize().width;
         this.setSizeValues(width + 8.0F, size.height + 8.0F);
      }

      super.reset();
   }

   /**
    * Moves the button down-right by 5 and shrinks it by 8 on each axis before the base press runs.
    */
   @Override
   public final void press() {
      this.setPosition(this.getX() + 5.0F, this.getY() + 5.0F);
      Size size = this.getSize();
      float width = this.getSize().width;
      this.setSizeValues(width - 8.0F, size.height - 8.0F);
      super.press();
   }
}
