/*
 * Result screen registered as scene 26 that compares opponent and player shot statistics side by
 * side. update draws a full-screen grey overlay and then the scene's children over it. onEnter
 * builds every widget each time the scene is entered. It reads the AI's opponentStats for the left
 * column and playerStats for the right, and adds a FailButton and a PkBackButton that both hold
 * this screen.
 */
package com.jallatro.pk;

import com.threed.jpct.FrameBuffer;
import com.jallatro.app.GameHub;
import com.jallatro.tools.GameConfig;
import com.jallatro.tools.SpriteDrawer;
import game.ui.Button2;
import game.ui.Label;
import game.ui.Scene;
import game.ui.Size;
import game.ui.TextSprite;
import game.ui.Vec2;

public final class ResultScreen extends Scene {
	/**
	 * These widget fields stay null until onEnter creates them.
	 */
	private TextSprite creditsLeft = null;
	private TextSprite creditsRight = null;
	private TextSprite failingLabel = null;
	private Button2 failButton = null;
	private Button2 closeButton = null;
	private Label leftScore1 = null;
	private Label leftScore2 = null;
	private Label leftScore3 = null;
	private Label leftScore4 = null;
	private Label leftScore5 = null;
	private Label leftScore6 = null;
	private Label rightScore1 = null;
	private Label rightScore2 = null;
	private Label rightScore3 = null;
	private Label rightScore4 = null;
	private Label rightScore5 = null;
	private Label rightScore6 = null;
	private Label leftTotal = null;
	private Label rightTotal = null;
	/**
	 * Lazily created singleton; the field is public, so code can also reach or replace it
	 * directly.
	 */
	public static ResultScreen instance = null;
	
	/**
	 * Creates the screen on the first call and returns the same object after that; the check and
	 * assignment are not synchronized.
	 */
	public static ResultScreen getInstance() {
		if (instance == null) {
			instance = new ResultScreen();
		}
		return instance;
	}

	/**
	 * Registers the scene under id 26 at construction, before any onEnter runs.
	 */
	public ResultScreen() {
		this.register(26);
	}

	/**
	 * The grey overlay covers 800x480 from the origin and is drawn before super.update, so the
	 * children appear on top of it; object must be a jPCT FrameBuffer or the cast throws.
	 */
	@Override
	public final void update(long l, Object object) {
		SpriteDrawer.drawSized((FrameBuffer) object, "grey", 0, 0, 800, 480, 255);
		super.update(l, object);
	}

