/*
 * Background ticker that advances BattleLoadingScreen.progress toward GameConfig.currentStage
 * every 15 ms and pushes each value through setProgress. It stops only when gameMode leaves the
 * battle-loading value.
 */
package com.jallatro.ui.dialog;

import com.jallatro.tools.GameConfig;

final class BattleProgressThread extends Thread {
   final BattleLoadingScreen screen;

   BattleProgressThread(BattleLoadingScreen screen) {
      this.screen = screen;
   }

   @Override
   public final void run() {
      // Local copy, so the per-tick boost below never changes the screen's speed field.
      float speed = this.screen.speed;

      // Runs as long as the battle loading screen is the active mode
      while(GameConfig.gameMode == 19) {
         try {
            // Each tick adds speed/60, e.g. speed 3 adds 0.05, clamped to currentStage. Once
            // currentStage is 100, speed grows by 2 per tick.
            if(this.screen.progress < 100.0F && this.screen.progress < (float) GameConfig.currentStage) {
               if(GameConfig.currentStage == 100) {
                  speed += 2.0F;
               }

               BattleLoadingScreen loadingScreen = this.screen;
               loadingScreen.progress += speed / 60.0F;
               if(this.screen.progress > (float) GameConfig.currentStage) {
                  this.screen.progress = (float) GameConfig.currentStage;
               }

               this.screen.setProgress(this.screen.progress);
            }

            Thread.sleep(15L);
         } catch (InterruptedException e) {
            e.printStackTrace();
         }
      }

   }
}
