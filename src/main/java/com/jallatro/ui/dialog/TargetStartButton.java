/*
 * Start button on the target rule screen: a click plays effect 10 and closes that screen through
 * closeDialog.
 */
package com.jallatro.ui.dialog;

import com.jallatro.sound.MusicPlayer;
import game.ui.Button2;

final class TargetStartButton extends Button2 {
   final TargetRuleDialog owner;

   TargetStartButton(TargetRuleDialog owner, String image) {
      super(image, 315.0F, 383.0F);
      this.owner = owner;
   }

   @Override
   public final boolean canClick() {
      MusicPlayer.playEffect(10);
      this.owner.closeDialog();
      return true;
   }
}
