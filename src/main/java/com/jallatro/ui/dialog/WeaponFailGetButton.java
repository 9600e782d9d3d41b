/*
 * Get button of the weapon-fail offer. Touch input is turned off before pending action 24 is set
 * and recharge 16 is requested; the dialog's grantReward or clearFailFlag turns it back on.
 */
package com.jallatro.ui.dialog;

import app.touch.TouchDispatcher;
import com.jallatro.recharge.RechargeManager;
import com.jallatro.sound.MusicPlayer;
import game.ui.Button2;

final class WeaponFailGetButton extends Button2 {
   final WeaponFailDialog owner;

   WeaponFailGetButton(WeaponFailDialog owner, String image) {
      super(image, 175.0F, 240.0F);
      this.owner = owner;
   }

   @Override
   public final boolean canClick() {
      TouchDispatcher.getInstance().setEnabled(false);
      MusicPlayer.playEffect(10);
      RechargeManager.setPendingAction(24);
      RechargeManager.requestRecharge(16);
      return true;
   }
}
