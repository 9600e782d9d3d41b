/*
 * Callback action whose only job, when executed, is to settle the shared lottery.
 */
package com.jallatro.ui.dialog;

import app.action.CallbackAction;

final class LotteryRefreshTask extends CallbackAction {
   final LotteryBox lottery;

   LotteryRefreshTask(LotteryBox lottery) {
      this.lottery = lottery;
   }

   @Override
   public final void execute() {
      this.lottery.settle();
   }
}
