/*
 * Last step of ShowFAction's sequence, run after the fade ends. It hides playBtnShine, resets the
 * play area, then refreshes the screen through onUpdate.
 */
package com.jallatro.ui.dialog;

import app.action.CallbackAction;

final class HideFAction extends CallbackAction {
    final ShowFAction parent;

    HideFAction(ShowFAction parent) {
        this.parent = parent;
    }

    @Override
    public final void execute() {
        this.parent.screen.playBtnShine.setVisible(false);
        MainMenuScreen.resetPlayArea(this.parent.screen);
        this.parent.screen.onUpdate();
    }
}
