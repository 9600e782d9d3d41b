/*
 * Invisible gun-row button in QingmingDialog: it closes the dialog without animation, switches the
 * game to mode 6 and opens scene 32 on shop tab 2.
 */
package com.jallatro.ui.dialog;

import com.jallatro.sound.MusicPlayer;
import com.jallatro.tools.GameConfig;
import com.jallatro.scene.SceneManager;
import app.action.ActionManager;
import game.ui.Button2;

final class QingmingGunButton extends Button2 {
   final QingmingDialog outer;

   QingmingGunButton(QingmingDialog outer, String text) {
      super(text, 37.0F, 58.0F);
      this.outer = outer;
   }

   @Override
   public final boolean canClick() {
      // Pending dialog actions are removed before stopScreen, because stopScreen skips the removal
      // that stop performs.
      ActionManager.getInstance().removeTarget(this.outer);
      this.outer.stopScreen();
      GameConfig.gameMode = 6;
      MusicPlayer.playEffect(10);
      // The shop tab is chosen before the scene switch, so scene 32 opens on tab 2.
      ShopPanel.getInstance().setTab(2);
      SceneManager.setScene((byte)32);
      return true;
   }
}
