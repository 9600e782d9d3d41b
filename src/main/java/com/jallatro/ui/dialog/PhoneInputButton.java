package com.jallatro.ui.dialog;

import com.jallatro.app.GameHub;
import com.jallatro.sound.MusicPlayer;
import game.ui.Button2;

final class PhoneInputButton extends Button2 {
   final PhoneBindDialog outer;

   PhoneInputButton(PhoneBindDialog outer, String text) {
      super(text, 350.0F, 285.0F);
      this.outer = outer;
   }

   /**
    * Plays the click sound and asks the dialogs to show phone input. Always reports the click as
    * handled.
    */
   @Override
   public final boolean canClick() {
      MusicPlayer.playEffect(10);
      GameHub.getInstance().dialogs.showPhoneInput();
      return true;
   }
}
