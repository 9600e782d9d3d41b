/*
 * Large weapon button of a slot panel; a click forwards to the panel's onOpen hook and returns
 * true.
 */
package com.jallatro.ui.dialog;

import game.ui.Button2;

final class MainButton extends Button2{

	final WeaponSlotPanel panel;
	
	MainButton(WeaponSlotPanel panel,String textureName)
	{
		super(textureName,0F,0F);
		this.panel = panel;
	}
	
	@Override
	public final boolean canClick() {
		panel.onOpen();
		return true;
	}
	
}
