/*
 * Red paper image button at (15, -84) on a panel; a click plays effect 10, runs the panel's onOpen
 * hook, then opens the paper show screen in the panel's mode.
 */
package com.jallatro.newyear;

import com.jallatro.sound.MusicPlayer;
import game.ui.Button2;

final class PaperButton extends Button2 {
   final RedPaperPanel owner;

   PaperButton(RedPaperPanel owner, String image) {
      super(image, 15.0F, -84.0F);
      this.owner = owner;
   }

   @Override
   public final boolean canClick() {
      MusicPlayer.playEffect(10);
      this.owner.onOpen();
      this.owner.openRedPaper();
      return true;
   }
}
