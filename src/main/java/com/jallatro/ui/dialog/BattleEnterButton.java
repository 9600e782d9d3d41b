/*
 * Button that BattleLoadingScreen shows once loading reaches 100. A click hides the pulse
 * animation, switches the music track and changes scene.
 */
package com.jallatro.ui.dialog;

import game.ui.Button2;

final class BattleEnterButton extends Button2 {
   final BattleLoadingScreen owner;

   BattleEnterButton(BattleLoadingScreen owner, String text) {
      super(text, 285.0F, 383.0F);
      this.owner = owner;
   }

   @Override
   public final boolean canClick() {
      this.owner.toggleBgm();
      this.owner.enterAnim.setVisible(false);
      return true;
   }
}
