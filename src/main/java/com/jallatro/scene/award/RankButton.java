/*
 * Award-screen button at (10, 30) that plays sound effect 10, removes the award screen through
 * removeSelf and starts ActivityScreen.
 */
package com.jallatro.scene.award;

import com.jallatro.sound.MusicPlayer;
import game.ui.Button2;

final class RankButton extends Button2
{
    final AwardScreen screen;

    RankButton(AwardScreen screen, String texture) {
        super(texture, 10.0f, 30.0f);
        this.screen = screen;
    }

    @Override
    public final boolean canClick() {
        MusicPlayer.playEffect(10);
        this.screen.removeSelf();
        ActivityScreen.getInstance().start();
        return true;
    }
}
