/*
 * Challenge button inside a PlayerRow. Clicking plays a sound and passes the row's current rank to
 * the shared PkPanel's selectPlayer.
 */
package com.jallatro.pk;

import com.jallatro.sound.MusicPlayer;
import game.ui.Button2;

final class PlayerNameButton extends Button2 {
	final PlayerRow owner;

	PlayerNameButton(PlayerRow owner, String id) {
		super(id, 289, 3 - 9);
		this.owner = owner;
	}

	@Override
	public boolean canClick() {
		MusicPlayer.playEffect(10);
		PkPanel.getInstance().selectPlayer(owner.rank);

		return true;
	}
}
