/*
 * Widget that lays out four WeaponSelectItem slots in the same 2x2 grid as WeaponSelectScreen, at
 * (48,33), (405,33), (48,203), (405,203). The initial selection comes from progress.armorIndex.
 * selectSlot updates the new slot and the previous one, then stores the index; refreshSlots
 * refreshes every slot.
 */
package com.jallatro.ui.dialog;

import com.jallatro.app.GameHub;

//武器选择信息面板
final class WeaponSlotGroup extends WeaponPanelBase {
    private WeaponSelectItem slots[];
    private int selectedIndex;

    public WeaponSlotGroup() {
        slots = new WeaponSelectItem[4];
        selectedIndex = 0;
        setSizeValues(810F, 490F);
        for(int i = 0; i < 4; i++) {
            slots[i] = new WeaponSelectItem(i);
            slots[i].setPosition(i % 2 * 357 + 48, i / 2 * 170 + 33);
            addChild(slots[i]);
        }

        selectedIndex = GameHub.getInstance().progress.armorIndex;
    }

    public final void refreshSlots() {
        for(int i = 0; i < slots.length; i++)
            slots[i].refresh();
    }

    public final void selectSlot(int i) {
        slots[i].updateButtons();
        slots[selectedIndex].updateButtons();
        selectedIndex = i;
    }

    /**
     * Only toggles each slot's buy button; super.setEnabled is not called.
     */
    @Override
    public final void setEnabled(boolean flag) {
        for(int i = 0; i < slots.length; i++)
            slots[i].buyButton.setEnabled(flag);

    }

}
