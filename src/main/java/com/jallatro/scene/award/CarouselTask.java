/*
 * Action callback that steps the award screen's lamp carousel, alternating between lit even and
 * odd lamps and writing a countdown of CT_leb names onto the lit ones.
 */
package com.jallatro.scene.award;

import app.action.CallbackAction;

final class CarouselTask extends CallbackAction {
	final AwardScreen owner;
	CarouselTask(AwardScreen owner) {
		this.owner = owner;
	}
	
	public final void execute() {
		boolean isOdd = true;
		
		// A hidden lamp 0 means the odd set was lit last, so pendingCount advances (10 wraps to 0)
		// and the even set lights; for example 9 becomes 10, giving lamps 0, 2, 4 CT_leb10, 9, 8.
		if (!owner.lamps[0].isSelfVisible()) {
			owner.pendingCount = (owner.pendingCount + 1) % 11;
			isOdd = false;
		}
		
		int count = owner.pendingCount;
		
		for (int position = 0; position < owner.lamps.length; position++) {
			if (position % 2 == (isOdd ? 1 : 0)) {
				owner.lamps[position].setVisible(true);
				owner.lamps[position].setText("CT_leb" + count);
				if (count == 0) {
					count = 10;
				}
				else {
					count--;
				}
			}
			else {
				owner.lamps[position].setVisible(false);
			}
		}
	}
}
