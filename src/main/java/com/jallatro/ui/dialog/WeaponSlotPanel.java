/*
 * One weapon slot: a main button with the weapon texture and a durability label, plus a toggle
 * that fans out repair and change buttons and, for kind 3, a bullet button. OpenButton calls
 * toggleOpen, which queues slide sequences on each side button, then flips state and refreshes the
 * toggle at once. Callbacks ending those sequences hide buttons and re-enable the toggle.
 * buyBullet and payRepair refresh labels and show a cost through the overlay.
 */
package com.jallatro.ui.dialog;

import app.action.ActionManager;
import app.action.CountdownAction;
import app.action.MoveToAction;
import app.action.SequenceAction;
import app.action.SlideAction;
import com.jallatro.app.GameHub;
import com.jallatro.sdk.MessagePoster;
import com.jallatro.sound.MusicPlayer;
import game.ui.Button2;
import game.ui.Label;
import game.ui.PulseSprite;
import game.ui.Rect2;
import game.ui.Size;
import game.ui.TextSprite;
import game.ui.Vec2;
import game.ui.Widget;

class WeaponSlotPanel extends Widget {
		private Button2 mainButton = null;
	private boolean stateClosed = false;
	private boolean stateOpen = true;
	Button2 toggleButton = null;
	/**
	 * Declared after stateClosed and stateOpen so it reads their values. The constructor then sets
	 * stateOpen, which means the side buttons are hidden and the toggle offers to open;
	 * stateClosed means they are fanned out.
	 */
	private boolean state = this.stateClosed;
	Button2 bulletButton = null;
	Button2 repairButton = null;
	Button2 changeButton = null;
	/**
	 * Static, so every panel shares these. slideOffset is the first argument of most slides and
	 * MoveToActions, pressScale goes to setOffset and to the closing MoveToActions, and
	 * pressOffset is each slide's overshoot.
	 */
	private static float slideOffset = 0.1F;
	private static float pressScale = 0.3F;
	private static float pressOffset = 20.0F;
	private TextSprite bulletLabel = null;
	private Label bulletCountText = null;
	private PulseSprite changeTip = null;
	private Label durabilityText = null;
	public int variant = 0;
	public int kind = 0;

	/**
	 * style is stored as variant and appended to the main texture name. Every panel starts in
	 * stateOpen with its side buttons hidden and disabled, and bullet controls exist only when
	 * kind is 3.
	 */
	public WeaponSlotPanel(int kind, int style) {
		this.variant = style;
		this.kind = kind;
		this.state = this.stateOpen;

		this.toggleButton = new OpenButton(this, "base_operate_open");
		this.toggleButton.setHoverText("base_operate_open_pre");
		this.toggleButton.setHitArea(new Rect2(27, 8, 55, 55));
		this.toggleButton.setVisible(true);

		if (3 == this.kind) {
			
			this.bulletButton = new BulletButton(this, "base_get_bullet" );
			this.bulletButton.setHoverText("base_get_bullet_pre");
			this.bulletButton.setSizeValues(62.0F, 72.0F);
			this.bulletButton.setHitArea(new Rect2(62.0F, 72.0F));
			this.bulletButton.setOffset(pressScale, pressScale);
			if (this.bulletButton != null) {
				this.bulletButton.setVisible(false);
				this.bulletButton.setEnabled(false);
			}

			this.toggleButton.addChild(this.bulletButton);

			this.bulletLabel = new TextSprite("base_bullet_small", 107.0F, 22.0F);
			this.bulletCountText = new Label( GameHub.getInstance().progress
					.getAmmo()
					+ "", new Vec2(15.0F, 0.0F), new Size(
					10.0F, 15.0F), 6);
			this.bulletLabel.addChild(this.bulletCountText);
		}

			// repairButton and changeButton exist for every kind, so toggleOpen and layout use
			// them without null checks.
			this.repairButton = new RepairButton(this, "base_repair" );
			this.repairButton.setHoverText("base_repair_pre");
			this.repairButton.setSizeValues(62.0F, 72.0F);
			this.repairButton.setHitArea(new Rect2(62.0F, 72.0F));
			this.repairButton.setOffset(pressScale, pressScale);
			if (this.repairButton != null) {
				this.repairButton.setVisible(false);
				this.repairButton.setEnabled(false);
			}
			this.toggleButton.addChild(this.repairButton);

	

			this.changeButton = new ChangeButton(this, "base_change" );
			this.changeButton.setHoverText("base_change_pre");
			this.changeButton.setSizeValues(72.0F, 62.0F);
			this.changeButton.setHitArea(new Rect2(72.0F, 62.0F));
			this.changeButton.setOffset(pressScale, pressScale);
			if (this.changeButton != null) {
				this.changeButton.setVisible(false);
				this.changeButton.setEnabled(false);
			}
			this.toggleButton.addChild(this.changeButton);
		

		// Only kinds 3 and 4 build a name; kind 4 with variant 2 gives weaponSelect_guard_2.
		String mainButtonSprite = "";
		if (3 == this.kind)
			mainButtonSprite = "weaponSelect_gun_" + this.variant;
		else if (4 == this.kind) {
			mainButtonSprite = "weaponSelect_guard_" + this.variant;
		}

		this.mainButton = new MainButton(this, mainButtonSprite);
		this.mainButton.setSizeValues(343.0F, 161.0F);
		this.mainButton.setUpdatable( true);
		
		

		this.addChild((Widget)this.mainButton);

		// Label text such as 耐久 320/500 for a gun at 320 durability.
		this.durabilityText = new Label("耐久 " + getDurabilityText(),
				new Vec2(220.0F, 27.0F),
				new Size(50.0F, 16.0F), 43);

		this.mainButton.addChild(this.durabilityText);
		this.changeTip = new PulseSprite("base_change_tip", 126.0F, 113.0F);
		this.changeTip.setRange(10, 2);
		this.changeTip.setSpeed(3.0F);

		this.mainButton.addChild(this.changeTip);
		
		this.mainButton.addChild(this.toggleButton);
		if (this.bulletLabel != null) {
			this.mainButton.addChild(this.bulletLabel);
		}

		// Matches mainButton and the toggle's textures to the initial stateOpen.
		this.refreshButtons();
	}

	
	//隐藏按钮
	protected static void hideButton(Button2 button) {
		// Null is skipped, so callers need not check which buttons the panel's kind created.
		if (button != null) {
			button.setVisible(false);
			button.setEnabled(false);
		}
	}

