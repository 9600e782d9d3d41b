/*
 * Action button at (201, 110) on every WeaponSlot except weapon 10's.
 */
package com.jallatro.ui.dialog;

import game.ui.Button2;

final class WeaponBuyButton extends Button2 {
    final WeaponSlot owner;
    
    WeaponBuyButton(final WeaponSlot owner, final String s) {
        super(s, 201.0f, 110.0f);
        this.owner = owner;
    }
    
    @Override
    public final boolean canClick() {
        // When the slot's equipped flag is set, the click equips the weapon; otherwise it asks the
        // player to buy the weapon at the slot's price.
        if (this.owner.equipped) {
            WeaponSlot.equip(this.owner);
        }
        else {
            WeaponSlot.confirmPurchase(this.owner);
        }
        return true;
    }
}
