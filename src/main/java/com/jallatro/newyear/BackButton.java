/*
 * Button on a red paper panel that, on click, plays effect 10, runs the panel's onOpen hook, then
 * starts the paper show screen in mode 1 whatever the panel's own mode is.
 */
package com.jallatro.newyear;

import com.jallatro.sound.MusicPlayer;
import game.ui.Button2;

final class BackButton extends Button2 {
   final RedPaperPanel owner;

   BackButton(RedPaperPanel owner, String image) {
      super(image, 0.0F, 0.0F);
      this.owner = owner;
   }

   @Override
   public final boolean canClick() {
      MusicPlayer.playEffect(10);
      this.owner.onOpen();
      PaperShowScreen.getInstance().setMode(1);
      PaperShowScreen.getInstance().start();
      return true;
   }
}