	/**
	 * Static so BulletButton can call it without its panel. It only refills ammo in progress; the
	 * on-screen count changes only in buyBullet.
	 */
	protected static void openBulletShop() {
		MusicPlayer.playEffect(10);
		GameHub.getInstance().progress.refillAmmo();
	}

	//获取 耐久 对应的string 
	private String getDurabilityText() {
		// kind 3 shows gun durability over the fixed 500 that onRepairClick also tests, and kind 4
		// shows guard durability over getMaxArmor; other kinds return label unchanged.
		String label = "";
		if (3 == this.kind) {
			label =  GameHub.getInstance().progress.getGunDurability() + "" + "/" + "500";
		} else if (4 == this.kind) {
			label =  GameHub.getInstance().progress.getGuardDurability() + "" + "/" + GameHub.getInstance().progress.getMaxArmor();
		}
		return label;
	}

	/**
	 * Empty hook called by MainButton and ChangeButton; neither the class nor the method is final,
	 * so a subclass may override it.
	 */
	protected void onOpen() {
	}

	//通知更新bullet
	public final void buyBullet(int newValue) {
		// Only kind 3 panels own bulletCountText, so other panels ignore the call. newValue is
		// only tested for zero, which shows the ammo-full message. Otherwise the count is reread
		// from progress.getAmmo and the bullet price is shown as a negative amount at the bullet
		// button.
		if (this.bulletCountText != null) {
			if (newValue == 0) {
				GameHub.getInstance().dialogs.showMessage("您的子弹已达到上限。");
			} else {
				MessagePoster.postEvent("6", "btn_bullet", "", "");
				this.bulletCountText.setText( GameHub.getInstance().progress
						.getAmmo()
						+ "");
				// The overlay rectangle is (x, y, x+5, y+3); a button at (100,40) gives
				// (100,40,105,43).
				int startX = (int) this.bulletButton.getBounds().position.x;
				int startY = (int) this.bulletButton.getBounds().position.y;
				GameHub.getInstance().overlay.addEntry(
						"lotterybox_money",
						"-" + GameHub.getInstance().progress.getBulletPrice(), 5.0F,
						100.0F, 0.5F, 0.6F, 0.64F, 0, new com.jallatro.floattext.Rect2(startX, startY,
								startX + 5, startY + 3), 8);
			}
		}
	}

	@Override
	public final void layout(Rect2 rect) {
		// Each side button's value comes from its X scale as (int)(sqrt(scaleX)*15): 1.0 gives 15,
		// and 0.25 gives 7 (7.5 truncated). Only the bullet button can be null. This runs before
		// super.layout.
		if (this.bulletButton != null) {
			this.bulletButton.setValue((int) (Math.sqrt(this.bulletButton
					.getScaleX()) * 15.0D));
		}
		this.repairButton.setValue((int) (Math.sqrt(this.repairButton
				.getScaleX()) * 15.0D));
		this.changeButton.setValue((int) (Math.sqrt(this.changeButton
				.getScaleX()) * 15.0D));
		super.layout(rect);
	}

