package com.jallatro.ui.dialog;

import game.ui.Button2;

final class ActionFButton extends Button2 {
    final MainMenuScreen screen;

    ActionFButton(MainMenuScreen screen, String text) {
        super(text, 550.0f, 217.0f);
        this.screen = screen;
    }

    @Override
    public final boolean canClick() {
        MainMenuScreen screen = this.screen;
        // Calls the static service-contact method; always returns true.
        MainMenuScreen.showServiceContact();
        return true;
    }
}
