package com.jallatro.ui.dialog;

import app.action.CallbackAction;

final class PageSlideEndCallback extends CallbackAction {
   final PageSlideAction owner;

   PageSlideEndCallback(PageSlideAction action) {
      owner = action;
   }

   @Override
   public final void execute() {
      // On tab 0, the money tab lights blink again once the slide-in is done.
      if(owner.owner.currentTab == 0) {
         owner.owner.moneyTab.setLightsPaused(false);
      }

      super.execute();
   }
}
