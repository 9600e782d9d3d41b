/*
 * Clicking plays a sound effect and opens the name input dialog that GameHub holds; the panel
 * itself is left unchanged.
 */
package com.jallatro.pk;

import com.jallatro.app.GameHub;
import com.jallatro.sound.MusicPlayer;
import game.ui.Button2;

final class NameInputButton extends Button2 {
	final PkPanel owner;

	NameInputButton(PkPanel owner, String id) {
		super(id, 89, 272);
		this.owner = owner;
	}

	@Override
	public boolean canClick() {
		MusicPlayer.playEffect(10);
		GameHub.getInstance().dialogs.showNameInput();
		return true;
	}
}
