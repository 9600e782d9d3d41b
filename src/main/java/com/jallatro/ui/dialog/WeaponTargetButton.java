/*
 * Action button at (201, 110), used only on weapon 10's slot.
 */
package com.jallatro.ui.dialog;

import com.jallatro.app.GameHub;
import game.ui.Button2;

final class WeaponTargetButton extends Button2 {
    final WeaponSlot owner;
    
    WeaponTargetButton(final WeaponSlot owner, final String s) {
        super(s, 201.0f, 110.0f);
        this.owner = owner;
    }
    
    @Override
    public final boolean canClick() {
        if (this.owner.equipped) {
            WeaponSlot.equip(this.owner);
        }
        else {
            final WeaponSlot weaponSlot = this.owner;
            // If stageStars[2] is 0 or less, a message is shown and nothing starts. Otherwise the
            // mode flags are set before StartGameThread starts, so its run already sees
            // isSpecialMode true and isPkMode false.
            if (GameHub.getInstance().progress.stageStars[2] <= 0) {
                GameHub.getInstance().dialogs.showMessage("您需要通关“坚守待援”第一个难度后才能解锁幸运打靶。");
            }
            else {
                GameHub.getInstance().progress.isSpecialMode = true;
                GameHub.getInstance().progress.isPkMode = false;
                new StartGameThread(weaponSlot).start();
            }
        }
        return true;
    }
}
