/*
 * Info button on the gun row of QingmingDialog: it plays the click sound and asks GameHub's
 * dialogs to open page 6, leaving the Qingming dialog open.
 */
package com.jallatro.ui.dialog;

import com.jallatro.app.GameHub;
import com.jallatro.sound.MusicPlayer;
import game.ui.Button2;

final class QingmingInfoButton extends Button2 {
   final QingmingDialog outer;

   QingmingInfoButton(QingmingDialog outer, String text) {
      super(text, 492.0F, 119.0F);
      this.outer = outer;
   }

   @Override
   public final boolean canClick() {
      MusicPlayer.playEffect(10);
      GameHub.getInstance().dialogs.openPage(6);
      return true;
   }
}
