/*
 * Claim button of the endless screen at (147, 320): each click plays effect 10 and posts
 * btn_gotry. If gun 9's state is 0, it stops the screen and selects the level's prize; otherwise
 * it calls redeemReward. In game mode 3 it also posts a buy-gun event numbered level + 1.
 */
package com.jallatro.ui.dialog;

import com.jallatro.app.GameHub;
import com.jallatro.sdk.MessagePoster;
import com.jallatro.sound.MusicPlayer;
import com.jallatro.tools.GameConfig;
import game.ui.Button2;

final class TryButton extends Button2 {

	final EndlessScreen owner;

	TryButton(EndlessScreen screen, String text) {
		super(text, 147.0f, 320.0f);
		owner = screen;
	}

	@Override
	public final boolean canClick() {
		MusicPlayer.playEffect(10);
		MessagePoster.postEvent("6", "btn_gotry", "", "");
		if (GameHub.getInstance().progress.getWeaponState(9) == 0) {
			owner.stop();
			MissionPage.getInstance().selectPrize(owner.level);
		} else
			owner.redeemReward();
		if (GameConfig.gameMode == 3) {
			MessagePoster.postEvent("6", "btn_wujin_BuyGun" + (owner.level + 1), "", "");
		}
		return true;
	}
}
