/*
 * Scrollable weapon page: a WeaponGrid of two-slot rows, plus up and down arrow sprites shown
 * according to the carousel's nearest item. Weapon index n lives in row n/2, in the right slot
 * when n is odd. currentIndex starts at progress.weaponIndex and tracks the last selection, so
 * both the new and the old slot can be refreshed.
 */
package com.jallatro.ui.dialog;

import com.jallatro.app.GameHub;
import game.ui.TextSprite;

final class WeaponPage extends WeaponPanelBase {
    private WeaponGrid gridPanel;
    private TextSprite arrowUp;
    private TextSprite arrowDown;
    private int currentIndex;
    
    public WeaponPage() {
        this.gridPanel = null;
        this.arrowUp = null;
        this.arrowDown = null;
        this.currentIndex = 0;
        this.setSizeValues(850.0f, 850.0f);
        this.gridPanel = new WeaponGrid(this);
        this.gridPanel.setPosition(48.0f, 33.0f);
        this.gridPanel.layoutItems();
        this.addChild(this.gridPanel);
        this.arrowUp = new TextSprite("weaponSelect_arraw_up", 380.0f, 11.0f);
        this.addChild(this.arrowUp);
        this.arrowDown = new TextSprite("weaponSelect_arraw_down", 380.0f, 368.0f);
        this.addChild(this.arrowDown);
        this.currentIndex = GameHub.getInstance().progress.weaponIndex;
    }
    
    public final void refreshRows() {
        for (int i = 0; i < this.gridPanel.items.size(); ++i) {
            ((WeaponRow) this.gridPanel.items.get(i)).refresh();
        }
    }
    
    /**
     * For index 5 the new slot is row 2, right side. The slot at the previous currentIndex is
     * refreshed too, and then currentIndex becomes 5.
     */
    public final void selectIndex(final int index) {
        ((WeaponRow) this.gridPanel.items.get(index / 2)).selectSlot(index % 2 == 1);
        ((WeaponRow) this.gridPanel.items.get(this.currentIndex / 2)).selectSlot(this.currentIndex % 2 == 1);
        this.currentIndex = index;
    }
    
    @Override
    public final void setEnabled(final boolean settleEnabled) {
        // Disabling also turns off the carousel's settling, and every slot button is switched
        // whatever its visibility.
        this.gridPanel.setSettleEnabled(settleEnabled);
        for (int i = 0; i < this.gridPanel.items.size(); ++i) {
            ((WeaponRow) this.gridPanel.items.get(i)).setSlotsEnabled(settleEnabled);
        }
    }
    
    public final void updateArrows() {
        if (this.gridPanel.findNearestIndex() <= 0) {
            this.arrowUp.setVisible(false);
        }
        else {
            this.arrowUp.setVisible(true);
        }
        // With six rows, the down arrow hides once the nearest index reaches 4.
        if (this.gridPanel.findNearestIndex() >= this.gridPanel.items.size() - 2) {
            this.arrowDown.setVisible(false);
        }
        else {
            this.arrowDown.setVisible(true);
        }
    }
}
