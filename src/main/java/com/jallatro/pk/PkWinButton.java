/*
 * Win button at 298,418 on PkRankScreen; a click plays effect 10 and switches to scene 24, the
 * same target that PkRankScreen.onLeave uses.
 */
package com.jallatro.pk;

import com.jallatro.sound.MusicPlayer;
import com.jallatro.scene.SceneManager;
import game.ui.Button2;

final class PkWinButton extends Button2
{

    final PkRankScreen owner;

    PkWinButton(PkRankScreen score, String s)
    {
        super(s, 298F, 418F);
        owner = score;
    }

    @Override
    public final boolean canClick()
    {
        MusicPlayer.playEffect(10);
        SceneManager.setScene((byte)24);
        return true;
    }
}
