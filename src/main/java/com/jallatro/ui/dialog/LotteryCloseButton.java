/*
 * Close button at (160, 5) that plays a sound, settles the lottery and posts a Lottery_Close event
 * when clicked.
 */
package com.jallatro.ui.dialog;

import com.jallatro.sound.MusicPlayer;
import com.jallatro.sdk.MessagePoster;
import game.ui.Button2;

final class LotteryCloseButton extends Button2 {
   final LotteryBox lottery;

   LotteryCloseButton(LotteryBox lottery, String text) {
      super(text, 160.0F, 5.0F);
      this.lottery = lottery;
   }

   @Override
   public final boolean canClick() {
      MusicPlayer.playEffect(10);
      this.lottery.settle();
      MessagePoster.postEvent("6", "Lottery_Close", "", "");
      return true;
   }

   @Override
   public final void reset() {
      // Undoes the 5-pixel shift and 8-pixel shrink applied by press, but only when the clicked
      // flag is set.
      if(this.clicked) {
         this.setPosition(this.getX() - 5.0F, this.getY() - 5.0F);
         this.setSizeValues(this.getSize().width + 8.0F, this.getSize().height + 8.0F);
      }

      super.reset();
   }

   @Override
   public final void press() {
      this.setPosition(this.getX() + 5.0F, this.getY() + 5.0F);
      this.setSizeValues(this.getSize().width - 8.0F, this.getSize().height - 8.0F);
      super.press();
   }
}
