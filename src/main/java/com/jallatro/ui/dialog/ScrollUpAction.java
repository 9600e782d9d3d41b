/*
 * Callback run after WeaponSelectScreen2's entry slide finishes; it scrolls that screen's ShopPage
 * carousel to a starting item.
 */
package com.jallatro.ui.dialog;

import com.jallatro.app.GameHub;
import app.action.CallbackAction;

final class ScrollUpAction extends CallbackAction {
    final WeaponSelectScreen2 owner;
    
    ScrollUpAction(final WeaponSelectScreen2 owner) {
        this.owner = owner;
    }
    
    @Override
    public final void execute() {
        // During the event period the carousel goes to index 2; otherwise it goes to the
        // second-to-last item, at size minus 2.
        if (GameHub.getInstance().progress.isEventPeriod()) {
            this.owner.weaponGrid.scrollToIndex(2, 1);
        }
        else {
            this.owner.weaponGrid.scrollToIndex(this.owner.weaponGrid.items.size() - 2, 1);
        }
    }
}
