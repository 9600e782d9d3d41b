/*
 * Callback step in the second heart's looping sequence on PaperShowScreen; when run it hides
 * heart2Image after that heart's slide.
 */
package com.jallatro.newyear;

import app.action.CallbackAction;

final class HideHeart2Action extends CallbackAction {

    final PaperShowScreen owner;

    HideHeart2Action(PaperShowScreen showcontent2) {
        owner = showcontent2;
    }

    @Override
    public final void execute() {
        owner.heart2Image.setVisible(false);
    }
}
