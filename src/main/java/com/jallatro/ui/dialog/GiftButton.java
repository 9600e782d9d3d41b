/*
 * Button inside a GiftSlot. Each click plays a sound, logs the slot index, and then, based on that
 * index, opens one of three dialogs or starts one of two recharge requests.
 */
package com.jallatro.ui.dialog;

import android.util.Log;
import com.jallatro.recharge.RechargeManager;
import com.jallatro.sound.MusicPlayer;
import game.ui.Button2;

final class GiftButton extends Button2 {
   final GiftSlot slot;
   final GiftScreen owner;

   GiftButton(GiftSlot slot, String textureName, GiftScreen owner) {
      super(textureName, 30.0F, 232.0F);
      this.slot = slot;
      this.owner = owner;
   }

   @Override
   public final boolean canClick() {
      MusicPlayer.playEffect(10);
      GiftSlot slot = this.slot;
      Log.v("KK", "onClickGift" + slot.giftIndex);
      // Slots 0-2 open a gift dialog, slots 3 and 4 start a purchase
      if (slot.giftIndex == 0) {
         PrivilegeDialog.getInstance().start();
      } else if (1 == slot.giftIndex) {
         SoldierDialog.getInstance().start();
      } else if (2 == slot.giftIndex) {
         VipDialog.getInstance().start();
      } else if (3 == slot.giftIndex) {
         RechargeManager.requestRechargeByChannel(18, 3);
      } else if (4 == slot.giftIndex) {
         RechargeManager.requestRechargeByChannel(19, 3);
      }
      // An index outside 0–4 falls through every branch, so the click only plays the sound and
      // logs.
      return false;
   }
}
