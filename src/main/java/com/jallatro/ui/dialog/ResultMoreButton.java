/*
 * Second ResultScreen button at (442, 405), whose click plays effect 10 and then branches on the
 * round's mode flags.
 */
package com.jallatro.ui.dialog;

import com.jallatro.app.GameHub;
import com.jallatro.sound.MusicPlayer;
import com.jallatro.ui.util.RankingManager;
import game.ui.Button2;

final class ResultMoreButton extends Button2 {
    final ResultScreen owner;
    
    ResultMoreButton(final ResultScreen owner, final String s) {
        super(s, 442.0f, 405.0f);
        this.owner = owner;
    }
    
    @Override
    public final boolean canClick() {
        MusicPlayer.playEffect(10);
        // Ranking mode is checked first, so it wins when both flags are set; with neither flag
        // set, the click only plays the sound.
        if (GameHub.getInstance().progress.rankingMode) {
            RankingManager.getInstance().prepareEntry();
        }
        else if (GameHub.getInstance().progress.endlessMode) {
            GameHub.getInstance().scene.setScene((byte)19);
        }
        return true;
    }
}
