/*
 * Modal screen that offers a fire weapon matched to the player's gun level. assignIndex builds a
 * centred container and a background sprite, and the gun picture, title and go, buy and close
 * buttons are all parented to that background. Each button class keeps a reference back to this
 * screen and calls stop or disables the package-visible button fields; refresh turns them back on.
 * stop and close both play the click sound, stop the screen and then ask HomeScreen to show its
 * reward dialog, so leaving through either one chains into that dialog.
 */
package com.jallatro.ui.dialog;

import com.threed.jpct.FrameBuffer;
import com.jallatro.app.GameHub;
import com.jallatro.sound.MusicPlayer;
import com.jallatro.sdk.MessagePoster;
import com.jallatro.tools.SpriteDrawer;
import game.ui.Button2;
import game.ui.Screen;
import game.ui.TextSprite;
import game.ui.Widget;

public final class FireGunDialog extends Screen {
	/**
	 * Lazily created single instance returned by getInstance.
	 */
	private static FireGunDialog instance = null;

	private TextSprite background = null;

	private TextSprite gunSprite = null;

	public int gunLevel = 0;

	private TextSprite titleSprite = null;

	Button2 goButton = null;

	Button2 buyButton = null;

	Button2 closeButton = null;

	public static FireGunDialog getInstance() {
		if (null == instance)
			instance = new FireGunDialog();
		return instance;
	}

	@Override
	public final void update(long dt, Object surface) {
		// Draws the grey texture over the whole 800x480 screen before the dialog's own children
		// are updated.
		SpriteDrawer.drawSized((FrameBuffer) surface, "grey", 0, 0, 800, 480, 0xff);
		super.update(dt, surface);
	}

	@Override
	public final void assignIndex() {
		super.assignIndex();
		setSizeValues(800 + 10.0f, 480 + 10.0f);

		// 居中块
		Widget widget = new Widget();
		widget.setPosition(120, 20);
		widget.setSizeValues(560.0f, 396.0f);
		widget.setUpdatable(false);
		addChild(widget);

		// 背景图片
		background = new TextSprite("dlg_FireNE_Bg", 0, 45);
		background.setScaleX(1.09375f,false);
		widget.addChild(background);

		// Only levels 3, 6 and 9 have their own gun picture. Any other value is rewritten to 9
		// below, so after this method gunLevel is 3, 6 or 9 in the purchase call and the event
		// names.
		gunLevel = GameHub.getInstance().progress.getGunLevel();

		// 获取枪
		if (3 == gunLevel) {
			gunSprite = new TextSprite("dlg_FireNE_Gun0", 51, 133);
			gunSprite.setScaleX(1.00390625f, false);
		} else if (6 == gunLevel) {
			gunSprite = new TextSprite("dlg_FireNE_Gun1", 46, 134);
			gunSprite.setScaleX(1.017578125f, false);
		} else if (9 == gunLevel) {
			gunSprite = new TextSprite("dlg_FireNE_Gun2", 32, 134);
			gunSprite.setScaleX(1.0390625f, false);
		} else {
			// The fallback reuses the level-9 picture but places it at (28, 144) instead of (32,
			// 134).
			gunLevel = 9;
			gunSprite = new TextSprite("dlg_FireNE_Gun2", 28, 134 + 10);
			gunSprite.setScaleX(1.0390625f, false);
		}
		background.addChild(gunSprite);

		// 标题
		titleSprite = new TextSprite("dlg_FireNE_tittle", 31, -38);
		background.addChild(titleSprite);

		// 使用
		goButton = new FireGoButton(this, "dlg_FireNE_BtnGo");
		goButton.setHoverText("dlg_FireNE_BtnGo_pre");
		goButton.setId(index);
		background.addChild(goButton);

		// 购买
		buyButton = new FireBuyButton(this, "dlg_FireNE_BtnBuy");
		buyButton.setId(index);
		buyButton.setHoverText("dlg_FireNE_BtnBuy_pre");
		background.addChild(buyButton);

		// 关闭
		closeButton = new FireCloseButton(this, "Common_close");
		closeButton.setHoverText("Common_close_pre");
		closeButton.setId(index);
		background.addChild(closeButton);

	}

	@Override
	public final void stop() {

		MusicPlayer.playEffect(10);

		super.stop();

		HomeScreen.getInstance().showRewardDialog();

	}

	/**
	 * Same three steps as stop, but calls super.stop directly rather than going through the
	 * override.
	 */
	public final void close() {

		MusicPlayer.playEffect(10);

		super.stop();

		HomeScreen.getInstance().showRewardDialog();

	}

	@Override
	public final void stopIfRunning() {

		// Unlike stop, this path posts the close event and plays no sound, and it does not open
		// HomeScreen's reward dialog itself.
		MessagePoster.postEvent("6", "btn_TS_Close" + this.gunLevel, "", "");
		super.stopIfRunning();

	}

	/**
	 * Re-enables the three buttons that FireBuyButton disables while a purchase is in progress.
	 */
	public final void refresh() {
		buyButton.setEnabled(true);
		closeButton.setEnabled(true);
		goButton.setEnabled(true);
	}
}
