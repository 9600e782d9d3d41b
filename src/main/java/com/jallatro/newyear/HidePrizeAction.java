/*
 * Callback that hides the owning dialog's money icon; SecondPrizeButton queues it after the slide
 * in its reward animation.
 */
package com.jallatro.newyear;

import app.action.CallbackAction;

final class HidePrizeAction extends CallbackAction {
    final SecondPrizeButton parent;

    HidePrizeAction(SecondPrizeButton secondprizebutton) {
        super();
        parent = secondprizebutton;
    }

    @Override
    public final void execute() {
        parent.screen.moneyIcon.setVisible(false);
    }
}
