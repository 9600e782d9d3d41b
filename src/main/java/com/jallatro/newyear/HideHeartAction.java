/*
 * Callback step in the first heart's looping sequence; when run it hides
 * PaperShowScreen.heartImage once its slide has finished.
 */
package com.jallatro.newyear;

import app.action.CallbackAction;

final class HideHeartAction extends CallbackAction {

    final PaperShowScreen owner;

    HideHeartAction(PaperShowScreen showcontent2) {
        owner = showcontent2;
    }

    @Override
    public final void execute() {
        owner.heartImage.setVisible(false);
    }
}
