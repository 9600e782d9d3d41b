/*
 * Button at (0, -39) on a HomeScreen; each click calls the static HomeScreen.openRanking and
 * returns true.
 */
package com.jallatro.ui.dialog;

import game.ui.Button2;

final class ToggleButtonTwo extends Button2 {
    final HomeScreen owner;
    
    ToggleButtonTwo(final HomeScreen owner, final String s) {
        super(s, 0.0f, -39.0f);
        this.owner = owner;
    }
    
    @Override
    public final boolean canClick() {
        HomeScreen.openRanking();
        return true;
    }
}
