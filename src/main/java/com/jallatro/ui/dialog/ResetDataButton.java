/*
 * Button at (24, 0) on a HomeScreen that hands each click to a static HomeScreen method; this
 * class never reads the stored owner.
 */
package com.jallatro.ui.dialog;

import game.ui.Button2;

final class ResetDataButton extends Button2 {
    final HomeScreen owner;
    
    ResetDataButton(final HomeScreen owner, final String s) {
        super(s, 24.0f, 0.0f);
        this.owner = owner;
    }
    
    /**
     * Runs HomeScreen.openPopup and returns true on every click.
     */
    @Override
    public final boolean canClick() {
        HomeScreen.openPopup();
        return true;
    }
}
