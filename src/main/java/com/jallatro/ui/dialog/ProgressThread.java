/*
 * Background ticker for MainLoadingScreen. Every 15 ms it moves progress toward
 * GameConfig.currentStage by speed/60 and redraws through setProgress, until progress reaches 100.
 * It then hides the notice labels, shows the bar highlight, and queues a highlight tween followed
 * by IntroAnimAction.
 */
package com.jallatro.ui.dialog;

import com.jallatro.tools.GameConfig;
import app.action.ActionManager;
import app.action.IntTweenAction;
import app.action.SequenceAction;

final class ProgressThread extends Thread {
   final MainLoadingScreen screen;

   ProgressThread(MainLoadingScreen screen) {
      this.screen = screen;
   }

   @Override
   public final void run() {
      float acceleration = 0.0F;

      while(this.screen.progress < 100.0F) {
         try {
            // Advance towards the currently loaded stage, never past it
            if(this.screen.progress < (float) GameConfig.currentStage) {
               if(GameConfig.currentStage == 100) {
                  // Unlike in the battle thread, this boost is written into the screen's speed
                  // field, so it persists and later feeds BattleLoadingScreen's speed.
                  this.screen.speed += 2.0F;
               }

               MainLoadingScreen loadingScreen = this.screen;
               // For example, speed 6 adds 0.1 per tick; the clamp stops progress at currentStage.
               loadingScreen.progress += this.screen.speed / 60.0F;
               if(this.screen.progress > (float) GameConfig.currentStage) {
                  this.screen.progress = (float) GameConfig.currentStage;
               }

               this.screen.setProgress(this.screen.progress);
            }

            if(acceleration > 60.0F) {
               acceleration = this.screen.progress * 60.0F / 100.0F;
            }

            ++acceleration;
            Thread.sleep(15L);
         } catch (InterruptedException e) {
            e.printStackTrace();
         }
      }

      this.screen.tipLabel.setVisible(false);
      this.screen.progressHighlight1.setVisible(true);
      IntTweenAction tween = new IntTweenAction(0.5F, 20.0F);
      IntroAnimAction anim = new IntroAnimAction(this.screen);
      SequenceAction sequence = new SequenceAction(tween, anim);
      ActionManager.getInstance().addAction(this.screen.progressHighlight1, sequence);
   }
}
