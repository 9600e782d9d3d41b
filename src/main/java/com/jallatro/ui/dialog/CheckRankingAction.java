/*
 * Sequence step that runs MainLoadingScreen.refreshDailyData when reached; the stored owner is not
 * read here.
 */
package com.jallatro.ui.dialog;

import app.action.CallbackAction;

final class CheckRankingAction extends CallbackAction {
   final IntroAnimAction owner;

   CheckRankingAction(IntroAnimAction owner) {
      this.owner = owner;
   }

   @Override
   public final void execute() {
      MainLoadingScreen.refreshDailyData();
   }
}
