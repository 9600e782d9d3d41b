/*
 * Button that, on click, plays effect 10, records pending action 13, then requests recharge 5 or 6
 * depending on the owning TimeSpecialDialog's priceVariant20 flag. The pending action is set
 * first, so it is already recorded when requestRecharge runs.
 */
package com.jallatro.ui.dialog;

import com.jallatro.recharge.RechargeManager;
import com.jallatro.sound.MusicPlayer;
import game.ui.Button2;

final class ResultButton extends Button2 {
   final TimeSpecialDialog owner;

   ResultButton(TimeSpecialDialog owner, String image) {
      super(image, 180.0F, 325.0F);
      this.owner = owner;
   }

   @Override
   public final boolean canClick() {
      MusicPlayer.playEffect(10);
      RechargeManager.setPendingAction(13);
      if(this.owner.priceVariant20) {
         RechargeManager.requestRecharge(5);
      } else {
         RechargeManager.requestRecharge(6);
      }

      return true;
   }
}
