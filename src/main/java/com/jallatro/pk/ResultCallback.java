/*
 * Runs when PkPanel's exit slide ends. State 3 goes through openMatch, which also clears the PK
 * flag; any other state is passed directly to SceneManager as a scene id.
 */
package com.jallatro.pk;

import com.jallatro.scene.SceneManager;
import app.action.CallbackAction;

final class ResultCallback extends CallbackAction {
	final PkPanel owner;

	ResultCallback(PkPanel owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void execute() {
		if (owner.state == 3) {
			PkPanel.openMatch();
		} else {
			SceneManager.setScene(owner.state);
		}
	}
}
