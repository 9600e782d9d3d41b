/*
 * Singleton popup that reveals one reward. setParams takes a two-entry [kind, value] array, stores
 * it, starts the screen and queues two animations: one on the shine sprite, and one on the back
 * panel, which is squashed, waits, moves and then runs SwitchPanelTask to hide the shine and show
 * the value label. assignIndex builds the sprites, the label and the return button, and fills
 * label and item image from params. stop clears the back panel's actions before closing.
 */
package com.jallatro.scene.award;

import com.threed.jpct.FrameBuffer;
import com.jallatro.app.GameHub;
import com.jallatro.tools.SpriteDrawer;
import app.action.ActionManager;
import app.action.CountdownAction;
import app.action.IntTweenAction;
import app.action.MoveToAction;
import app.action.SequenceAction;
import game.ui.Button2;
import game.ui.Label;
import game.ui.Screen;
import game.ui.Size;
import game.ui.TextSprite;
import game.ui.Vec2;

public final class RewardScreen extends Screen {
	static RewardScreen instance = null;
	public final static RewardScreen getInstance() {
		if (instance == null) {
			instance = new RewardScreen();
		}
		
		return instance;
	}

	/**
	 * shinePanel and valueLabel are package-visible because SwitchPanelTask toggles them.
	 */
	TextSprite shinePanel = null;
	private TextSprite backPanel = null;
	private TextSprite itemPanel = null;
	Label valueLabel = null;
	private Button2 closeButton = null;
	
	public final void assignIndex() {
		super.assignIndex();
		
		setSizeValues(800, 480);
		setPosition(0, 0);
		setOffset(1, 1);
		
		shinePanel = new TextSprite("CA_Shine", 160, 120);
		addChild(shinePanel);
		
		backPanel = new TextSprite("CA_Back", 162, 8);
		addChild(backPanel);
		
		// The item sprite starts with an empty name; the switch below names and places it by
		// reward kind.
		itemPanel = new TextSprite("", 210, 210);
		backPanel.addChild(itemPanel);
		
        valueLabel = new Label("", new Vec2(215, 172), new Size(200, 16), 4);
		backPanel.addChild(valueLabel);
		
		closeButton = new ReturnButton(this, "WinButton");
		closeButton.setHoverText("WinButtonDown");
		closeButton.setId(index);
		backPanel.addChild(closeButton);

		// params is [kind, value]. Kind 0 shows an amount of 钞票, 1 a weapon name, 2 an armour name
		// and 3 a bullet count. Any other kind leaves the label and item blank.
		if (params.length == 2) {
			// For example {0, 500} gives the label 500钞票 with CA_Item_Money, and {3, 30} gives
			// 子弹30发 with CA_Item_Bullets.
			switch (params[0]) {
			case 0:
				valueLabel.setText(params[1] + "钞票");
				itemPanel.setText("CA_Item_Money");
				itemPanel.setPosition(210, 220);
				break;
			case 1:
				valueLabel.setText(GameHub.getInstance().progress.getWeaponName(params[1]));
				itemPanel.setText("CA_Item_Box");
				itemPanel.setPosition(218, 206);
				break;
			case 2:
				valueLabel.setText(GameHub.getInstance().progress.getArmorName(params[1]));
				// Armour names sit at x 205, 10 left of the 215 used for the other kinds.
				valueLabel.setPosition(205, 172);
				itemPanel.setText("CA_Item_Box");
				itemPanel.setPosition(215, 206);
				break;
			case 3:
				valueLabel.setText("子弹" + params[1] + "发");
				itemPanel.setText("CA_Item_Bullets");
				itemPanel.setPosition(210, 220);
				break;
			}
		}
	}
	
	/**
	 * Holds {0, 0} until setParams replaces it; setParams keeps the caller's array itself rather
	 * than a copy.
	 */
	private int[] params = new int[2];
	public final void setParams(int[] params) {
		// An array of any other length is ignored entirely: the screen is not started and no
		// animation is queued.
		if (params.length == 2) {
			this.params = params;
			
			// params is assigned before super.start, and the widgets used below are the ones
			// assignIndex builds.
			super.start();
			
			MoveToAction moveToShinePanel = new MoveToAction(0.01F, 2, 0.01F);

			MoveToAction moveToShinePanelFinish = new MoveToAction(0.5F, 2, 1F);
			
			SequenceAction delayAction = new SequenceAction(moveToShinePanel, moveToShinePanelFinish);
			delayAction.addAction(new IntTweenAction(0.2F, 0));
			ActionManager.getInstance().addAction(shinePanel, delayAction);
			
			// The value label stays hidden until SwitchPanelTask shows it at the end of the back
			// panel sequence.
			valueLabel.setVisible(false);
			CountdownAction countdownAction;
			MoveToAction moveToBackPanelFinish;
			SequenceAction switchAction;
	
			// The panel is squashed with scaleTo and moved down by half its height; after the 0.4
			// countdown the MoveToAction runs and then SwitchPanelTask.
			backPanel.scaleTo(1, 0.01F, true);
			backPanel.setPosition(backPanel.getX(), backPanel.getY() + backPanel.getSize().height/2);
			countdownAction = new CountdownAction(0.4F);
			moveToBackPanelFinish = new MoveToAction(0.5F, 1, 1F);
			
			SwitchPanelTask task = new SwitchPanelTask(this);
			switchAction = new SequenceAction(countdownAction, moveToBackPanelFinish);
			switchAction.addAction(task);
			ActionManager.getInstance().addAction(backPanel, switchAction);
		}
	}
	
	public final void update(long currentTime, Object g) {
		SpriteDrawer.drawSized((FrameBuffer)g, "grey", 0, 0, 800, 480, 255);
		super.update(currentTime, g);
	}
	
	public final void stop() {
		// Removing backPanel's actions first keeps a pending switch sequence, and its
		// SwitchPanelTask, from running after the popup has stopped.
		ActionManager.getInstance().removeTarget(backPanel);
		super.stop();
	}
}
