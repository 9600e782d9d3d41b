/*
 * PauseDialog button that plays the click sound, turns on the game scene's help and then turns off
 * touch dispatching.
 */
package com.jallatro.ui.dialog;

import com.jallatro.core.GameScene;
import com.jallatro.sound.MusicPlayer;
import app.touch.TouchDispatcher;
import game.ui.Button2;

final class ReturnButton extends Button2 {
   final PauseDialog outer;

   ReturnButton(PauseDialog outer, String text) {
      super(text, 284.0F, 219.0F);
      this.outer = outer;
   }

   @Override
   public final boolean canClick() {
      MusicPlayer.playEffect(10);
      GameScene.enableHelp();
      // Touch input stays off after this click until other code turns it back on.
      TouchDispatcher.getInstance().setEnabled(false);
      return true;
   }
}
