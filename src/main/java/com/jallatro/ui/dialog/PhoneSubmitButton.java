/*
 * Submits the number stored in the owning PhoneBindDialog to the ranking manager, then closes the
 * dialog with its usual sound and next-task step.
 */
package com.jallatro.ui.dialog;

import com.pxiaoao.CsRankingManager;
import com.jallatro.sound.MusicPlayer;
import game.ui.Button2;

final class PhoneSubmitButton extends Button2 {
   final PhoneBindDialog outer;

   PhoneSubmitButton(PhoneBindDialog outer, String text) {
      super(text, 390.0F, 335.0F);
      this.outer = outer;
   }

   @Override
   public final boolean canClick() {
      MusicPlayer.playEffect(10);
      // Reads phoneNumber only at click time, so the value sent is whatever showPhoneNumber stored
      // last.
      CsRankingManager.getInstance().submitPhoneInfo(this.outer.phoneNumber);
      this.outer.closeDialog();
      return true;
   }
}
