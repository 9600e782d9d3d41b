/*
 * Shows one full-screen help page. initLayout lists both images of all four pages, and selectPage
 * narrows frameNames to one page's pair. draw stretches only the first name in the list to 800 by
 * 480 at full alpha; GameHud draws it while GameScene.helpMode is set.
 */
package com.jallatro.core;

import com.threed.jpct.FrameBuffer;
import com.jallatro.tools.SpriteDrawer;

public final class HelpWidget extends UiElement {
	final GameHud hud;

	public HelpWidget(GameHud hud) {
		super();
		this.hud = hud;
	}

	@Override
	protected final void initLayout() {
		this.frameNames = new String[]{"help_0_1", "help_0_2", "help_1_1", "help_1_2", "help_2_1", "help_2_2", "help_3_1", "help_3_2"};
		this.visible = true;
	}

	public final void selectPage(int page) {
		// Pages other than 0 to 3 leave the current list unchanged.
		switch (page) {
			case 0:
				this.frameNames = new String[]{"help_0_1", "help_0_2"};
				break;
			case 1:
				this.frameNames = new String[]{"help_1_1", "help_1_2"};
				break;
			case 2:
				this.frameNames = new String[]{"help_2_1", "help_2_2"};
				break;
			case 3:
				this.frameNames = new String[]{"help_3_1", "help_3_2"};
		}

	}

	@Override
	public final void draw(FrameBuffer buffer) {
		if (this.visible) {
			SpriteDrawer.drawSized(buffer, this.frameNames[0], 0, 0, 800, 480, 255);
		}

	}

	@Override
	public final String toString() {
		return "uiHelp";
	}
}
