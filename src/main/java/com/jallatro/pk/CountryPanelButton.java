/*
 * Title bar for the PK panel whose back action runs the panel's onLeave exit sequence.
 */
package com.jallatro.pk;

import com.jallatro.ui.dialog.TopBarPanel;

final class CountryPanelButton extends TopBarPanel {
	final PkPanel owner;

	CountryPanelButton(PkPanel owner, String id) {
		super(id);
		this.owner = owner;
	}

	@Override
	public void onBack() {
		owner.onLeave();
	}
}
