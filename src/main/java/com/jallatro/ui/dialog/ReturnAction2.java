/*
 * Callback action that calls the main menu screen's slideRingsIn when it is executed.
 */
package com.jallatro.ui.dialog;

import app.action.CallbackAction;

final class ReturnAction2 extends CallbackAction {
    final MainMenuScreen screen;

    ReturnAction2(MainMenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void execute() {
        screen.slideRingsIn();
    }
}
