/*
 * Callback that hides rightButton2Shine again after ShowLButtonAction has made it visible.
 */
package com.jallatro.ui.dialog;

import app.action.CallbackAction;

final class HideLButtonAction extends CallbackAction {
    final MainMenuScreen screen;

    HideLButtonAction(MainMenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void execute() {
        this.screen.rightButton2Shine.setVisible(false);
    }
}
