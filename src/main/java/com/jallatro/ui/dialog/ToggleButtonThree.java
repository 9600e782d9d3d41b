/*
 * Button at (117, -27) on a HomeScreen; each click calls the static HomeScreen.openMatchInfo and
 * returns true.
 */
package com.jallatro.ui.dialog;

import game.ui.Button2;

final class ToggleButtonThree extends Button2 {
    final HomeScreen owner;
    
    ToggleButtonThree(final HomeScreen owner, final String s) {
        super(s, 117.0f, -27.0f);
        this.owner = owner;
    }
    
    @Override
    public final boolean canClick() {
        HomeScreen.openMatchInfo();
        return true;
    }
}
