/*
 * Info button on the pk row of QingmingDialog: it plays the click sound and asks GameHub's dialogs
 * to open page 7, leaving the Qingming dialog open.
 */
package com.jallatro.ui.dialog;

import com.jallatro.app.GameHub;
import com.jallatro.sound.MusicPlayer;
import game.ui.Button2;

final class QingmingRankButton extends Button2 {
   final QingmingDialog outer;

   QingmingRankButton(QingmingDialog outer, String text) {
      super(text, 492.0F, 229.0F);
      this.outer = outer;
   }

   @Override
   public final boolean canClick() {
      MusicPlayer.playEffect(10);
      GameHub.getInstance().dialogs.openPage(7);
      return true;
   }
}
