/*
 * A button at 607,490 that starts a battle through the static HomeScreen.startBattle on click;
 * pressing it pauses the screen's startAnim and releasing resets it, each before the base touch
 * handling, and both touch handlers return false.
 */
package com.jallatro.ui.dialog;

import game.ui.Button2;
import game.ui.Vec2;

final class PressButton extends Button2 {
   final HomeScreen screen;

   PressButton(HomeScreen homeScreen, String str) {
      super(str, 607.0F, 490.0F);
      this.screen = homeScreen;
   }

   @Override
   public final boolean canClick() {
      HomeScreen.startBattle();
      return true;
   }

   @Override
   public final boolean onTouchDown(Vec2 touch) {
      this.screen.startAnim.pause();
      super.onTouchDown(touch);
      return false;
   }

   @Override
   public final boolean onTouchUp(Vec2 touch) {
      this.screen.startAnim.reset();
      super.onTouchUp(touch);
      return false;
   }
}
