/*
 * Button of SuccessPanel at (442, 405); a click plays effect 10 and leaves for scene 4.
 */
package com.jallatro.ui.dialog;

import com.jallatro.app.GameHub;
import com.jallatro.sound.MusicPlayer;
import game.ui.Button2;

final class ShopExitButton extends Button2 {
    final SuccessPanel owner;
    
    ShopExitButton(SuccessPanel owner, final String s) {
        super(s, 442.0f, 405.0f);
        this.owner = owner;
    }
    
    @Override
    public final boolean canClick() {
        MusicPlayer.playEffect(10);
        // Stage progress advances before the scene changes, so the next scene already sees the
        // updated progress.
        GameHub.getInstance().progress.advanceStageProgress();
        GameHub.getInstance().scene.setScene((byte)4);
        return true;
    }
}
