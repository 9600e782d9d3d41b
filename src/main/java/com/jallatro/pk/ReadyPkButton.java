/*
 * Start button on ReadyWindow that plays effect 10 and calls startMatch, reporting the click
 * handled even when no match starts.
 */
package com.jallatro.pk;

import com.jallatro.sound.MusicPlayer;
import game.ui.Button2;

final class ReadyPkButton extends Button2
{
    final ReadyWindow window;

    ReadyPkButton(ReadyWindow readyWindow, String imageName)
    {
        super(imageName, 306.0F, 387.0F);
        window = readyWindow;
    }

    @Override
    public boolean canClick()
    {
    	MusicPlayer.playEffect(10);
        window.startMatch();
        return true;
    }
}
