/*
 * Full-screen 800x480 match intro, reached as a lazily created singleton. assignIndex builds two
 * background sprites and the enter and exit buttons, each tagged with the screen's index. The
 * enter button calls RankingManager.checkLoginAndLoad only while introShown is true and clears it,
 * and RankingManager sets it again through resetIntro.
 */
package com.jallatro.ui.util;

import com.jallatro.sound.MusicPlayer;
import com.jallatro.tools.GameConfig;
import game.ui.Button2;
import game.ui.Screen;
import game.ui.TextSprite;

public final class MatchIntroScreen extends Screen {
	public static MatchIntroScreen instance = null;

	private TextSprite bgOne = null;

	private TextSprite bgTwo = null;

	public Button2 enterButton = null;

	public Button2 exitButton = null;
	/**
	 * Gate for the enter button: true lets one press through; the button sets it to false, and
	 * resetIntro or a new assignIndex sets it back to true.
	 */
	boolean introShown = true;

	public static MatchIntroScreen getInstance() {
		if (instance == null) {
			instance = new MatchIntroScreen();
		}
		return instance;
	}

	@Override
	public final void assignIndex() {
		GameConfig.currentStage = 0;
		setSizeValues(800.0F, 480.0F);
		super.assignIndex();
		bgOne = new TextSprite("MatchIntr_bg1", 25.0F, 20.0F);
		addChild(bgOne);
		bgTwo = new TextSprite("MatchIntr_bg2", 512.0F, 0.0F);
		bgOne.addChild(bgTwo);
		enterButton = new MatchEnterButton(this, "MatchIntr_btn_Enter");
		enterButton.setHoverText("MatchIntr_btn_Enter_higtlight");
		enterButton.setId(index);
		bgOne.addChild(enterButton);
		exitButton = new MatchExitButton(this, "exit");
		exitButton.setHoverText("exit2");
		exitButton.setId(index);
		bgOne.addChild(exitButton);
		// Each rebuild re-arms the enter button, even if it was used before.
		introShown = true;
	}

	public final void exitScreen() {
		MusicPlayer.playEffect(10);
		stop();
	}

	@Override
	public final void stopIfRunning() {
		MusicPlayer.playEffect(10);
		stop();
	}

	public final void resetIntro() {
		introShown = true;
	}
}
