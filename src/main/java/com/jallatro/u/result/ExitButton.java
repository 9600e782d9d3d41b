/*
 * Result-screen button drawn with the given image name at (298, 418). canClick plays effect 10,
 * switches to scene 30 and returns true.
 */
package com.jallatro.u.result;

import com.jallatro.sound.MusicPlayer;
import com.jallatro.scene.SceneManager;
import game.ui.Button2;

final class ExitButton extends Button2
{

    ExitButton(ResultScreen resultScreen, String s)
    {
        super(s, 298, 418);
        owner = resultScreen;
    }
    final ResultScreen owner;

    @Override
    public final boolean canClick()
    {
        MusicPlayer.playEffect(10);
        SceneManager.setScene((byte)30);
        return true;
    }
}
