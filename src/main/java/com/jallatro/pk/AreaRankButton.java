/*
 * Switches the PK panel to the area tab. It enables the country button, disables the area button,
 * sets currentTab to 1 and slides the left frame out with a RefreshCallback chained after it.
 * currentTab is set before the actions are queued because the callback only reads it once the
 * slide has finished.
 */
package com.jallatro.pk;

import com.jallatro.sound.MusicPlayer;
import app.action.ActionManager;
import app.action.LazySlideAction;
import app.action.SequenceAction;
import game.ui.Button2;

final class AreaRankButton extends Button2 {
	final PkPanel owner;

	AreaRankButton(PkPanel owner, String id) {
		super(id, 365, 0);
		this.owner = owner;
	}

	@Override
	public boolean canClick() {
		MusicPlayer.playEffect(10);
		owner.countryRankButton.setEnabled(true);
		owner.areaRankButton.setEnabled(false);
		owner.countryFrameUp.setText("pk_frame_up_area");
		owner.currentTab = 1;
		LazySlideAction action = new LazySlideAction(owner.scale, -500, 60);
		ActionManager.getInstance().addAction(owner.leftFrame,
				new SequenceAction(action, new RefreshCallback(owner)));
		action = new LazySlideAction(owner.scale, 805, 60);
		ActionManager.getInstance().addAction(owner.rightFrame, action);
		return true;
	}
}
