/*
 * Close button of the mission dialog at (762, 7). A click clears MissionPage's pending-reward
 * flag, posting the close event only when that flag was set, then plays the click sound and stops
 * the dialog.
 */
package com.jallatro.ui.dialog;

import com.jallatro.sound.MusicPlayer;
import com.jallatro.sdk.MessagePoster;
import game.ui.Button2;

final class MissionCloseButton extends Button2 {
	final MissionDialog owner;

	MissionCloseButton(MissionDialog m, String thumbTextureName) {
		super(thumbTextureName, 762.0F, 7.0F);

		owner = m;
	}

	@Override
	public final boolean canClick() {
		if (MissionPage.getInstance().isRewardPending()) {
			MissionPage.getInstance().setRewardPending(false);
			MessagePoster.postEvent("6", "Btn_CloseMission", "", "");
		}

		MusicPlayer.playEffect(10);

		this.owner.stop();

		return true;
	}

	@Override
	public final void reset() {
		if (this.clicked) {
			setPosition(getX() + 2, getY() + 2);
		}
		super.reset();
	}

	@Override
	public final void press() {
		// Press shifts the button 2 up and left without resizing it. Reset moves it back only when
		// clicked is set, so both offsets must match.
		setPosition(getX() - 2, getY() - 2);
		super.press();
	}
}
