/*
 * Close button on the VIP screen; a click plays effect 10 and stops the screen.
 */
package com.jallatro.ui.dialog;

import com.jallatro.sound.MusicPlayer;
import game.ui.Button2;

final class VipCloseButton extends Button2 {
   final VipDialog owner;

   VipCloseButton(VipDialog owner, String image) {
      super(image, 540.0F, 80.0F);
      this.owner = owner;
   }

   @Override
   public final boolean canClick() {
      MusicPlayer.playEffect(10);
      this.owner.stop();
      return true;
   }

   @Override
   public final void reset() {
      // press moves the button by +5, +5 and shrinks it by 8; this reverses that only while
      // clicked is set. For example, a 60 by 60 button at (540, 80) becomes 52 by 52 at (545, 85)
      // and then goes back.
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
