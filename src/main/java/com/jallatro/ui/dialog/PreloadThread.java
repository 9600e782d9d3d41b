/*
 * Background task that runs the game loader's scene reset once; BattleLoadingScreen.startThreads
 * starts it. Any exception is printed rather than propagated.
 */
package com.jallatro.ui.dialog;

import com.jallatro.app.GameHub;

final class PreloadThread extends Thread {
   final BattleLoadingScreen screen;

   PreloadThread(BattleLoadingScreen screen) {
      this.screen = screen;
   }

   @Override
   public final void run() {
      try {
         GameHub.getInstance().gameLoader.resetScene();
         sleep(1L);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
