/*
 * Builds the daily quest reward dialog: a back panel with corner frames, a close button and eight
 * rows, each pairing a claim button with a label showing a progress count from PlayerState. Each
 * button's look and enabled flag come from an achievement field passed through applyState, and the
 * claim buttons call applyState again after paying out. assignIndex starts a slide-in that ends
 * with ShowPanelAction re-enabling HomeScreen. playExitAnimation slides the panel away and ends
 * with ReturnAction, which calls goBack and then stop. One instance is shared through getInstance.
 */
package com.jallatro.ui.dialog;

import com.threed.jpct.FrameBuffer;
import com.jallatro.app.GameHub;
import com.jallatro.tools.SpriteDrawer;
import app.action.ActionManager;
import app.action.LazySlideAction;
import app.action.SequenceAction;
import game.ui.Button2;
import game.ui.Label;
import game.ui.Screen;
import game.ui.Size;
import game.ui.TextSprite;
import game.ui.Vec2;

public final class EverydayQuestScreen extends Screen {

	/**
	 * Created lazily by getInstance. Nothing here clears it, so later calls reuse the same screen.
	 */
	public static EverydayQuestScreen instance = null;

	private TextSprite backPanel = null;
	private TextSprite leftTopFrame = null;
	private TextSprite rightTopFrame = null;
	private TextSprite rightBottomFrame = null;
	private Button2 closeButton = null;
	Button2 claimButton6 = null;
	private Label countLabel6 = null;
	Button2 claimButton7 = null;
	private Label countLabel7 = null;
	Button2 claimButton8 = null;
	private Label countLabel8 = null;
	Button2 claimButton1 = null;
	private Label countLabel1 = null;
	Button2 claimButton2 = null;
	private Label countLabel2 = null;
	Button2 claimButton3 = null;
	private Label countLabel3 = null;
	Button2 claimButton4 = null;
	private Label countLabel4 = null;
	Button2 claimButton5 = null;
	private Label countLabel5 = null;

	/**
	 * highRatio drives the slide-in in assignIndex, and lowRatio drives the slide-out in
	 * playExitAnimation.
	 */
	private final float highRatio = 0.8F;
	private final float lowRatio = 0.2F;

	/**
	 * These are named forms of the 0, 1 and 2 achievement states that applyState compares as
	 * literals.
	 */
	private final int stateNotFinish = 0;
	private final int stateGetPre = 1;
	private final int stateGot = 2;

	// Counts the digits of the value; more than two digits use a narrower glyph size.
	private float labelOffsetX(int i) {
		// The do-while counts 0 as one digit, and a negative value counts the same digits as its
		// magnitude. For example, 7 gives 159 - 13 = 146, 42 gives 133, and 250 narrows iconSize
		// to 30x17 and gives 159 - 31.5 = 127.5.
		int j = 0;
		do {
			i /= 10;
			j++;
		} while (i != 0);
		// This side effect on iconSize is why assignIndex resets it to 30x20 before every label.
		if (j > 2) {
			iconSize = new Size(30.0F, 17.0F);
			return 159 - j * 10.5F;
		}
		return 159 - j * 13;
	}

	/**
	 * Holds the glyph size handed to the next Label. labelOffsetX may shrink it for counts of
	 * three or more digits.
	 */
	private Size iconSize = null;

