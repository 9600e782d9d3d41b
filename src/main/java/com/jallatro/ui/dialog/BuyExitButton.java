/*
 * Buy dialog exit button at (640, 17): a click plays sound effect 10 and stops the owning dialog.
 */
package com.jallatro.ui.dialog;

import com.jallatro.sound.MusicPlayer;
import game.ui.Button2;

final class BuyExitButton extends Button2 {
   final BuyDialog owner;

   BuyExitButton(BuyDialog dialog, String imageName) {
      super(imageName, 640.0F, 17.0F);
      this.owner = dialog;
   }

   @Override
   public final boolean canClick() {
      MusicPlayer.playEffect(10);
      this.owner.stop();
      return true;
   }
}
