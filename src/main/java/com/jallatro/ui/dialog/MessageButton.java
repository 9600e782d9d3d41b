/*
 * Channel button that plays sound effect 10 and switches the ShopPanel2 to page 1. Its canClick
 * returns false, while the buy buttons return true.
 */
package com.jallatro.ui.dialog;

import com.jallatro.sound.MusicPlayer;
import game.ui.Button2;

final class MessageButton extends Button2 {
   final ShopPanel2 owner;

   MessageButton(ShopPanel2 panel, String name) {
      super(name, -48.0F, 230.0F);
      owner = panel;
   }

   @Override
   public final boolean canClick() {
      MusicPlayer.playEffect(10);
      owner.setPage(1);
      return false;
   }
}
