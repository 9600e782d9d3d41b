/*
 * Callback that hides rightButton1Shine again after ShowKButtonAction has made it visible.
 */
package com.jallatro.ui.dialog;

import app.action.CallbackAction;

final class HideKButtonAction extends CallbackAction {
    final MainMenuScreen screen;

    HideKButtonAction(MainMenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void execute() {
        this.screen.rightButton1Shine.setVisible(false);
    }
}
