/*
 * Singleton full-screen popup for the current activity, with an exit button, a button leading to
 * the award screen, a rank button, a rules title, up to two reward lines and the activity time,
 * all attached to one background panel. assignIndex builds the widgets from ActivityConfig's
 * strings. update paints a grey backdrop before the base screen draws. stop either closes at once
 * or, in game mode 3, hides the text, slides the screen out and closes it afterwards through
 * ExitTask and closeScreen.
 */
package com.jallatro.scene.award;

import com.threed.jpct.FrameBuffer;
import com.jallatro.tools.GameConfig;
import com.jallatro.tools.SpriteDrawer;
import app.action.ActionManager;
import app.action.MoveToAction;
import app.action.SequenceAction;
import app.action.SlideAction;
import game.ui.Button2;
import game.ui.Label;
import game.ui.Screen;
import game.ui.Size;
import game.ui.TextSprite;
import game.ui.Vec2;

public final class ActivityScreen extends Screen {

	static ActivityScreen instance = null;
	
	public final static ActivityScreen getInstance() {
		if (instance == null) {
			instance = new ActivityScreen();
		}
		
		return instance;
	}
	
	private TextSprite panel = null;
	private Button2 exitButton = null;
	private Button2 christmasButton = null;
	private Button2 rankButton = null;
	private Label rulesLabel = null;
	/**
	 * Two slots for reward lines; a slot stays null when the reward text splits into fewer parts,
	 * which is why stop checks each one.
	 */
	private Label[] rewardLabels = new Label[2];
	private Label timeTitleLabel = null;
	private Label timeLabel = null;
	
	public final void assignIndex() {
		super.assignIndex();
		
		setSizeValues(800, 480);
		setPosition(0, 0);
		setOffset(1, 1);
		
		panel = new TextSprite("CR_Back", 105, 60);
		// The second background piece is a child of panel, 512 to its right, so both halves move
		// together with panel.
		panel.addChild(new TextSprite("CR_Back1", 512, 0));
		addChild(panel);
		
		exitButton = new ExitButton(this, "exit");
		exitButton.setHoverText("exit2");
		exitButton.setId(index);
		panel.addChild(exitButton);
		
		christmasButton = new MissionButton(this, "Mission_btn_Christmas");
		christmasButton.setHoverText("Mission_btn_Christmas_pre");
		christmasButton.setId(index);
		panel.addChild(christmasButton);
		
		rankButton = new RankButton2(this, "CR_btn_Rank");
		rankButton.setHoverText("CR_btn_Rank_pre");
		rankButton.setId(index);
		panel.addChild(rankButton);
		
        rulesLabel = new Label("活动规则", new Vec2(70, 76), new Size(300, 16), 4);
		panel.addChild(rulesLabel);
		
		// Entry 0 holds the reward text and entry 1 the time text, so the array needs at least two
		// entries.
		String[] activityStrings= ActivityConfig.getInstance().getGameActivityStrings();
		
		// 拆分奖励显示文本（文本元素用br分隔）
		String[] rewardString = activityStrings[0].split("br");
		
		// Only the first two parts are shown, at y 99 and 120; "AbrBbrC" splits into A, B and C,
		// shows A and B, and drops C.
		for (int rewardIndex = 0; rewardIndex < Math.min(rewardString.length, 2); rewardIndex++) {
            rewardLabels[rewardIndex] = new Label(rewardString[rewardIndex], new Vec2(45, rewardIndex * 21 + 99), new Size(300, 15), 4);
            panel.addChild(rewardLabels[rewardIndex]);
		}               
        timeTitleLabel = new Label("活动时间", new Vec2(350, 107), new Size(300, 14), 0);
        timeLabel = new Label(activityStrings[1], new Vec2(350, 127), new Size(300, 14), 0);
		
		panel.addChild(timeTitleLabel);
		panel.addChild(timeLabel);
	}

	public final void update(long currentTime, Object g) {
		// The grey backdrop is drawn before super.update, so whatever the base draws lands on top
		// of it.
		SpriteDrawer.drawSized((FrameBuffer)g, "grey", 0, 0, 800, 480, 255);
		super.update(currentTime, g);
	}
	
	public final void stop() {
		// In mode 3 the labels are hidden first, and exitAction slides the screen and only then
		// runs ExitTask to close it.
		if (GameConfig.gameMode == 3)
		{
			rulesLabel.setVisible(false);
			if (rewardLabels[0] != null) rewardLabels[0].setVisible(false);
			if (rewardLabels[1] != null) rewardLabels[1].setVisible(false);
			timeTitleLabel.setVisible(false);
			timeLabel.setVisible(false);
			
			MoveToAction moveToExitFinish = new MoveToAction(1, 0.05F, 0.05F);
			SlideAction exitSlideAction = new SlideAction(1, -360, -120);
			ExitTask task = new ExitTask(this);		
			SequenceAction exitAction = new SequenceAction(exitSlideAction, task);
			
			ActionManager.getInstance().addAction(this, exitAction);
			// The move is added as its own action rather than as a step of exitAction.
			ActionManager.getInstance().addAction(this, moveToExitFinish);
		}
		else
		{
			super.stop();
		}
	}

	/**
	 * Calls the base stop directly, skipping the override above, so ExitTask and MissionButton can
	 * close the screen without starting the mode-3 exit animation again.
	 */
	protected final void closeScreen() {
		super.stop();
	}
}
