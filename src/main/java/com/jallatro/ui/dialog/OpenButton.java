/*
 * Slot panel toggle: a click disables this same button and runs toggleOpen. The callback at the
 * animation's end re-enables it, so clicks cannot start overlapping animations.
 */
package com.jallatro.ui.dialog;

import game.ui.Button2;

final class OpenButton extends Button2{

	final WeaponSlotPanel panel;
	
	OpenButton(WeaponSlotPanel panel,String textureName)
	{
		super(textureName,254, 94);
		this.panel = panel;
	}
	
	@Override
	public final boolean canClick() {
		panel.toggleButton .setEnabled(false);
		panel.toggleOpen();
		return false;
	}
}
