/*
 * PauseDialog button that asks its dialog to quit the level and reports the click as handled,
 * without playing a sound of its own.
 */
package com.jallatro.ui.dialog;

import game.ui.Button2;

final class StartButton extends Button2 {
   final PauseDialog outer;

   StartButton(PauseDialog outer, String text) {
      super(text, 284.0F, 313.0F);
      this.outer = outer;
   }

   @Override
   public final boolean canClick() {
      this.outer.quitLevel();
      return true;
   }
}
