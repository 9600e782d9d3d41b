package com.jallatro.ui.dialog;

import com.jallatro.sound.MusicPlayer;
import com.jallatro.ui.util.MatchIntroScreen;

import game.ui.Button2;

final class ActionFButton extends Button2 {
    final MainMenuScreen screen;

    ActionFButton(MainMenuScreen screen, String text) {
        super(text, 550.0f, 217.0f);
        this.screen = screen;
    }

    @Override
    public final boolean canClick() {
        // Opens the ranking match's intro over the menu; always returns true.
        MusicPlayer.playEffect(10);
        MatchIntroScreen.getInstance().start();
        return true;
    }
}
