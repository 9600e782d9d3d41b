/*
 * Callback action that refreshes the main menu through MainMenuScreen.refreshMenu when it is
 * executed.
 */
package com.jallatro.ui.dialog;

import app.action.CallbackAction;

final class RefreshAction extends CallbackAction {
    final MainMenuScreen screen;

    RefreshAction(MainMenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void execute() {
        MainMenuScreen.refreshMenu(screen);
    }
}
