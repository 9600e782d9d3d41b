/*
 * A button at 558,360 whose click settles its LotteryBox, posts the Lottery_Close event and
 * returns true.
 */
package com.jallatro.ui.dialog;

import com.jallatro.sdk.MessagePoster;
import game.ui.Button2;

final class GiveUpButton extends Button2 {
   final LotteryBox owner;

   GiveUpButton(LotteryBox lotteryBox, String str) {
      super(str, 558.0F, 360.0F);
      this.owner = lotteryBox;
   }

   @Override
   public final boolean canClick() {
      this.owner.settle();
      MessagePoster.postEvent("6", "Lottery_Close", "", "");
      return true;
   }
}
