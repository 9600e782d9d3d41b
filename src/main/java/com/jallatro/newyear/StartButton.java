/*
 * Start button of the crackers dialog: a click plays effect 10, and only when
 * EventConfig.lightCracker returns true does the dialog start its crackers.
 */
package com.jallatro.newyear;

import com.jallatro.sound.MusicPlayer;
import game.ui.Button2;

final class StartButton extends Button2 {
   final CrackersDialog owner;

   StartButton(CrackersDialog owner, String image) {
      super(image, 378.0F, 271.0F);
      this.owner = owner;
   }

   @Override
   public final boolean canClick() {
      MusicPlayer.playEffect(10);
      if(EventConfig.getInstance().lightCracker()) {
         this.owner.startCrackers();
      }

      return true;
   }
}
