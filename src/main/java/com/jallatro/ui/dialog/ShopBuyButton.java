/*
 * Buy button for a shop tile. A click starts the tile's purchase and, in game mode 7, posts an
 * event with the player's ammo and medkit counts.
 */
package com.jallatro.ui.dialog;

import com.jallatro.app.GameHub;
import com.jallatro.sdk.MessagePoster;
import com.jallatro.tools.GameConfig;
import game.ui.Button2;

final class ShopBuyButton extends Button2 {
   final ShopItem owner;

   ShopBuyButton(ShopItem item, String name) {
      super(name, 0.0F, 0.0F);
      owner = item;
   }

   @Override
   public final boolean canClick() {
      owner.purchase();
      if(GameConfig.gameMode == 7) {
         int bullets = GameHub.getInstance().progress.getAmmo();
         int medkits = GameHub.getInstance().progress.getMedkitCount();
         if(owner.kind == 1) {
            MessagePoster.postEvent("6", "btn_FP" + owner.itemId, "" + bullets, "" + medkits);
         } else if(owner.kind == 2) {
            MessagePoster.postEvent("6", "btn_FPb" + owner.itemId, "" + bullets, "" + medkits);
         }
      }

      return true;
   }
}
