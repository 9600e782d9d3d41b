/*
 * Worker thread that refills the prizes, randomly on a free draw and by rerolling otherwise, then
 * flips the boxes the player did not pick to show what they held. Over 21 steps 50 ms apart, each
 * of those boxes narrows to edge-on, gets its face and icon swapped, then widens back. Afterwards
 * the give-up and confirm buttons appear and every box's prize is shown. On a paid draw the
 * countdown also starts and rollCount is set from the summed prize values.
 */
package com.jallatro.ui.dialog;

final class PrizeRevealAnimation extends Thread {
   final LotteryBox lottery;

   PrizeRevealAnimation(LotteryBox lottery) {
      this.lottery = lottery;
   }

   @Override
   public final void run() {
      try {
         int index;
         if(this.lottery.freeDraw) {
            this.lottery.fillRandomPrizes();
         } else {
            this.lottery.rerollPrizes();
         }

         Math.abs(-1.0F);

         int step;
         // Scale is |(step % 20 - 10) / 10|, which gives 1 at step 20, 0 (raised to 0.01) at step
         // 10 and 1 again at step 0.
         for(step = 20; step >= 0; --step) {
            // halfway through the flip, switch the other boxes to their prize faces
            if(step == 10) {
               for(index = 0; index < 5; ++index) {
                  if(index != this.lottery.selectedIndex) {
                     this.lottery.boxButtons[index].setEnabled(true);
                     this.lottery.boxButtons[index].setText("lotterybox_box");
                     this.lottery.boxImages[index].setText(this.lottery.prizes[index].iconName);
                     this.lottery.boxImages[index].setVisible(true);
                     this.lottery.boxButtons[index].setEnabled(false);
                  }
               }

               for(index = 0; index < this.lottery.prizes.length; ++index) {
                  if(index == this.lottery.selectedIndex) {
                     // Skips the picked slot by stepping past it. If that was the last slot, the
                     // bounds check below stops the refresh; for example, selectedIndex 4 of 5
                     // gives index 5.
                     ++index;
                  }

                  if(index < this.lottery.prizes.length) {
                     LotteryBox.refreshBoxPrize(this.lottery, index);
                  }
               }
            }

            for(index = 0; index < 5; ++index) {
               if(index != this.lottery.selectedIndex) {
                  float scale = Math.abs(((float)(step % 20) - 10.0F) / 10.0F);
                  if(scale == 0.0F) {
                     scale = 0.01F;
                  }

                  this.lottery.boxButtons[index].setScaleX(scale, true);
                  this.lottery.boxButtons[index].setPosition(this.lottery.boxOrigin.x + (float)(index * 128) + 124.0F * (1.0F - Math.abs(((float)(step % 20) - 10.0F) / 10.0F)) / 2.0F, this.lottery.boxOrigin.y);
               }
            }

            Thread.sleep(50L);
         }

         for(index = 0; index < 5; ++index) {
            int selected = this.lottery.selectedIndex;
         }

         this.lottery.giveUpButton.setEnabled(true);
         this.lottery.giveUpButton.setVisible(true);
         this.lottery.confirmButton.setVisible(true);
         this.lottery.confirmButton.setEnabled(true);
         int total = 0;

         // Sums value over all prizes, including the picked box's.
         for(int i = 0; i < this.lottery.prizes.length; ++i) {
            total += this.lottery.prizes[i].value;
            LotteryBox.showBoxPrize(this.lottery, i);
         }

         if(!this.lottery.freeDraw) {
            this.lottery.lastTickTime = System.currentTimeMillis();
            this.lottery.startCountdown();
            this.lottery.countText.setVisible(true);
            this.lottery.rmbImage.setVisible(true);
            // round the total up to whole thousands
            float thousands = (float)total / 1000.0F;
            // For example, a total of 2500 gives 2.5, which is truncated to 2 and bumped to 3,
            // while exactly 3000 stays 3.
            int count = (int)thousands;
            if(thousands > (float)count) {
               ++count;
            }

            this.lottery.rollCount = count;
         }
      } catch (InterruptedException e) {
         e.printStackTrace();
      }

   }
}