	public final void payRepair(int cost) {
		// The label is rebuilt from progress, so it shows whatever durability progress holds when
		// this runs. The cost shown is the argument, not a value read from progress.
		if (this.durabilityText != null) {

			int startX = (int) this.repairButton.getBounds().position.x;

			int startY = (int) this.repairButton.getBounds().position.y;
			GameHub.getInstance().overlay.addEntry("lotterybox_money",
					"-" + cost, 5.0F, 100.0F, 0.5F, 0.6F, 0.64F,
					0, new com.jallatro.floattext.Rect2(startX, startY, startX + 5,
							startY + 3), 8);
			this.durabilityText.setText("耐久 " + getDurabilityText());
		}
	}

	/**
	 * stateOpen enables mainButton with the open textures, and stateClosed disables it with the
	 * close textures. Returns true whenever toggleButton exists, which the constructor ensures.
	 */
	protected final boolean refreshButtons() {

		boolean r = false;
		if (this.toggleButton != null) {
			if (this.stateOpen == this.state) {
				this.mainButton.setEnabled( true );
				this.toggleButton.setText("base_operate_open");
				this.toggleButton.setHoverText("base_operate_open_pre");
			} else if (this.stateClosed == this.state) {
				this.mainButton.setEnabled( false );
				this.toggleButton.setText("base_operate_close");
				this.toggleButton.setHoverText("base_operate_close_pre");
			}
			r = true;
		}
		return r;
	}

