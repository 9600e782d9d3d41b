/*
 * Menu button of the New Year main dialog; a click starts the CrackersDialog singleton and reports
 * the click handled.
 */
package com.jallatro.newyear;

import game.ui.Button2;

final class MenuButtonC extends Button2 {
   final NewYearMainDlg owner;

   MenuButtonC(NewYearMainDlg owner, String image) {
      super(image, 0.0F, 0.0F);
      this.owner = owner;
   }

   @Override
   public final boolean canClick() {
      CrackersDialog.getInstance().start();
      return true;
   }
}
