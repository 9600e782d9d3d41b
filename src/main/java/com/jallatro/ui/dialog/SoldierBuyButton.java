/*
 * A buy button for SoldierDialog that logs a click event, sets pending action 26 and requests a
 * recharge through channel arguments 17 and 2, then disables itself and closes the dialog.
 */
package com.jallatro.ui.dialog;

import com.jallatro.recharge.RechargeManager;
import com.jallatro.sdk.MessagePoster;
import com.jallatro.sound.MusicPlayer;
import game.ui.Button2;

final class SoldierBuyButton extends Button2 {
   final SoldierDialog outer;

   SoldierBuyButton(SoldierDialog outer, String text) {
      super(text, 100.0F, 310.0F);
      this.outer = outer;
   }

   @Override
   public final boolean canClick() {
      MusicPlayer.playEffect(10);
      MessagePoster.postEvent("6", "Btn_SuperSoldier", "", "");
      RechargeManager.setPendingAction(26);
      RechargeManager.requestRechargeByChannel(17, 2);
      // Stays disabled until SoldierDialog.showBuyButton re-enables it, which blocks a second
      // request in the meantime.
      this.outer.buyButton.setEnabled(false);
      this.outer.stop();
      return true;
   }
}
