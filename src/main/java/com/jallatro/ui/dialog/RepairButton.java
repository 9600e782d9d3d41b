/*
 * Repair button of a slot panel; a click calls onRepairClick, which repairs only when durability
 * is below its maximum.
 */
package com.jallatro.ui.dialog;

import game.ui.Button2;

final class RepairButton extends Button2{

	final WeaponSlotPanel panel;
	
	RepairButton(WeaponSlotPanel panel,String textureName)
	{
		super(textureName,54.62F, 35.72F);
		this.panel = panel;
		
	}
	
	@Override
	public final boolean canClick() {
		panel.onRepairClick();
		return true;
	}
}
