/*
 * A buy button for PrivilegeDialog that logs a click event, starts a recharge request, then
 * disables itself and closes the dialog.
 */
package com.jallatro.ui.dialog;

import com.jallatro.recharge.RechargeManager;
import com.jallatro.sdk.MessagePoster;
import com.jallatro.sound.MusicPlayer;
import game.ui.Button2;

final class PrivilegeBuyButton extends Button2 {
   final PrivilegeDialog outer;

   PrivilegeBuyButton(PrivilegeDialog outer, String text) {
      super(text, 100.0F, 310.0F);
      this.outer = outer;
   }

   @Override
   public final boolean canClick() {
      MusicPlayer.playEffect(10);
      MessagePoster.postEvent("6", "btn_thlb", "", "");
      // The pending action is set before the request, so whatever handles the recharge result can
      // see action 5.
      RechargeManager.setPendingAction(5);
      RechargeManager.requestRecharge(0);
      // The button stays disabled until PrivilegeDialog.showBuyButton turns it back on, which
      // blocks a second request while one is pending.
      this.outer.buyButton.setEnabled(false);
      this.outer.stop();
      return true;
   }
}
