/*
 * Close button for the New Year main dialog: a click plays effect 10 and stops the dialog, and
 * while held the button sinks and shrinks.
 */
package com.jallatro.newyear;

import com.jallatro.app.GameHub;
import com.jallatro.sound.MusicPlayer;
import com.jallatro.tools.GameConfig;
import game.ui.Button2;
import game.ui.Size;

final class CloseButton extends Button2 {
   final NewYearMainDlg owner;

   CloseButton(NewYearMainDlg owner, String image) {
      super(image, 620.0F, 80.0F);
      this.owner = owner;
   }

   @Override
   public final boolean canClick() {
      // In game mode 7 the hub's effects are unpaused first, so closing the dialog resumes them.
      if(GameConfig.gameMode == 7) {
         GameHub.getInstance().effects.setPaused(false);
      }

      MusicPlayer.playEffect(10);
      this.owner.stop();
      return true;
   }

   /**
    * Undoes the press offset only when clicked is set, so a button that was never pressed keeps
    * its size and place.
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
    * Moves the button 5 right and 5 down and shrinks it by 8 on each axis, so a 60x60 button at
    * (620, 80) becomes 52x52 at (625, 85).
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
