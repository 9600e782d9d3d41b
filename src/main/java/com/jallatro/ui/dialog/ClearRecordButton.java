/*
 * Button at (383, 208) on a HomeScreen; each click calls the static HomeScreen.showPanel and then
 * returns true.
 */
package com.jallatro.ui.dialog;

import game.ui.Button2;

final class ClearRecordButton extends Button2 {
    final HomeScreen owner;
    
    ClearRecordButton(final HomeScreen owner, final String s) {
        super(s, 383.0f, 208.0f);
        this.owner = owner;
    }
    
    @Override
    public final boolean canClick() {
        HomeScreen.showPanel();
        return true;
    }
}
