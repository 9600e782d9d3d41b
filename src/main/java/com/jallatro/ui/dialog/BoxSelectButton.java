/*
 * Box button that, when clicked, locks the buttons, records its own slot in the shared LotteryBox
 * and starts the worker that opens it.
 */
package com.jallatro.ui.dialog;

import game.ui.Button2;

final class BoxSelectButton extends Button2 {
   final LotteryBox lottery;

   BoxSelectButton(LotteryBox lottery, String text, float x, float y) {
      super(text, x, y);
      this.lottery = lottery;
   }

   @Override
   public final boolean canClick() {
      this.lottery.disableButtons();

      // The slot is matched by identity; if the button is not found, selectedIndex keeps its
      // previous value.
      for(int i = 0; i < this.lottery.boxButtons.length; ++i) {
         if(this.lottery.boxButtons[i] == this) {
            this.lottery.selectedIndex = i;
         }
      }

      // The animations read selectedIndex, so it is set before the worker starts.
      this.lottery.boxLights[this.lottery.selectedIndex].setVisible(true);
      LotteryBox.startWorker(this.lottery);
      return true;
   }
}
