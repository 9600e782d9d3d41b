/*
 * Scene shown before a PK match, registered under 30 and used as a singleton. onEnter lays out the
 * local panel on the left and the rival's on the right from PkManager's play info, plus a title, a
 * close button, a VS image and the PK button. The close button and onLeave both dismiss GameHub's
 * dialog. The PK button runs startPk, which charges the entry cost and switches scene.
 */
package com.jallatro.u.result;

import com.jallatro.app.GameHub;
import com.jallatro.recharge.RechargeManager;
import com.jallatro.scene.SceneManager;
import com.jallatro.pk.PkManager;
import com.jallatro.sound.MusicPlayer;
import game.ui.Button2;
import game.ui.Scene;
import game.ui.TextSprite;

public final class PkReadyScreen extends Scene {

	public PkReadyScreen() {
		register(30);
	}
	
	public final static PkReadyScreen getInstance() {
		if (instance == null) {
			instance = new PkReadyScreen();
		}
		
		return instance;
	}
	
	private PkPlayerPanel myPanel = null;
	private PkPlayerPanel rivalPanel = null;
	private TextSprite titleBackImage = null;
	private TextSprite vsImage = null;
	private Button2 pkButton = null;
	private Button2 closeButton = null;
	
	public final void onEnter() {
		
		setSizeValues(850, 500);

		super.onEnter();
		
		// Both panels read PkManager's play info, so the local and target info must be set before
		// the scene is entered.
		this.myPanel = new PkPlayerPanel(PkManager.getInstance().getMyPlayInfo(), true);
		this.rivalPanel = new PkPlayerPanel(PkManager.getInstance().getTargetPlayInfo(), false);
		
		addChild(myPanel);
		addChild(rivalPanel);
		
		myPanel.setPosition(2, 124);
		rivalPanel.setPosition(456, 124);
		
		titleBackImage = new TextSprite("pk_ready_title_back", 96, 0);
		titleBackImage.setOffset(1.1719F, 1);
		addChild(titleBackImage);
		
		closeButton = new CloseButton(this, "Common_close_pre");
		closeButton.setHoverText("Common_close");
		addChild(closeButton);
		
		vsImage = new TextSprite("pk_ready_vs", 324, 113);
		addChild(vsImage);
		
		pkButton = new PkButton(this, "pk_ready_pk");
		pkButton.setSizeValues(185, 68);
		pkButton.setHoverText("pk_ready_pk_pre");
		
		addChild(pkButton);
	}
	
	/**
	 * Plays the same sound and dismisses the dialog as onLeave does, but is static so that
	 * CloseButton can call it.
	 */
	protected final static void leavePk() {
		MusicPlayer.playEffect(10);
		GameHub.getInstance().dialogs.dismiss();
	}
	
	public final void onLeave() {
		MusicPlayer.playEffect(10);
		GameHub.getInstance().dialogs.dismiss();
	}
	
	public final static void startPk() {
		// Stage 16 must be allowed before anything is charged; pending action 11 is set before the
		// deduction and cleared only when it succeeds, and only then does the scene change to 19
		// and the reward stage advance, so a reward combat of 500 deducts 500 tickets.
		if (GameHub.getInstance().gameLoader.tryStage(16)) {
            RechargeManager.setPendingAction(11);
            if (GameHub.getInstance().progress.addTickets(-PkManager.getInstance().getRewardCombat(), "")) {
                RechargeManager.setPendingAction(-1);
    			SceneManager.setScene((byte) 19);
    			PkManager.getInstance().advanceRewardStage();
            }
		}
	}
	
	public static PkReadyScreen instance = null;
}
