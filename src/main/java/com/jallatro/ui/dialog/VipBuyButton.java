/*
 * Buy button on the VIP screen: a click plays effect 10 and requests recharge 12, without setting
 * a pending action or closing the screen.
 */
package com.jallatro.ui.dialog;

import com.jallatro.recharge.RechargeManager;
import com.jallatro.sound.MusicPlayer;
import game.ui.Button2;

final class VipBuyButton extends Button2 {
   final VipDialog owner;

   VipBuyButton(VipDialog owner, String image) {
      super(image, 162.0F, 360.0F);
      this.owner = owner;
   }

   @Override
   public final boolean canClick() {
      MusicPlayer.playEffect(10);
      RechargeManager.requestRecharge(12);
      return true;
   }
}
