/*
 * Menu button that opens help with click effect 10, at most once per 2000 ms, measured against the
 * owner's lastClickTime; canClick returns true in every case.
 */
package com.jallatro.ui.dialog;

import com.jallatro.app.GameHub;
import com.jallatro.sound.MusicPlayer;

import game.ui.Button2;

final class ExchangeButton extends Button2 {

    final MainMenuScreen owner;

    ExchangeButton(MainMenuScreen ms, String key) {
        super(key, 104, 251);
        owner = ms;
    }

    @Override
    public final boolean canClick() {
        if (System.currentTimeMillis() - owner.lastClickTime > 2000) {
            owner.lastClickTime = System.currentTimeMillis();
            GameHub.openHelp();
            MusicPlayer.playEffect(10);
        }
        return true;
    }
}