	@Override
	public final void onEnter() {
		// super.onEnter runs before any child is added; the scene is then sized 810x490, slightly
		// larger than the 800x480 overlay.
		super.onEnter();
		this.setSizeValues(810.0f, 490.0f);
		this.failingLabel = new TextSprite("Failing", 227.0f, 14.0f);
		this.addChild(this.failingLabel);
		this.creditsLeft = new TextSprite("Credits", 62.0f, 205.0f);
		this.addChild(this.creditsLeft);
		this.creditsRight = new TextSprite("Credits", 426.0f, 205.0f);
		this.addChild(this.creditsRight);
		// FailButton places itself at (298, 418); each button gets this screen so its click can
		// refer back to it.
		this.failButton = new FailButton(this, "FailButton");
		this.failButton.setHoverText("FailButtonDown");
		this.addChild(this.failButton);
		this.closeButton = new PkBackButton(this, "Common_close_pre");
		this.closeButton.setHoverText("Common_close");
		this.addChild(this.closeButton);
		// Weighted score rows, each suffixed with the points unit
		this.leftScore1 = new Label(String.valueOf(GameHub.getInstance().ai.opponentStats.shot0Misses) + "\u5206", new Vec2(207.0f, 251.0f), new Size(100.0f, 25.0f), 4);
		this.addChild(this.leftScore1);
		// Weights per row: score1 x1, score2 and score3 x2, score4 x4, score5 x3, score6 x6. For
		// example, shot2Hits = 5 shows 20 followed by the unit.
		this.leftScore2 = new Label("" + GameHub.getInstance().ai.opponentStats.shot0Hits * 2 + "\u5206", new Vec2(310.0f, 251.0f), new Size(100.0f, 25.0f), 4);
		this.addChild(this.leftScore2);
		this.leftScore3 = new Label("" + GameHub.getInstance().ai.opponentStats.shot2Misses * 2 + "\u5206", new Vec2(207.0f, 296.0f), new Size(100.0f, 25.0f), 4);
		this.addChild(this.leftScore3);
		this.leftScore4 = new Label("" + GameHub.getInstance().ai.opponentStats.shot2Hits * 4 + "\u5206", new Vec2(310.0f, 296.0f), new Size(100.0f, 25.0f), 4);
		this.addChild(this.leftScore4);
		this.leftScore5 = new Label("" + GameHub.getInstance().ai.opponentStats.shot1Misses * 3 + "\u5206", new Vec2(207.0f, 339.0f), new Size(100.0f, 25.0f), 4);
		this.addChild(this.leftScore5);
		this.leftScore6 = new Label("" + GameHub.getInstance().ai.opponentStats.shot1Hits * 6 + "\u5206", new Vec2(311.0f, 339.0f), new Size(100.0f, 25.0f), 4);
		this.addChild(this.leftScore6);
		// The right column uses the same weights with playerStats, shifted about 364 pixels to the
		// right of the left column.
		this.rightScore1 = new Label("" + GameHub.getInstance().ai.playerStats.shot0Misses + "\u5206", new Vec2(571.0f, 252.0f), new Size(100.0f, 25.0f), 4);
		this.addChild(this.rightScore1);
		this.rightScore2 = new Label("" + GameHub.getInstance().ai.playerStats.shot0Hits * 2 + "\u5206", new Vec2(673.0f, 252.0f), new Size(100.0f, 25.0f), 4);
		this.addChild(this.rightScore2);
		this.rightScore3 = new Label("" + GameHub.getInstance().ai.playerStats.shot2Misses * 2 + "\u5206", new Vec2(572.0f, 296.0f), new Size(100.0f, 25.0f), 4);
		this.addChild(this.rightScore3);
		this.rightScore4 = new Label("" + GameHub.getInstance().ai.playerStats.shot2Hits * 4 + "\u5206", new Vec2(674.0f, 296.0f), new Size(100.0f, 25.0f), 4);
		this.addChild(this.rightScore4);
		this.rightScore5 = new Label("" + GameHub.getInstance().ai.playerStats.shot1Misses * 3 + "\u5206", new Vec2(572.0f, 339.0f), new Size(100.0f, 25.0f), 4);
		this.addChild(this.rightScore5);
		this.rightScore6 = new Label("" + GameHub.getInstance().ai.playerStats.shot1Hits * 6 + "\u5206", new Vec2(675.0f, 339.0f), new Size(100.0f, 25.0f), 4);
		this.addChild(this.rightScore6);
		// The totals show the stored score fields as they are, not a sum of the six rows above.
		this.leftTotal = new Label("" + GameHub.getInstance().ai.opponentStats.score + "\u5206", new Vec2(251.0f, 381.0f), new Size(100.0f, 25.0f), 4);
		this.addChild(this.leftTotal);
		this.rightTotal = new Label("" + GameHub.getInstance().ai.playerStats.score + "\u5206", new Vec2(612.0f, 380.0f), new Size(100.0f, 25.0f), 4);
		this.addChild(this.rightTotal);
		// Seasonal decorations
		if (GameConfig.newYearEdition) {
			// These sprites are added only when GameConfig.newYearEdition is set, and they are placed partly
			// off the scene's edges.
			TextSprite textSprite = new TextSprite("NY_decor_lantern_couplet_left", 58.0f, -5.0f);
			textSprite.setOffset(0.7109f, 0.7246f);
			this.addChild(textSprite);
			TextSprite textSprite2 = new TextSprite("NY_decor_lantern_couplet_right", 681.0f, -5.0f);
			textSprite2.setOffset(0.6171f, 0.5507f);
			this.addChild(textSprite2);
			TextSprite textSprite3 = new TextSprite("NY_decor_snowcracker", -7.0f, 409.0f);
			this.addChild(textSprite3);
			TextSprite textSprite4 = new TextSprite("NY_decor_snow4", -12.0f, 461.0f);
			this.addChild(textSprite4);
			TextSprite textSprite5 = new TextSprite("NY_decor_snow3", 107.0f, 456.0f);
			this.addChild(textSprite5);
		}
	}
}
