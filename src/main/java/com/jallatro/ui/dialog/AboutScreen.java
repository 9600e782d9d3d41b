package com.jallatro.ui.dialog;

import app.action.ActionManager;
import app.action.CountdownAction;
import app.action.LazySlideAction;
import app.action.SequenceAction;
import com.jallatro.app.GameHub;
import com.jallatro.sound.MusicPlayer;
import game.ui.Label;
import game.ui.Scene;
import game.ui.Size;
import game.ui.TextSprite;
import game.ui.Vec2;
import game.ui.Widget;

public final class AboutScreen extends Scene {

	private TextSprite background = null;
	private TopBarPanel titleText = null;
	private Widget contentGroup = null;
	private TextSprite infoGroup = null;
	private TextSprite infoGroupRight = null;
	private TextSprite publisherLabel = null;
	private TextSprite backDialogImage = null;
	/**
	 * Eight caption labels, one for each entry of labelYPositions.
	 */
	private Label[] labelRows = new Label[8];
	private Label publisherValue = null;
	private Label authorValue = null;
	private Label gameTypeValue = null;
	private Label blankValue = null;
	private Label serviceTelValue = null;
	private Label serviceMailValue = null;
	private Label versionValue = null;
	private Label extraLabel = null;
	private Label spareLabel = null;
	/**
	 * Passed as the first argument of the main enter and exit slides, so changing it changes all
	 * of them together.
	 */
	private float zoom = 0.2f;
	
	public static AboutScreen instance = null;
	
	/**
	 * Lazily created singleton; the check and assignment are not synchronized.
	 */
	public static AboutScreen getInstance() {
		if (AboutScreen.instance == null)
			AboutScreen.instance = new AboutScreen();

		return AboutScreen.instance;
	}

	public AboutScreen() {
		register(11);
	}

	/**
	 * Static, so it works without an instance: click effect 10, then the hub switches to scene 2.
	 */
	public static void returnToMenu() {
		MusicPlayer.playEffect(10);
		GameHub.getInstance().scene.setScene((byte) 2);
	}

