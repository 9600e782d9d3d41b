/*
 * Close button of the fire-gun dialog, placed at (529, 12). A click stops the owning dialog and
 * posts a close event tagged with the dialog's gun level.
 */
package com.jallatro.ui.dialog;

import com.jallatro.sdk.MessagePoster;
import game.ui.Button2;

final class FireCloseButton extends Button2 {
	final FireGunDialog owner;

	FireCloseButton(FireGunDialog fgdx, String thumbTextureName) {
		super(thumbTextureName, 529.0F, 12.0F);

		owner = fgdx;
	}

	@Override
	public final boolean canClick() {
		this.owner.stop();
		MessagePoster.postEvent("6", "btn_TS_Close" + this.owner.gunLevel, "",
				"");
		return true;
	}

	@Override
	public final void reset() {
		if (this.clicked) {
			setPosition(getX() + 5.0F, getY() + 5.0F);
			setSizeValues(getSize().width - 8.0F,
					getSize().height - 8.0F);
		}
		super.reset();
	}

	/**
	 * Press moves the button 5 up and left and grows it by 8 in each size. Reset reverses this
	 * only when clicked is set, so the two sets of deltas must stay equal.
	 */
	@Override
	public final void press() {
		setPosition(getX() - 5.0F, getY() - 5.0F);
		setSizeValues(getSize().width + 8.0F,
				getSize().height + 8.0F);
		super.press();
	}
}
