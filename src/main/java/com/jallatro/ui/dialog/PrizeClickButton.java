/*
 * Prize button inside a MissionPrizeView. A click hides the owner's animation, shows the got
 * marker and posts an event. It then has the owner claim the prize and plays effect 75.
 */
package com.jallatro.ui.dialog;

import com.jallatro.app.GameHub;
import com.jallatro.sdk.MessagePoster;
import com.jallatro.sound.MusicPlayer;
import game.ui.Button2;

final class PrizeClickButton extends Button2 {
	
	final MissionPrizeView owner;

	/**
	 * @param owner 上级
	 * @param texName 背景
	 */
	PrizeClickButton(MissionPrizeView owner, String texName) {
		super(texName, 0.0F, 0.0F);
		this.owner = owner;
	}
	/**
	 * 隐藏动画, 显示领取, 通知上级领取奖励
	 */
	@Override
	public final boolean canClick() {
		if (owner.animation != null) {
			owner.animation.setVisible(false);
		}
		if (owner.getImage != null) {
			owner.getImage.setVisible(true);
		}
		int itemNum = 0;
		// In endless mode the reported number is endlessIndex + 100, otherwise the level; for
		// example, endless index 2 reports 102.
		if (GameHub.getInstance().progress.endlessMode) {
			itemNum = GameHub.getInstance().progress.
					endlessIndex + 100;
		} else {
			itemNum = GameHub.getInstance().progress.
					getLevel();
		}
		int itemNum2 = GameHub.getInstance().progress.
				getCurrentTier();
		// Event names are 1-based; for example, row 0 and column 1 post Btn_AreaPrize1_2.
		MessagePoster.postEvent("6", "Btn_AreaPrize" + (owner.row + 1) 
			+ "_" + (owner.column + 1), itemNum + "", "" + itemNum2);
		owner.playGetEffect();
		MusicPlayer.playEffect(75);
		return true;
	}
}
