/*
 * Resume button of the pause overlay at (284, 128). A click plays the click sound, stops the
 * overlay and clears the effects pause flag. It does the same steps as PauseDialog.stopIfRunning,
 * but without the running check.
 */
package com.jallatro.ui.dialog;

import com.jallatro.app.GameHub;
import com.jallatro.sound.MusicPlayer;
import game.ui.Button2;

final class PauseGameButton extends Button2 {
	final PauseDialog owner;

	PauseGameButton(PauseDialog p, String thumbTextureName) {
		super(thumbTextureName, 284.0F, 128.0F);

		owner = p;
	}

	@Override
	public final boolean canClick() {
		MusicPlayer.playEffect(10);
		this.owner.stop();
		GameHub.getInstance().effects.setPaused(false);

		return true;
	}
}
