/*
 * Callback action that hides the main menu screen's ringShine widget when it is executed.
 */
package com.jallatro.ui.dialog;

import app.action.CallbackAction;

final class DisableInputAction extends CallbackAction {
    final MainMenuScreen screen;

    DisableInputAction(MainMenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void execute() {
        screen.ringShine.setVisible(false);
    }
}
