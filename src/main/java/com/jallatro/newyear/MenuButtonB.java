/*
 * Menu button of the New Year main dialog; a click starts the RedPaperDlg singleton and reports it
 * handled.
 */
package com.jallatro.newyear;

import game.ui.Button2;

final class MenuButtonB extends Button2 {
   final NewYearMainDlg owner;

   MenuButtonB(NewYearMainDlg owner, String image) {
      super(image, 0.0F, 0.0F);
      this.owner = owner;
   }

   @Override
   public final boolean canClick() {
      RedPaperDlg.getInstance().start();
      return true;
   }
}