	@Override
	public final void assignIndex() {
		super.assignIndex();
		Size defaultSize = new Size(30.0F, 20.0F);
		iconSize = defaultSize;

		// The panel matches the screen size. It starts at y 490, below the 480-pixel-tall area
		// that update covers in grey, and the slide action moves it from there.
		setSizeValues(473F, 464F);
		backPanel = new TextSprite("everydayquest_back", 0, 500 - 10);
		backPanel.setSizeValues(473F, 464F);
		addChild(backPanel);

		leftTopFrame = new TextSprite("Common_Dlg_LeftTop", 1, -3);
		backPanel.addChild(leftTopFrame);
		rightTopFrame = new TextSprite("Common_Dlg_RightTop", 280, 0);
		backPanel.addChild(rightTopFrame);
		rightBottomFrame = new TextSprite("Common_Dlg_RightBottom", 415, 408);
		backPanel.addChild(rightBottomFrame);
		closeButton = new CommonCloseButton(this, "Common_close");
		closeButton.setHoverText("Common_close_pre");
		closeButton.setId(index);
		rightTopFrame.addChild(closeButton);

		// ===点击按钮===
		iconSize = defaultSize;
		// Rows are spaced 54 apart: the buttons sit at y 37, 91, 145 and so on, and their count
		// labels at y 54, 108, 162 and so on.
		claimButton1 = new ClaimReward1Button(this, "everydayquest_get");
		claimButton1.setHoverText("everydayquest_get_pre");
		claimButton1.setId(index);
		backPanel.addChild(claimButton1);

		int i = GameHub.getInstance().progress.taskStageCount;
		// Java evaluates arguments left to right, so labelOffsetX runs before iconSize is read. A
		// count of 250 therefore gets the narrower 30x17 size.
		countLabel1 = new Label("" + i, new Vec2(labelOffsetX(i), 54), iconSize, 4);
		backPanel.addChild(countLabel1);

		iconSize = defaultSize;
		claimButton2 = new ClaimReward2Button(this, "everydayquest_get");
		claimButton2.setHoverText("everydayquest_get_pre");
		claimButton2.setId(index);
		backPanel.addChild(claimButton2);
		int i2 = GameHub.getInstance().progress.taskKillTotal;
		countLabel2 = new Label("" + i2, new Vec2(labelOffsetX(i2), 108), iconSize, 4);
		backPanel.addChild(countLabel2);

		iconSize = defaultSize;
		claimButton3 = new ClaimReward3Button(this, "everydayquest_get");
		claimButton3.setHoverText("everydayquest_get_pre");
		claimButton3.setId(index);
		backPanel.addChild(claimButton3);
		int i3 = GameHub.getInstance().progress.taskItemUses;
		countLabel3 = new Label("" + i3, new Vec2(labelOffsetX(i3), 162), iconSize, 4);
		backPanel.addChild(countLabel3);

		iconSize = defaultSize;
		claimButton4 = new Reward5000Button(this, "everydayquest_get");
		claimButton4.setHoverText("everydayquest_get_pre");
		claimButton4.setId(index);
		backPanel.addChild(claimButton4);
		int i4 = GameHub.getInstance().progress.taskGrenadeCount;
		countLabel4 = new Label("" + i4, new Vec2(labelOffsetX(i4), 216), iconSize, 4);
		backPanel.addChild(countLabel4);

		iconSize = defaultSize;
		claimButton5 = new Reward2000Button(this, "everydayquest_get");
		claimButton5.setHoverText("everydayquest_get_pre");
		claimButton5.setId(index);
		backPanel.addChild(claimButton5);
		int i5 = GameHub.getInstance().progress.specialItemUses;
		countLabel5 = new Label("" + i5, new Vec2(labelOffsetX(i5), 270), iconSize, 4);
		backPanel.addChild(countLabel5);

		iconSize = defaultSize;
		claimButton6 = new Reward5000MissionButton(this, "everydayquest_get");
		claimButton6.setHoverText("everydayquest_get_pre");
		claimButton6.setId(index);
		backPanel.addChild(claimButton6);
		int i6 = GameHub.getInstance().progress.taskKillCount;
		countLabel6 = new Label("" + i6, new Vec2(labelOffsetX(i6), 324), iconSize, 4);
		backPanel.addChild(countLabel6);

		iconSize = defaultSize;
		claimButton7 = new Reward10000Button(this, "everydayquest_get");
		claimButton7.setHoverText("everydayquest_get_pre");
		claimButton7.setId(index);
		backPanel.addChild(claimButton7);
		int i7 = GameHub.getInstance().progress.taskShotCount;
		countLabel7 = new Label("" + i7, new Vec2(labelOffsetX(i7), 378), iconSize, 4);
		backPanel.addChild(countLabel7);

		iconSize = defaultSize;
		claimButton8 = new Reward30000Button(this, "everydayquest_get");
		claimButton8.setHoverText("everydayquest_get_pre");
		claimButton8.setId(index);
		backPanel.addChild(claimButton8);
		int i8 = GameHub.getInstance().progress.taskShotCount;
		countLabel8 = new Label("" + i8, new Vec2(labelOffsetX(i8), 432), iconSize, 4);
		backPanel.addChild(countLabel8);

		// Buttons 6–8 follow achievement2–4, buttons 1–3 follow achievement5–7, button 5 follows
		// achievement1 and button 4 follows achievement9.
		applyState(claimButton6, GameHub.getInstance().progress.achievement2);
		applyState(claimButton7, GameHub.getInstance().progress.achievement3);
		applyState(claimButton8, GameHub.getInstance().progress.achievement4);

		applyState(claimButton1, GameHub.getInstance().progress.achievement5);
		applyState(claimButton2, GameHub.getInstance().progress.achievement6);
		applyState(claimButton3, GameHub.getInstance().progress.achievement7);
		applyState(claimButton5, GameHub.getInstance().progress.achievement1);
		applyState(claimButton4, GameHub.getInstance().progress.achievement9);

		// The sequence makes ShowPanelAction re-enable HomeScreen only after the slide-in has
		// finished.
		LazySlideAction moveAction = new LazySlideAction(highRatio, 0, -20 + 36F);
		ShowPanelAction showPanelAction = new ShowPanelAction(this);

		final SequenceAction action = new SequenceAction(moveAction, showPanelAction);

		ActionManager.getInstance().addAction(backPanel, action);
	}

