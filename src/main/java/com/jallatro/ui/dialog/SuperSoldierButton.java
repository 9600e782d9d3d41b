/*
 * Button at (580, 55) that opens SoldierDialog on click. press sets its offset to (0.9, 0.95) and
 * reset restores it to (1, 1), each before the base handling runs.
 */
package com.jallatro.ui.dialog;

import com.jallatro.sound.MusicPlayer;
import game.ui.Button2;

final class SuperSoldierButton extends Button2 {
	
	final MissionPage page;

	/**
     * @param texName 背景
     */
    SuperSoldierButton(MissionPage page, String texName) {
		super(texName, 580.0F, 55.0F);
		this.page = page;
	}
    /**
     * 响应点击, 打开对话框
     */
    @Override
    public final boolean canClick() {
    	MusicPlayer.playEffect(10);
		SoldierDialog.getInstance().start();
		return true;
	}

    @Override
    public final void reset() {
		// This goes through page.superSoldierButton, which onEnter assigns to this same instance.
		page.superSoldierButton.setOffset(1.0F, 1.0F);
		super.reset();
    }

    @Override
    public final void press() {
		page.superSoldierButton.setOffset(0.9F, 0.95F);
		super.press();
    }
}
