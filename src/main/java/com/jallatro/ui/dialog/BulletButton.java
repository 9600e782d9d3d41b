/*
 * Button that, on click, calls WeaponSlotPanel.openBulletShop to play a sound and refill ammo,
 * then returns true.
 */
package com.jallatro.ui.dialog;

import game.ui.Button2;

final class BulletButton extends Button2{

	final WeaponSlotPanel panel;
	BulletButton(WeaponSlotPanel panel,String textureName)
	{
		super(textureName,53.38F, 34.28F);
		this.panel = panel;
	}
	
	@Override
	public final boolean canClick() {
		WeaponSlotPanel.openBulletShop();
		return true;
	}
}
