/*
 * Go button of the fire-gun dialog at (61, 292); a click only stops the owning dialog.
 */
package com.jallatro.ui.dialog;

import game.ui.Button2;

final class FireGoButton extends Button2 {
	final FireGunDialog owner;

	FireGoButton(FireGunDialog fgdx, String thumbTextureName) {
		super(thumbTextureName, 61.0F, 292.0F);

		owner = fgdx;
	}

	@Override
	public final boolean canClick() {
		this.owner.stop();
		return true;
	}
}
