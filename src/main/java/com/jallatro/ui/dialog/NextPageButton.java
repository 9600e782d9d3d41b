/*
 * Right arrow at (740, 141): it advances the page, updates the label, scrolls the carousel and
 * refreshes both arrows.
 */
package com.jallatro.ui.dialog;

import com.jallatro.sound.MusicPlayer;
import game.ui.Button2;

final class NextPageButton extends Button2 {
	
	final MissionPage page;
	/**
	 * @param texName 按钮
	 */
	NextPageButton(MissionPage page, String texName) {
		super(texName, 740.0F, 141.0F);
		this.page = page;
	}
	
	@Override
	public final boolean canClick() {
		MusicPlayer.playEffect(55);
		MissionPage page2 = page;
		// page stays within 0 to 3 because updateNavButtons disables this button on page 3.
		page2.page = page2.page + 1;
		page.pageLabel.setText("Mission_Page_" + page.page);
		page.missionList.scrollToIndex(page.page, 20);
		page.updateNavButtons();
		return true;
	}
}
