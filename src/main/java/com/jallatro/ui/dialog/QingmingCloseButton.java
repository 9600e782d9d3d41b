/*
 * Close button for QingmingDialog: plays the click sound and starts the dialog's animated close.
 */
package com.jallatro.ui.dialog;

import com.jallatro.sound.MusicPlayer;
import game.ui.Button2;

final class QingmingCloseButton extends Button2 {
   final QingmingDialog outer;

   QingmingCloseButton(QingmingDialog outer, String text) {
      super(text, 587.0F, 0.0F);
      this.outer = outer;
   }

   @Override
   public final boolean canClick() {
      MusicPlayer.playEffect(10);
      this.outer.closeWithAnimation();
      return true;
   }
}