	@Override
	public final void onEnter() {
		super.onEnter();

		setSizeValues(810.0f, 490.0f);

		background = new TextSprite("Common_bg", 0.0f, 0.0f);
		background.setScaleX(1.5722656f, false);
		addChild(background);

		// The title bar is a DialogTask tied to this screen and starts 50 above the background,
		// out of view until its slide runs.
		titleText = new DialogTask(this, "about_title_about");
		titleText.setPosition(0.0f, -50.0f);
		background.addChild(titleText);

		contentGroup = new Widget();
		// At y 490 the content group sits just below the visible area; the enter sequence moves it
		// up.
		contentGroup.setPosition(0.0f, 490.0f);
		contentGroup.setSizeValues(810.0f, 490.0f);
		background.addChild(contentGroup);

		backDialogImage = new TextSprite("about_backDlgImage", 29.955f, 80.0f);
		backDialogImage.setSizeValues(480.0f, 345.0f);
		backDialogImage.scaleTo(1.6f, 1.064f, false);
		contentGroup.addChild(backDialogImage);

		infoGroup = new TextSprite("Mission_Bottom", 4.0f, 50.0f);
		contentGroup.addChild(infoGroup);
		infoGroupRight = new TextSprite("Mission_Bottom1", 512.0f, 0.0f);
		infoGroup.addChild(infoGroupRight);

		// The shared row positions keep each caption level with its value; rows step by 27 to 32
		// pixels.
		int[] labelYPositions = { 70, 97, 126, 155, 184, 213, 245, 277 };
		labelRows[0] = new Label("出版方", new Vec2(65.0f, labelYPositions[0]),
				new Size(100.0f, 18.0f), 40);
		labelRows[1] = new Label("著作权人", new Vec2(65.0f, labelYPositions[1]),
				new Size(100.0f, 18.0f), 40);
		labelRows[2] = new Label("游戏名称", new Vec2(65.0f, labelYPositions[2]),
				new Size(100.0f, 18.0f), 40);
		labelRows[3] = new Label("游戏类型", new Vec2(65.0f, labelYPositions[3]),
				new Size(100.0f, 18.0f), 40);
		labelRows[4] = new Label("", new Vec2(65.0f, labelYPositions[4]),
				new Size(100.0f, 18.0f), 40);
		labelRows[5] = new Label("客服电话", new Vec2(65.0f, labelYPositions[5]),
				new Size(100.0f, 18.0f), 40);
		labelRows[6] = new Label("客服邮箱", new Vec2(65.0f, labelYPositions[6]),
				new Size(100.0f, 18.0f), 40);
		labelRows[7] = new Label("版 本 号", new Vec2(65.0f, labelYPositions[7]),
				new Size(100.0f, 17.0f), 40);
		// Captions are children of infoGroup, which sits inside contentGroup, so they move with
		// the content slides.
		for (int i = 0; i < labelRows.length; i++) {
			infoGroup.addChild(labelRows[i]);
		}

		// Values sit at x 162, to the right of the captions at x 65, in a 640-wide box.
		publisherValue = new Label("： 示例出版方",
				new Vec2(162.0f, labelYPositions[0]), new Size(640.0f, 18.0f),
				40);
		infoGroup.addChild(publisherValue);

		authorValue = new Label("： 示例著作权人",
				new Vec2(162.0f, labelYPositions[1]), new Size(640.0f, 18.0f),
				40);
		infoGroup.addChild(authorValue);

		authorValue = new Label("： 全民枪神", new Vec2(162.0f,
				labelYPositions[2]), new Size(640.0f, 18.0f), 40);
		infoGroup.addChild(authorValue);

		gameTypeValue = new Label("： 射击类", new Vec2(162.0f,
				labelYPositions[3]), new Size(640.0f, 18.0f), 40);
		infoGroup.addChild(gameTypeValue);

		blankValue = new Label("", new Vec2(162.0f, labelYPositions[4]),
				new Size(640.0f, 18.0f), 40);
		infoGroup.addChild(blankValue);

		serviceTelValue = new Label("： 000-00000000", new Vec2(162.0f,
				labelYPositions[5]), new Size(640.0f, 18.0f), 40);
		infoGroup.addChild(serviceTelValue);

		serviceMailValue = new Label("： service@mail.example", new Vec2(162.0f,
				labelYPositions[6]), new Size(640.0f, 18.0f), 40);
		infoGroup.addChild(serviceMailValue);

		// The version row is the only value read at runtime, from GameHub.getVersionName.
		versionValue = new Label("： " + GameHub.getVersionName()
				, new Vec2(162.0f, labelYPositions[7]),
				new Size(640.0f, 18.0f), 40);
		infoGroup.addChild(versionValue);

		infoGroup.addChild(new TextSprite("beian", 65.0f, labelYPositions[7] + 25, 0.7f, 0.7f));

		// Slide the title and the content panel into view
		LazySlideAction action1 = new LazySlideAction(zoom, 0.0f, 0.0f);
		CountdownAction frame1 = new CountdownAction(0.1f);
		LazySlideAction action12 = new LazySlideAction(0.15f, 0.0f, 0.0f);
		SequenceAction action13 = new SequenceAction(action1, frame1);
		action13.addAction(action12);
		ActionManager.getInstance().addAction(titleText, action13);

		// The content chain begins with the 0.1 wait, so the panel starts later than the title;
		// its first slide targets y -4 and the second y 0, a small overshoot before settling.
		CountdownAction frame2 = new CountdownAction(0.1f);
		LazySlideAction action2 = new LazySlideAction(zoom, 0.0f, -4.0f);
		action2.start();
		LazySlideAction action22 = new LazySlideAction(0.1f, 0.0f, 0.0f);
		SequenceAction action3 = new SequenceAction(frame2, action2);
		action3.addAction(action22);

		ActionManager.getInstance().addAction(contentGroup, action3);

		// Effect 74 plays on entry and again in playExitAnimation.
		MusicPlayer.playEffect(74);
	}

	/**
	 * Leaving only queues the exit animation; no widget is removed here.
	 */
	@Override
	public final void onLeave() {
		playExitAnimation();
	}

	public final void playExitAnimation() {

		// The title slides to y -80 above the screen and the content group to y 485 below it; only
		// the content chain ends with UpdateTask, so that task runs after the content slide
		// finishes.
		LazySlideAction action1 = new LazySlideAction(zoom, 0.0f, -80.0f);
		ActionManager.getInstance().addAction(titleText, action1);
		LazySlideAction action2 = new LazySlideAction(zoom, 0.0f, 485.0f);
		UpdateTask action3 = new UpdateTask(this);
		SequenceAction action4 = new SequenceAction(action2, action3);

		ActionManager.getInstance().addAction(contentGroup, action4);
		MusicPlayer.playEffect(74);
	}

	/**
	 * titleText is null until onEnter has run, so calling this earlier throws a
	 * NullPointerException.
	 */
	public final void resetTitle() {
		titleText.refreshMoney();
	}
}
