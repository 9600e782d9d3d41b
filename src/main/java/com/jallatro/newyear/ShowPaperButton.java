/*
 * Show button at (40, 202) on a red paper panel; like the paper image button, a click plays effect
 * 10, runs onOpen, then opens the paper show screen.
 */
package com.jallatro.newyear;

import com.jallatro.sound.MusicPlayer;
import game.ui.Button2;

final class ShowPaperButton extends Button2 {
   final RedPaperPanel owner;

   ShowPaperButton(RedPaperPanel owner, String image) {
      super(image, 40.0F, 202.0F);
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
