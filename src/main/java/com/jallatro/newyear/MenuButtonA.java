/*
 * Menu button of the New Year main dialog; a click starts the WordCollectDialog singleton and
 * reports the click handled.
 */
package com.jallatro.newyear;

import game.ui.Button2;

final class MenuButtonA extends Button2 {
   final NewYearMainDlg owner;

   MenuButtonA(NewYearMainDlg owner, String image) {
      super(image, 0.0F, 0.0F);
      this.owner = owner;
   }

   @Override
   public final boolean canClick() {
      WordCollectDialog.getInstance().start();
      return true;
   }
}
