/*
 * Back button of ResultScreen at (220, 405): each click plays sound effect 10, switches the scene
 * manager to scene 4 and returns true.
 */
package com.jallatro.ui.dialog;

import com.jallatro.app.GameHub;
import com.jallatro.sound.MusicPlayer;
import game.ui.Button2;

final class ResultBackButton extends Button2 {
    final ResultScreen owner;
    
    ResultBackButton(final ResultScreen owner, final String s) {
        super(s, 220.0f, 405.0f);
        this.owner = owner;
    }
    
    @Override
    public final boolean canClick() {
        MusicPlayer.playEffect(10);
        GameHub.getInstance().scene.setScene((byte)4);
        return true;
    }
}