	/**
	 * The branch follows state before the flip at the end. State and textures change immediately
	 * while the animations run, and the toggle, which OpenButton disabled, is re-enabled only by
	 * the callback ending the change button's sequence.
	 */
	protected final void toggleOpen() {

		if (this.stateOpen == this.state) {
			if (this.bulletButton != null) {
				this.bulletButton.setVisible(true);
				this.bulletButton.setEnabled(true);
			}
			if (this.repairButton != null) {
				this.repairButton.setVisible(true);
				this.repairButton.setEnabled(true);
			}
			if (this.changeButton != null) {
				this.changeButton.setVisible(true);
				this.changeButton.setEnabled(true);
			}
			this.mainButton.setEnabled( false );

			float upDistance;
			if (this.bulletButton != null) {
				// Opening slides overshoot: 50 + pressOffset = 70 out, then 20 back, for a net 50.
				// Positions are reset first so every opening starts from the same place.
				upDistance = 50.0F + pressOffset;
				this.bulletButton.setPosition(58.0F, 26.0F);
				
				SlideAction up1 = new SlideAction(slideOffset * 2.0F,
						upDistance, 0.0F);
				CountdownAction wait = new CountdownAction(0.1F);
				SequenceAction upSeq1 = new SequenceAction(wait, up1);
				
				ActionManager.getInstance().addAction(this.bulletButton, upSeq1);

				SlideAction down1 = new SlideAction(0.1F, -pressOffset, 0.0F);
				SequenceAction upSeq2 = new SequenceAction(
						new MoveToAction(slideOffset, 1.0F, 1.0F), down1);
				
			
				SequenceAction downSeq = new SequenceAction(wait, upSeq2);
				ActionManager.getInstance().addAction( this.bulletButton, downSeq);
			}

			// Repair moves -70 then +20 on X, a net -50, with no wait.
			upDistance = -50.0F - pressOffset;
			this.repairButton.setPosition(29.0F, 24.0F);
			SlideAction up2 = new SlideAction(slideOffset, upDistance, 0.0F);
			ActionManager.getInstance().addAction(this.repairButton, up2);

			SlideAction down2 = new SlideAction(0.1F, pressOffset, 0.0F);
			SequenceAction downSeq2 = new SequenceAction(
					new MoveToAction(slideOffset, 1.0F, 1.0F), down2);
			ActionManager.getInstance().addAction(this.repairButton, downSeq2);

			// Change moves -70 then +20 on Y after a 0.05 wait; its sequence ends in
			// ShowButtonsAction, which completes the opening.
			upDistance = -50.0F - pressOffset;
			this.changeButton.setPosition(42.0F, 14.0F);
			SlideAction up3 = new SlideAction(slideOffset, 0.0F, upDistance);
			CountdownAction wait2 = new CountdownAction(0.05F);
			SequenceAction upSeq3 = new SequenceAction(wait2, up3);
			ActionManager.getInstance().addAction(this.changeButton,
					upSeq3);

			SlideAction down3 = new SlideAction(0.1F, 0.0F, pressOffset);
			SequenceAction downSeq3 = new SequenceAction(
					new MoveToAction(slideOffset, 1.0F, 1.0F), down3);
			downSeq3.addAction(new ShowButtonsAction(this));
			SequenceAction downSeq4 = new SequenceAction( wait2, downSeq3);
			ActionManager.getInstance().addAction( this.changeButton, downSeq4);
		} else if (this.stateClosed == this.state) {
			// Closing first nudges each button 20 further in its fan-out direction, then slides it
			// 70 back (net 50 home). It then applies pressScale through MoveToAction and ends with
			// a hide callback. Bullet waits 0.2 before the nudge and 0.4 before sliding back.
			if (this.bulletButton != null) {
				CountdownAction wait = new CountdownAction(0.2F);
				SlideAction up1 = new SlideAction(0.1F, pressOffset, 0.0F);
				SequenceAction upSeq = new SequenceAction(wait, up1);
				ActionManager.getInstance().addAction( this.bulletButton, upSeq);

				CountdownAction wait4 = new CountdownAction(0.4F);
				float downDistance = -50.0F - pressOffset;
				SlideAction down1 = new SlideAction(slideOffset, downDistance,
						0.0F);
				SequenceAction downSeq1 = new SequenceAction(
						wait4, down1);
				ActionManager.getInstance().addAction( this.bulletButton, downSeq1);

				SequenceAction downSeq2 = new SequenceAction();
				downSeq2.addAction(wait4);
				downSeq2
						.addAction(new MoveToAction(slideOffset, pressScale,
								pressScale));
				downSeq2.addAction(new HideBulletAction(this));
				ActionManager.getInstance().addAction( this.bulletButton, downSeq2);
			}

			// Repair nudges at once and slides back after 0.2, ending with HideRepairAction.
			SlideAction up2 = new SlideAction(0.1F, -pressOffset, 0.0F);
			ActionManager.getInstance().addAction(this.repairButton, up2);

			float downDistance = 50.0F + pressOffset;
			CountdownAction wait2 = new CountdownAction(0.2F);
			SequenceAction downSeq3 = new SequenceAction(wait2,
					new SlideAction(slideOffset, downDistance, 0.0F));
			ActionManager.getInstance().addAction(this.repairButton,
					downSeq3);

			SequenceAction downSeq4 = new SequenceAction();
			downSeq4.addAction(wait2);
			downSeq4.addAction(new MoveToAction(slideOffset, pressScale,
					pressScale));
			downSeq4.addAction(new HideRepairAction(this));
			ActionManager.getInstance().addAction(this.repairButton,
					downSeq4);

			// Change nudges after 0.1 and slides back after 0.3; its ShowChangeAction hides it and
			// re-enables the toggle.
			SlideAction up3 = new SlideAction(0.1F, 0.0F, -pressOffset);
			SequenceAction upSeq3 = new SequenceAction(
					new CountdownAction(0.1F), up3);
			ActionManager.getInstance().addAction(this.changeButton,
					upSeq3);
			CountdownAction wait3 = new CountdownAction(0.3F);
			float downDistance2 = 50.0F + pressOffset;
			SequenceAction downSeq5 = new SequenceAction(wait3,
					new SlideAction(slideOffset, 0.0F, downDistance2));
			ActionManager.getInstance().addAction(this.changeButton,
					downSeq5);
			SequenceAction downSequence = new SequenceAction();
			downSequence.addAction(wait3);
			downSequence
					.addAction(new MoveToAction(slideOffset, pressScale, pressScale));
			downSequence.addAction(new ShowChangeAction(this));
			ActionManager.getInstance().addAction(this.changeButton,
					downSequence);
		}

		// After opening, state becomes stateClosed, so the toggle shows the close textures and
		// mainButton stays disabled. After closing, mainButton is enabled again.
		this.state = (this.state ? false : true);
		this.refreshButtons();
		MusicPlayer.playEffect(74);
	}

	/**
	 * Repairs only below the maximum shown by getDurabilityText (500 for kind 3, getMaxArmor for
	 * kind 4); at or above it, shows the durability-full message. Other kinds only play the sound.
	 * The label is not updated here.
	 */
	protected final void onRepairClick() {
		MusicPlayer.playEffect(0);
		if (3 == this.kind) {
			if ( GameHub.getInstance().progress.getGunDurability() < 500) {
				GameHub.getInstance().progress.repairWeapon();
			} else {
				GameHub.getInstance().dialogs.showMessage("耐久已满，无需修复");
			}
		} else if (4 == this.kind) {
			if ( GameHub.getInstance().progress.getGuardDurability() < GameHub.getInstance().progress
					.getMaxArmor()) {
				GameHub.getInstance().progress.repairGuard();
			} else {
				GameHub.getInstance().dialogs.showMessage("耐久已满，无需修复");
			}
		}
	}
}
