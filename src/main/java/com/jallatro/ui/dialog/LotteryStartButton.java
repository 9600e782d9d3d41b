/*
 * Button at (222, 334) that clears lastTickTime, then shows the reward flight on a free draw or
 * cancels the purchase otherwise.
 */
package com.jallatro.ui.dialog;

import game.ui.Button2;

final class LotteryStartButton extends Button2 {
   final LotteryBox lottery;

   LotteryStartButton(LotteryBox lottery, String text) {
      super(text, 222.0F, 334.0F);
      this.lottery = lottery;
   }

   @Override
   public final boolean canClick() {
      this.lottery.lastTickTime = 0L;
      if(this.lottery.freeDraw) {
         this.lottery.showRewardFly();
      } else {
         this.lottery.onCancelPurchase();
      }

      return true;
   }
}
