/*
 * Buy or equip button of a WeaponSelectItem. When the owner's equipped flag is set, it equips the
 * armor in certain game modes; otherwise it shows a pay dialog for it.
 */
package com.jallatro.ui.dialog;

import com.jallatro.app.GameHub;
import com.jallatro.sound.MusicPlayer;
import com.jallatro.tools.GameConfig;
import game.ui.Button2;

final class WeaponSelectBuyButton extends Button2 {
   final WeaponSelectItem owner;

   WeaponSelectBuyButton(WeaponSelectItem owner, String image) {
      super(image, 201.0F, 110.0F);
      this.owner = owner;
   }

   @Override
   public final boolean canClick() {
      if(this.owner.equipped) {
         MusicPlayer.playEffect(10);
         // && binds tighter than ||, so mode 19 or 29 always passes here, while mode 32 passes
         // only on shop tab 2; mode 32 on tab 3 falls to the next branch.
         if(GameConfig.gameMode == 19 || GameConfig.gameMode == 29 || GameConfig.gameMode == 32 && 2 == ShopPanel.getInstance().getTab()) {
            this.owner.updateButtons();
            GameHub.getInstance().progress.equip(4, this.owner.weaponType);
         } else if(GameConfig.gameMode == 15 || GameConfig.gameMode == 32 && 3 == ShopPanel.getInstance().getTab()) {
            GameHub.getInstance().progress.equip(4, this.owner.weaponType);
         }
      } else {
         MusicPlayer.playEffect(10);
         // The current guard price is formatted into the confirm text and passed to showPayDialog
         // with 4 and the weapon type.
         String message = String.format("\u8d2d\u4e70\u8be5\u9632\u5f39\u8863\u9700\u8981\u82b1\u8d39 %d\uff0c\u60a8\u662f\u5426\u786e\u8ba4\u8d2d\u4e70", new Object[]{Integer.valueOf(GameHub.getInstance().progress.getArmorPrice(this.owner.weaponType))});
         GameHub.getInstance().dialogs.showPayDialog(message, 4, this.owner.weaponType);
      }

      return true;
   }
}
