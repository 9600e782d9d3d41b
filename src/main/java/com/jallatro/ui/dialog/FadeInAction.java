/*
 * Slide action for a ShopPanel that, once the slide finishes, shows the current tab's panel and
 * the top bar.
 */
package com.jallatro.ui.dialog;

import app.action.Body;
import app.action.SlideAction;

final class FadeInAction extends SlideAction {
   final ShopPanel owner;

   FadeInAction(ShopPanel panel, float duration) {
      super(duration, 0.0F, 0.0F);
      owner = panel;
   }

   @Override
   public final void update(long time, Body body) {
      super.update(time, body);
      // The tab panel is shown and enabled only after isFinished reports true, so it stays hidden
      // and unclickable while the slide runs.
      if(isFinished()) {
         WeaponPanelBase panel = owner.tabPanel(owner.currentTab);
         panel.setVisible(true);
         panel.setEnabled(true);
         owner.topBar.setVisible(true);
      }
   }
}
