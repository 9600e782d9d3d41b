/*
 * Invisible pk-row button in QingmingDialog: it closes the dialog without animation, marks
 * progress for a refresh and asks PkManager for the ranking.
 */
package com.jallatro.ui.dialog;

import com.jallatro.app.GameHub;
import com.jallatro.sound.MusicPlayer;
import com.jallatro.pk.PkManager;
import app.action.ActionManager;
import game.ui.Button2;

final class QingmingPkButton extends Button2 {
   final QingmingDialog outer;

   QingmingPkButton(QingmingDialog outer, String text) {
      super(text, 37.0F, 168.0F);
      this.outer = outer;
   }

   @Override
   public final boolean canClick() {
      ActionManager.getInstance().removeTarget(this.outer);
      this.outer.stopScreen();
      MusicPlayer.playEffect(10);
      // The flag is set before the ranking request, so progress is already marked for refresh when
      // the request is made.
      GameHub.getInstance().progress.needsRefresh = true;
      PkManager.getInstance().requestRanking();
      return true;
   }
}
