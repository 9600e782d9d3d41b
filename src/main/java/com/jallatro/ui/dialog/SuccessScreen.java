/*
 * Runs the success scene, registered under id 13 and used as a lazily created singleton. onEnter
 * builds a background, a title sprite and two buttons, one back to scene 4 and one that continues
 * or re-enters ranking, and leaves the scene disabled. onPause enables it and sends message 203.
 * Only after that does onLeave react, by playing the click effect and switching to scene 4.
 */
package com.jallatro.ui.dialog;

import com.jallatro.app.GameHub;
import com.jallatro.scene.SceneManager;
import com.jallatro.sound.MusicPlayer;
import game.ui.Button2;
import game.ui.Scene;
import game.ui.TextSprite;

public final class SuccessScreen extends Scene
{
	public static SuccessScreen getInstance()
	{
		if (instance == null)
		{
			SuccessScreen ss = new SuccessScreen();
			instance = ss;
		}
		return SuccessScreen.instance;
	}

	public SuccessScreen()
	{
		this.register(13);
	}

	@Override
	public final void onEnter()
	{
		super.onEnter();
		this.setSizeValues(810f, 490f);
		// Starts disabled, so onLeave is ignored until onPause enables the scene.
		this.setEnabled(false);
		background = new TextSprite("loading_back", 0f, 0f);
		background.setSizeValues(512f, 480f);
		background.setOffset(1.5625f, 1.0f);
		this.addChild(background);
		titleLabel = new TextSprite("fail_tittle", 182f, 55f);
		this.addChild(titleLabel);
		backButton = new SuccessBackButton(this, "Suc_btn_back");
		backButton.setHoverText("Suc_btn_back_pre");
		background.addChild(backButton);
		moreButton = new SuccessMoreButton(this, "Suc_btn_more");
		moreButton.setHoverText("Suc_btn_more_pre");
		background.addChild(moreButton);
	}

	@Override
	public final void onLeave()
	{
		// Does the same as SuccessBackButton, but only once the scene is enabled.
		if (this.isEnabled())
		{
			MusicPlayer.playEffect(10);
			SceneManager.setScene((byte)4);
		}
	}

	@Override
	public final void onPause()
	{
		// Enables the scene, which lets onLeave return to scene 4, before message 203 is sent.
		this.setEnabled(true);
		GameHub.sendMessage(203);
	}

	public static SuccessScreen instance = null;
	private TextSprite background = null;
	private TextSprite titleLabel = null;
	private Button2 backButton = null;
	private Button2 moreButton = null;
}
