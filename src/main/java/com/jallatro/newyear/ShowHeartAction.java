/*
 * Callback that ends each cycle of the first heart: puts heartImage back at 165,352, its start in
 * PaperShowScreen.assignIndex, and shows it.
 */
package com.jallatro.newyear;

import app.action.CallbackAction;

final class ShowHeartAction extends CallbackAction {

    final PaperShowScreen owner;

    ShowHeartAction(PaperShowScreen showcontent2) {
        owner = showcontent2;
    }

    @Override
    public final void execute() {
        owner.heartImage.setPosition(165F, 352F);
        owner.heartImage.setVisible(true);
    }
}
