/*
 * Switches the PK panel to the country tab. It disables the country button, enables the area
 * button, sets currentTab to 0 and slides the left frame out, chaining a RefreshCallback that
 * reloads ranks for currentTab. The right frame slides out in parallel, and the callback brings
 * both frames back.
 */
package com.jallatro.pk;

import com.jallatro.sound.MusicPlayer;
import app.action.ActionManager;
import app.action.LazySlideAction;
import app.action.SequenceAction;
import game.ui.Button2;

final class CountryRankButton extends Button2 {
	final PkPanel owner;

	CountryRankButton(PkPanel owner, String id) {
		super(id, 225, 0);
		this.owner = owner;
	}

	@Override
	public boolean canClick() {
		MusicPlayer.playEffect(10);
		owner.countryFrameUp.setText("pk_frame_up_country");
		owner.countryRankButton.setEnabled(false);
		owner.areaRankButton.setEnabled(true);
		owner.currentTab = 0;
		LazySlideAction action = new LazySlideAction(owner.scale, -500, 60);
		ActionManager.getInstance().addAction(owner.leftFrame,
				new SequenceAction(action, new RefreshCallback(owner)));
		action = new LazySlideAction(owner.scale, 805, 60);
		ActionManager.getInstance().addAction(owner.rightFrame, action);
		return true;
	}
}
