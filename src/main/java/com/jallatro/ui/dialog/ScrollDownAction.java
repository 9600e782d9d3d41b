/*
 * Callback run at the end of WeaponSelectScreen2's exit slide; it calls the static onStartPressed,
 * which picks the next scene.
 */
package com.jallatro.ui.dialog;

import app.action.CallbackAction;

final class ScrollDownAction extends CallbackAction {
    final WeaponSelectScreen2 owner;
    
    ScrollDownAction(final WeaponSelectScreen2 owner) {
        this.owner = owner;
    }
    
    @Override
    public final void execute() {
        WeaponSelectScreen2.onStartPressed();
    }
}