	public static EverydayQuestScreen getInstance() {
		if (instance == null) {
			instance = new EverydayQuestScreen();
		}

		return instance;
	}

	/**
	 * States 0 and 2 both disable the button with state byte 1 and differ only in the hover image.
	 * State 1 enables it with byte 0. Any other value leaves the button as it was.
	 */
	static void applyState(Button2 btn, int state) {
		if (state == 0) {
			btn.setHoverText("everydayquest_not_finish");
			btn.setState((byte) 1);
			btn.setEnabled(false);
		} else if (state == 1) {
			btn.setHoverText("everydayquest_get_pre");
			btn.setState((byte) 0);
			btn.setEnabled(true);
		} else if (state == 2) {
			btn.setHoverText("everydayquest_got");
			btn.setState((byte) 1);
			btn.setEnabled(false);
		}
	}

	/**
	 * This is reached through ReturnAction at the end of the exit slide, not called directly by
	 * the close button.
	 */
	public final void goBack() {
		stop();
	}

	public final void playExitAnimation() {
		// Slides the panel with ratio 0.2 toward (12, 485), then runs ReturnAction to stop the
		// screen.
		LazySlideAction moveAction = new LazySlideAction(lowRatio, 12, 500 - 15F);
		ReturnAction retAction = new ReturnAction(this);

		final SequenceAction action = new SequenceAction(moveAction, retAction);
		ActionManager.getInstance().addAction(backPanel, action);
	}

	@Override
	public final void update(long dt, Object paintContext) {
		// The grey 800x480 overlay is drawn before super.update, so the dialog's children render
		// on top of it.
		SpriteDrawer.drawSized((FrameBuffer)paintContext, "grey", 0, 0, 800, 480, 255);
		super.update(dt, paintContext);
	}

	@Override
	public final void stopIfRunning() {
		// Stopping is deferred: the screen actually stops only when the exit slide's ReturnAction
		// runs.
		playExitAnimation();
	}
}
