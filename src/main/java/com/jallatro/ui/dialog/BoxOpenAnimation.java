/*
 * Runs on a worker thread to choose the prize behind the picked box and flip that box to show it.
 * The prize is random on a free draw and a weighted pick from prizeTableMain otherwise, and its
 * name goes into rewardText. A step counter drives the box's scale and position every 25 ms. The
 * face is swapped while the box is edge-on, and the reward message follows once it is full width
 * again. It reads selectedIndex from the shared LotteryBox, so that must be set before the thread
 * starts.
 */
package com.jallatro.ui.dialog;

import com.jallatro.sound.MusicPlayer;

final class BoxOpenAnimation extends Thread {
   final LotteryBox lottery;

   BoxOpenAnimation(LotteryBox lottery) {
      this.lottery = lottery;
   }

   @Override
   public final void run() {
      try {
         if(this.lottery.freeDraw) {
            this.lottery.prizes[this.lottery.selectedIndex] = LotteryBox.randomPrize();
         } else {
            this.lottery.prizes[this.lottery.selectedIndex] = LotteryBox.pickWeighted(this.lottery.prizeTableMain, 0, this.lottery.prizeTableMain.length);
         }

         if(this.lottery.selectedIndex != 0) {
            this.lottery.prizes[0] = null;
         }

         this.lottery.rewardText = this.lottery.prizes[this.lottery.selectedIndex].name;
         Math.abs(-1.0F);

         // first half of the flip: shrink the chosen box horizontally around its centre
         int step;
         // Scale is |(step % 20 - 10) / 10|, which gives 1 at step 40, 0 at 30, 1 at 20 and 0
         // again at 10. The box narrows and widens once before ending edge-on, and a zero is
         // raised to 0.01 before it reaches setScaleX.
         for(step = 40; step >= 10; --step) {
            float scale = Math.abs(((float)(step % 20) - 10.0F) / 10.0F);
            if(scale == 0.0F) {
               scale = 0.01F;
            }

            this.lottery.boxButtons[this.lottery.selectedIndex].setScaleX(scale, true);
            // Slots are 128 apart, and the offset 124 * (1 - scale) / 2 keeps the box centred in
            // its slot, for example 31 at scale 0.5.
            this.lottery.boxButtons[this.lottery.selectedIndex].setPosition(this.lottery.boxOrigin.x + (float)(this.lottery.selectedIndex * 128) + 124.0F * (1.0F - Math.abs(((float)(step % 20) - 10.0F) / 10.0F)) / 2.0F, this.lottery.boxOrigin.y);
            Thread.sleep(25L);
         }

         this.lottery.boxButtons[this.lottery.selectedIndex].setEnabled(true);
         LotteryBox.showBoxPrize(this.lottery, this.lottery.selectedIndex);
         LotteryBox.refreshBoxPrize(this.lottery, this.lottery.selectedIndex);
         this.lottery.boxButtons[this.lottery.selectedIndex].setEnabled(false);
         Math.abs(((float)(step % 20) - 10.0F) / 10.0F);
         MusicPlayer.playEffect(54);

         // Runs from step 9 (scale 0.1) to step 0 (scale 1), unfolding the box with its new face.
         for(; step >= 0; --step) {
            float scale = Math.abs(((float)(step % 20) - 10.0F) / 10.0F);
            if(scale == 0.0F) {
               scale = 0.01F;
            }

            this.lottery.boxButtons[this.lottery.selectedIndex].setScaleX(scale, true);
            this.lottery.boxButtons[this.lottery.selectedIndex].setPosition(this.lottery.boxOrigin.x + (float)(this.lottery.selectedIndex * 128) + 124.0F * (1.0F - Math.abs(((float)(step % 20) - 10.0F) / 10.0F)) / 2.0F, this.lottery.boxOrigin.y);
            Thread.sleep(25L);
         }

         this.lottery.boxButtons[this.lottery.selectedIndex].setEnabled(true);
         LotteryBox.showBoxPrize(this.lottery, this.lottery.selectedIndex);
         this.lottery.boxButtons[this.lottery.selectedIndex].setEnabled(false);
         this.lottery.tipImage.setVisible(false);
         this.lottery.showRewardMessage();
      } catch (InterruptedException e) {
         e.printStackTrace();
      }

   }
}
