/*
 * Main-menu button at (23, 423). Each click plays effect 10, switches the screen to state 11, and
 * returns true.
 */
package com.jallatro.ui.dialog;

import com.jallatro.sound.MusicPlayer;
import game.ui.Button2;

final class ModeButton extends Button2 {
    final MainMenuScreen screen;

    ModeButton(MainMenuScreen screen, String text) {
        super(text, 23.0f, 423.0f);
        this.screen = screen;
    }

    @Override
    public final boolean canClick() {
        MusicPlayer.playEffect(10);
        this.screen.setState((byte) 11);
        return true;
    }
}
