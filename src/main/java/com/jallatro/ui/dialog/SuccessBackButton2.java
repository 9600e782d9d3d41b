/*
 * Back button on the success screen that plays sound effect 10 and switches to scene 3. It sits at
 * (220, 405) inside its parent.
 */
package com.jallatro.ui.dialog;

import com.jallatro.scene.SceneManager;
import com.jallatro.sound.MusicPlayer;
import game.ui.Button2;

final class SuccessBackButton2 extends Button2 {
   final SuccessPanel owner;

   SuccessBackButton2(SuccessPanel panel, String name) {
      super(name, 220.0F, 405.0F);
      owner = panel;
   }

   @Override
   public final boolean canClick() {
      MusicPlayer.playEffect(10);
      SceneManager.setScene((byte)3);
      return true;
   }
}
