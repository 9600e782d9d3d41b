/*
 * Callback that hides the exchange-button shine and then resets the menu's panels through
 * MainMenuScreen.resetPanels.
 */
package com.jallatro.ui.dialog;

import app.action.CallbackAction;

final class HideHButtonAction extends CallbackAction {
    final MainMenuScreen screen;

    HideHButtonAction(MainMenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void execute() {
        this.screen.exchangeShine.setVisible(false);
        MainMenuScreen.resetPanels(this.screen);
    }
}
