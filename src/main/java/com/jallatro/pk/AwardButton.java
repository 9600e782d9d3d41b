/*
 * Clicking calls PkPanel.requestRankRefresh, which plays a sound and asks PkManager to claim the
 * reward.
 */
package com.jallatro.pk;

import game.ui.Button2;

final class AwardButton extends Button2 {
	final PkPanel owner;

	AwardButton(PkPanel owner, String id) {
		super(id, 186, 268);
		this.owner = owner;
	}

	@Override
	public boolean canClick() {
		PkPanel.requestRankRefresh();
		return true;
	}
}
