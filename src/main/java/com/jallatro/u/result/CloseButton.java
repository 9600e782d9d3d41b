/*
 * Close button on the PK ready screen that leaves through PkReadyScreen.leavePk and gives a
 * pressed look by moving and shrinking itself.
 */
package com.jallatro.u.result;

import game.ui.Button2;

final class CloseButton extends Button2 {
	final PkReadyScreen owner;
	CloseButton(PkReadyScreen owner, String hoverName) {
		super(hoverName, 731.0F, 29.0F);
		this.owner = owner;
	}
	
	public final boolean canClick() {
		PkReadyScreen.leavePk();
		return true;
	}
	
	/**
	 * Undoes press only while clicked is set, so the geometry returns exactly: 60 by 40 at (731,
	 * 29) becomes 52 by 32 at (736, 34) when pressed and goes back on reset.
	 */
	public final void reset() {
		if (clicked) {
			setPosition(getX() - 5, getY() - 5);
			setSizeValues(getSize().width + 8, getSize().height + 8);
		}
		
		super.reset();
	}
	
	public final void press() {
		setPosition(getX() + 5, getY() + 5);
		setSizeValues(getSize().width - 8, getSize().height - 8);
		super.press();
	}
}
