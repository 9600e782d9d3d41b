package com.jallatro.ui.dialog;

import com.jallatro.app.GameHub;
import com.jallatro.sound.MusicPlayer;
import game.ui.Button2;

final class RankButton extends Button2 {
   final PauseDialog outer;

   RankButton(PauseDialog outer, String text) {
      super(text, 700.0F, 10.0F);
      this.outer = outer;
   }

   /**
    * Plays the click sound and opens the special offer via progress. Always reports the
    * click as handled.
    */
   @Override
   public final boolean canClick() {
      MusicPlayer.playEffect(10);
      GameHub.getInstance().progress.showShopPopups();
      return true;
   }
}
