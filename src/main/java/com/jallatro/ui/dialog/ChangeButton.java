/*
 * Button whose click forwards to its panel's onOpen hook and then returns true.
 */
package com.jallatro.ui.dialog;

import game.ui.Button2;

final class ChangeButton extends Button2
{

	final WeaponSlotPanel panel;
	
	ChangeButton(WeaponSlotPanel panel,String textureName) {
		super(textureName,35.7F, 70.56F);
		this.panel = panel;
	}
	
	@Override
	public final boolean canClick() {
		panel.onOpen();
		return true;
	}
}
