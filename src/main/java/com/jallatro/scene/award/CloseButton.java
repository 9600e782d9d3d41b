/*
 * Award-screen close button at (747, 13) that plays sound effect 10, runs the screen's leave logic
 * and reports the click as handled.
 */
package com.jallatro.scene.award;

import com.jallatro.sound.MusicPlayer;
import game.ui.Button2;

final class CloseButton extends Button2
{
    final AwardScreen screen;

    CloseButton(AwardScreen screen, String texture) {
        super(texture, 747.0f, 13.0f);
        this.screen = screen;
    }

    @Override
    public final boolean canClick() {
        MusicPlayer.playEffect(10);
        this.screen.leaveScreen();
        return true;
    }
}
