/*
 * Runs a firecracker screen as a lazily created singleton. assignIndex builds the widget tree
 * once, then fills the buff timer, the damage progress bar and six record rows from EventConfig
 * and saved data. A round is a chain of queued actions. onEnter disables OK and runs the cracker
 * sprite into EffectAction. startCrackers swaps in the exploding sprite and ends in
 * HideWindowAction. finishHide refreshes the bar, flashes and shakes the Nian sprite, floats the
 * cost label and ends in ResetAction. Every animation except showRandomText's first removes
 * earlier actions on its target, so replays do not stack, and onEffectsDone is the only method
 * here that re-enables OK.
 */
package com.jallatro.newyear;

import com.threed.jpct.FrameBuffer;
import com.jallatro.app.GameHub;
import com.jallatro.sound.MusicPlayer;
import com.jallatro.tools.SpriteDrawer;
import app.action.ActionManager;
import app.action.CountdownAction;
import app.action.IntTweenAction;
import app.action.MoveToAction;
import app.action.SequenceAction;
import app.action.SlideAction;
import game.ui.Button2;
import game.ui.Label;
import game.ui.Screen;
import game.ui.Size;
import game.ui.TextSprite;
import game.ui.Vec2;
import game.ui.Widget;

public	final	class CrackersDialog extends Screen
{
	/**
	 * The shared screen, created on the first getInstance call; its widgets exist only after
	 * assignIndex has run on it.
	 */
	public	static	CrackersDialog	instance;
	private	TextSprite	background;
	Button2	okButton;
	private	Button2	closeButton;
	private	Widget	progressBar;
	private	TextSprite	progressFill;
	private	TextSprite	nianSprite;
	private	TextSprite	nianShine;
	TextSprite	dialogPanel;
	private	TextSprite	dialogText;
	TextSprite	crackers;
	TextSprite	crackersEx;
	/**
	 * Floating cost text on the Nian sprite; finishHide shows it, slides it and ends its chain
	 * with HideCountLabelAction.
	 */
	Label	countLabel;
	private	TextSprite	buffBackground;
	private	TextSprite	buffIcon;
	private	Label	timeLabel;
	/**
	 * Repeating 0.2 s countdown followed by OpenPanelAction, attached to timeLabel. It starts
	 * paused; updateBuff unpauses it for any buff level other than 1, and updateTimer pauses it
	 * once no time remains.
	 */
	private	SequenceAction	timerAction;
	private	CrackersPrizeDlg[]	bursts;
	private	Label	ownedLabel;
	private	final	int	slotCount = 6;
	/**
	 * Three columns of six record rows, filled by loadRecords; index i is the row number in all
	 * three arrays.
	 */
	private	Label[]	nameLabels;
	private	Label[]	valueLabels;
	private	Label[]	extraLabels;
	private	Label	damageLabel;
	TextSprite	moneyIcon;
	private	Label	moneyAmountLabel;

	static
	{
		CrackersDialog.instance = null;
	}

	public	CrackersDialog()
	{
		this.background = null;
		this.okButton = null;
		this.closeButton = null;
		this.progressBar = null;
		this.progressFill = null;
		this.nianSprite = null;
		this.nianShine = null;
		this.dialogPanel = null;
		this.dialogText = null;
		this.crackers = null;
		this.crackersEx = null;
		this.countLabel = null;
		this.buffBackground = null;
		this.buffIcon = null;
		this.timeLabel = null;
		this.timerAction = null;
		// One prize marker per entry in EventConfig.damageThresholds. They are created in assignIndex
		// and refreshed by updateProgress.
		this.bursts = new CrackersPrizeDlg[EventConfig.damageThresholds.length];
		this.ownedLabel = null;
		this.nameLabels = new Label[6];
		this.valueLabels = new Label[6];
		this.extraLabels = new Label[6];
		this.damageLabel = null;
		this.moneyIcon = null;
		this.moneyAmountLabel = null;
	}

	public	static	CrackersDialog	getInstance()
	{
		if (CrackersDialog.instance == null)
		{
			CrackersDialog.instance = new CrackersDialog();
		}
		return CrackersDialog.instance;
	}

	/**
	 * Maps total damage onto a 0 to 1000 scale with uneven bands: below thresholds[0] fills 0 to
	 * 30, the next band 30 to 200, and each later band 200 more, reaching 1000 at thresholds[5].
	 * It reads indexes 0 to 5, so the threshold table needs at least six entries.
	 */
	private	void	updateProgress()
	{
		int	totalDamage;
		int	progressValue;
		int	i;
		totalDamage = (int)EventConfig.getInstance().getTotalDamage();
		if (totalDamage < EventConfig.damageThresholds[0])
		{
			// Integer math truncates. If thresholds[0] were 1000, 500 damage would give 500 * 30 /
			// 1000 = 15.
			progressValue = totalDamage * 30 / EventConfig.damageThresholds[0];
		}
		else if (totalDamage < EventConfig.damageThresholds[1])
		{
			// If thresholds[0] and [1] were 1000 and 3000, 2000 damage would give 1000 * 170 /
			// 2000 + 30 = 115.
			progressValue = (totalDamage - EventConfig.damageThresholds[0]) * 170 / (EventConfig.damageThresholds[1] - EventConfig.damageThresholds[0]) + 30;
		}
		else if (totalDamage < EventConfig.damageThresholds[2])
		{
			progressValue = (totalDamage - EventConfig.damageThresholds[1]) * 200 / (EventConfig.damageThresholds[2] - EventConfig.damageThresholds[1]) + 200;
		}
		else if (totalDamage < EventConfig.damageThresholds[3])
		{
			progressValue = (totalDamage - EventConfig.damageThresholds[2]) * 200 / (EventConfig.damageThresholds[3] - EventConfig.damageThresholds[2]) + 400;
		}
		else if (totalDamage < EventConfig.damageThresholds[4])
		{
			progressValue = (totalDamage - EventConfig.damageThresholds[3]) * 200 / (EventConfig.damageThresholds[4] - EventConfig.damageThresholds[3]) + 600;
		}
		else if (totalDamage < EventConfig.damageThresholds[5])
		{
			progressValue = (totalDamage - EventConfig.damageThresholds[4]) * 200 / (EventConfig.damageThresholds[5] - EventConfig.damageThresholds[4]) + 800;
		}
		else
		{
			progressValue = 1000;
		}
		// Caps the value at 1000, the full-bar point.
		if (progressValue > 1000)
		{
			progressValue = 1000;
		}
		// Scale is progressValue / 1000 of the width / 512 factor used in assignIndex. With the
		// 624 px bar, 500 gives 500 * 624 / 512000 = 0.609, half of the full 1.219.
		progressFill.setScaleX(progressValue * this.progressBar.getSize().width / 512000.0f, false);
		i = 0;
		while (i < this.bursts.length)
		{
			// Each prize marker recomputes its own state, so this method can only run after
			// assignIndex has created the markers.
			this.bursts[i].updateState();
			++i;
		}
	}

	final	void	updateTimer()
	{
		int	remainingSeconds;
		remainingSeconds = EventConfig.getInstance().getRemainingSeconds();
		if (remainingSeconds > 0)
		{
			// Minutes and seconds, zero-padded: 125 seconds shows as "02:05".
			this.timeLabel.setText(String.format("%02d:%02d", remainingSeconds / 60, remainingSeconds % 60));
		}
		else
		{
			// At zero or below, the panel is hidden and the timer chain is paused, so the label
			// never shows negative time.
			this.buffBackground.setVisible(false);
			this.timerAction.setPaused(true);
		}
	}

	/**
	 * Puts the idle cracker back at 380, 370 and keeps OK disabled until the effect chain leads to
	 * onEffectsDone.
	 */
	protected	final	void	onEnter()
	{
		this.okButton.setEnabled(false);
		updateProgress();
		this.crackers.setPosition(380.0f, 370.0f);
		this.crackers.setVisible(true);
		MoveToAction moveToAction = new MoveToAction(0.01f, 10.0f, 10.0f);
		EffectAction effectAction = new EffectAction(this);
		TextSprite crackers = this.crackers;
		// Dropping earlier actions on the sprite keeps a re-entry from running two chains on it at
		// once.
		ActionManager.getInstance().removeTarget(crackers);
		TextSprite crackers2 = this.crackers;
		SequenceAction sequenceAction = new SequenceAction(moveToAction, effectAction);
		ActionManager.getInstance().addAction(crackers2, sequenceAction);
	}

	@Override
	public	final	void	update(long time, Object g)
	{
		// Full-screen 800 x 480 grey drawn before super.update, so the dialog's children paint
		// over it.
		SpriteDrawer.drawSized((FrameBuffer)g, "grey", 0, 0, 800, 480, 255);
		super.update(time, g);
	}

	/**
	 * Builds every widget, then runs updateBuff, updateProgress, loadRecords and onEnter last,
	 * because each of them reads fields created above.
	 */
	@Override
	public	final	void	assignIndex()
	{
		int	i;
		super.assignIndex();
		setSizeValues(810.0f, 490.0f);
		Widget	widget1 = new Widget();
		widget1.setSizeValues(737.0f, 432.0f);
		widget1.setPosition(30.0f, 23.0f);
		widget1.setUpdatable(false);
		addChild(widget1);
		this.background = new TextSprite("Dlg_Crackers_Bg", 0.0f, 0.0f);
		widget1.addChild(this.background);
		// Second background image, placed at x 512 beside the first.
		this.background.addChild(new TextSprite("Dlg_Crackers_Bg1", 512.0f, 0.0f));
		StartButton startButton = new StartButton(this, "Dlg_Crackers_btn_ok");
		this.okButton = startButton;
		this.okButton.setHoverText("Dlg_Crackers_btn_ok_pre");
		this.okButton.setId(this.index);
		this.background.addChild(this.okButton);
		TextSprite textSprite = new TextSprite("Icon_Item_Money", 500.0f, 340.0f);
		this.moneyIcon = textSprite;
		addChild(this.moneyIcon);
		Vec2 vec2 = new Vec2(40.0f, 5.0f);
		Size size = new Size(100.0f, 15.0f);
		// The amount text stays fixed at -3000; animateMoneyIcon only moves and shows the icon.
		this.moneyAmountLabel = new Label("-3000", vec2, size, 4);
		this.moneyIcon.addChild(this.moneyAmountLabel);
		this.moneyIcon.setVisible(false);
		String string = "拥有鞭炮：";
		vec2 = new Vec2(610.0f, 315.0f);
		// The owned count is read once here; updateOwnedLabel must be called to refresh it.
		this.ownedLabel = new Label(string + EventConfig.getInstance().getCrackerCount(), vec2, new Size(300.0f, 18.0f), 40);
		this.background.addChild(this.ownedLabel);
		HoverButton closeButton2 = new HoverButton(this, "Common_close_pre");
		this.closeButton = closeButton2;
		this.closeButton.setHoverText("Common_close");
		this.closeButton.setId(this.index);
		this.background.addChild(this.closeButton);
		String string2 = "您对年兽的总杀伤：";
		vec2 = new Vec2(100.0f, 330.0f);
		this.damageLabel = new Label(string2 + EventConfig.getInstance().getTotalDamage(), vec2, new Size(300.0f, 16.0f), 37);
		this.background.addChild(this.damageLabel);
		this.progressBar = new Widget();
		this.progressBar.setPosition(88.0f, 419.0f);
		this.progressBar.setSizeValues(624.0f, 30.0f);
		addChild(this.progressBar);
		TextSprite textSprite2 = new TextSprite("Dlg_Crackers_progress", 0.0f, 0.0f);
		this.progressFill = textSprite2;
		// Starts at full scale; the updateProgress call at the end of this method shrinks it to
		// the real value.
		this.progressFill.setScaleX(this.progressBar.getSize().width / 512.0f, false);
		this.progressBar.addChild(this.progressFill);
		i = 0;
		while (i < this.bursts.length)
		{
			this.bursts[i] = new CrackersPrizeDlg(i);
			// Markers sit 115 px apart at y -15 on the bar: x 0, 115, 230 and so on.
			this.bursts[i].setPosition((float)(i * 115), -15.0f);
			this.bursts[i].setButtonVisible(this.index);
			this.progressBar.addChild(this.bursts[i]);
			++i;
		}
		i = 0;
		while (i < 6)
		{
			// Rows step 32.5 px, from y 147 for row 0 to 309.5 for row 5.
			float yPos = 147.0f + (float)i * 32.5f;
			Label textLabel = new Label("", new Vec2(63.0f, yPos), new Size(100.0f, 12.0f), 4);
			this.nameLabels[i] = textLabel;
			Label valueLabel = new Label("", new Vec2(160.0f, yPos), new Size(100.0f, 14.0f), 4);
			this.valueLabels[i] = valueLabel;
			Label extraLabel = new Label("", new Vec2(235.0f, yPos), new Size(100.0f, 12.0f), 4);
			this.extraLabels[i] = extraLabel;
			TextSprite widget4 = this.background;
			widget4.addChild(this.nameLabels[i]);
			widget4.addChild(this.valueLabels[i]);
			widget4.addChild(this.extraLabels[i]);
			++i;
		}
		this.buffBackground = new TextSprite("Dlg_Crackers_buff_bg", 588.0f, 48.0f);
		this.background.addChild(this.buffBackground);
		this.buffIcon = new TextSprite("Dlg_Crackers_buff2", 60.0f, -3.0f);
		this.buffBackground.addChild(this.buffIcon);
		this.timeLabel = new Label("00:00", new Vec2(9.0f, 17.0f), new Size(100.0f, 16.0f), 37);
		this.buffBackground.addChild(this.timeLabel);
		CountdownAction countdownAction = new CountdownAction(0.2f);
		OpenPanelAction openPanelAction = new OpenPanelAction(this);
		this.timerAction = new SequenceAction(countdownAction, openPanelAction);
		this.timerAction.setRepeat(-1);
		this.timerAction.setPaused(true);
		Label timeTarget = this.timeLabel;
		SequenceAction timerSequence = this.timerAction;
		ActionManager.getInstance().addAction(timeTarget, timerSequence);
		TextSprite textSprite3 = new TextSprite("Dlg_Crackers_Nian", 390.0f, 25.0f);
		this.nianSprite = textSprite3;
		this.background.addChild(this.nianSprite);
		this.nianShine = new TextSprite("Dlg_Crackers_Nian_shine", 0.0f, 0.0f);
		// The shine stays hidden until finishHide flashes it.
		this.nianShine.setVisible(false);
		this.nianSprite.addChild(this.nianShine);
		TextSprite textSprite4 = new TextSprite("Dlg_Crackers_dlg", -170.0f, 70.0f);
		this.dialogPanel = textSprite4;
		this.nianSprite.addChild(this.dialogPanel);
		TextSprite textSprite5 = new TextSprite("Dlg_Crackers_text0", 10.0f, 8.0f);
		this.dialogText = textSprite5;
		this.dialogPanel.addChild(this.dialogText);
		// The speech panel stays hidden until showRandomText opens it.
		this.dialogPanel.setVisible(false);
		this.countLabel = new Label("-100", new Vec2(50.0f, 170.0f), new Size(100.0f, 20.0f), 5);
		this.nianSprite.addChild(this.countLabel);
		this.countLabel.setVisible(false);
		TextSprite textSprite6 = new TextSprite("Dlg_Crackers_crackers", 380.0f, 220.0f);
		this.crackers = textSprite6;
		addChild(this.crackers);
		// Shares the idle sprite's start spot; startCrackers repositions it before showing it.
		TextSprite crackersEx = new TextSprite("Dlg_Crackers_crackers_ex", 380.0f, 220.0f);
		this.crackersEx = crackersEx;
		addChild(this.crackersEx);
		this.crackers.setVisible(false);
		this.crackersEx.setVisible(false);
		updateBuff();
		updateProgress();
		loadRecords();
		onEnter();
	}

	@Override
	public	final	void	stop()
	{
		super.stop();
	}

	/**
	 * Swaps the idle cracker for the exploding sprite, 30 px left of and above the idle one's
	 * current spot, then chains two MoveToActions and HideWindowAction.
	 */
	protected	final	void	startCrackers()
	{
		this.crackersEx.setPosition(this.crackers.getX() - 30.0f, this.crackers.getY() - 30.0f);
		this.crackers.setVisible(false);
		this.crackersEx.setVisible(true);
		MoveToAction moveToAction = new MoveToAction(0.01f, 0.1f, 0.1f);
		MoveToAction moveToAction2 = new MoveToAction(0.3f, 2.0f, 2.0f);
		HideWindowAction hideWindowAction = new HideWindowAction(this);
		SequenceAction sequenceAction = new SequenceAction(moveToAction, moveToAction2);
		sequenceAction.addAction(hideWindowAction);
		TextSprite textSprite = this.crackersEx;
		ActionManager.getInstance().removeTarget(textSprite);
		TextSprite textSprite2 = this.crackersEx;
		ActionManager.getInstance().addAction(textSprite2, sequenceAction);
		// Buff levels above 3 play effect 83; levels up to 3 play 82.
		if (EventConfig.getInstance().getBuffLevel() > 3)
		{
			MusicPlayer.playEffect(83);
		}
		else
		{
			MusicPlayer.playEffect(82);
		}
	}

	/**
	 * Refreshes the bar, then starts three separate chains. The shine tweens 0 to 20 and back ten
	 * times, the Nian sprite shakes and then runs ResetAction, and the cost label rises and is
	 * hidden.
	 */
	protected	final	void	finishHide()
	{
		updateProgress();
		this.nianShine.setValue(0);
		this.nianShine.setVisible(true);
		IntTweenAction intTweenAction = new IntTweenAction(0.03f, 20.0f);
		IntTweenAction intTweenAction2 = new IntTweenAction(0.03f, 0.0f);
		SequenceAction action2 = new SequenceAction(intTweenAction, intTweenAction2);
		action2.setRepeat(10);
		TextSprite imageSprite = this.nianShine;
		ActionManager.getInstance().removeTarget(imageSprite);
		imageSprite = this.nianShine;
		ActionManager.getInstance().addAction(imageSprite, action2);
		SlideAction slideAction = new SlideAction(0.05f, 10.0f, 0.0f);
		SlideAction slideAction2 = new SlideAction(0.05f, -10.0f, 0.0f);
		SlideAction slideAction3 = new SlideAction(0.05f, -10.0f, 0.0f);
		SlideAction slideAction4 = new SlideAction(0.05f, 10.0f, 0.0f);
		// One shake is +10, -10, -10, +10 px on x, which nets to zero, so the sprite ends where it
		// started after the three repeats.
		SequenceAction sequenceAction = new SequenceAction(slideAction, slideAction2);
		sequenceAction.addAction(slideAction3);
		sequenceAction.addAction(slideAction4);
		sequenceAction.setRepeat(3);
		ResetAction resetAction = new ResetAction(this);
		SequenceAction sequenceAction2 = new SequenceAction(sequenceAction, resetAction);
		TextSprite nianTarget = this.nianSprite;
		ActionManager.getInstance().removeTarget(nianTarget);
		nianTarget = this.nianSprite;
		ActionManager.getInstance().addAction(nianTarget, sequenceAction2);
		// The cost is shown as a negative amount, so a cost of 100 gives "-100". The label
		// restarts at 50, 170 before its 0.7 s rise of 100 px.
		this.countLabel.setText("-" + EventConfig.getInstance().getCost());
		this.countLabel.setVisible(true);
		this.countLabel.setPosition(50.0f, 170.0f);
		SlideAction slideAction5 = new SlideAction(0.7f, 0.0f, -100.0f);
		HideCountLabelAction countLabelHideAction = new HideCountLabelAction(this);
		Label label = this.countLabel;
		ActionManager.getInstance().removeTarget(label);
		Label label2 = this.countLabel;
		SequenceAction sequenceAction4 = new SequenceAction(slideAction5, countLabelHideAction);
		ActionManager.getInstance().addAction(label2, sequenceAction4);
		// Math.random() * 2 lies in [0, 2), so the cast gives 0 or 1 and the effect is 78 or 79.
		MusicPlayer.playEffect((int)(Math.random() * 2.0d) + 78);
	}

	/**
	 * Lifts the OK lock set by onEnter.
	 */
	final	void	onEffectsDone()
	{
		this.okButton.setEnabled(true);
	}

	public	final	void	updateDamageLabel()
	{
		// Uses the same prefix as the label built in assignIndex; the two strings must stay in
		// step.
		this.damageLabel.setText("您对年兽的总杀伤：" + EventConfig.getInstance().getTotalDamage());
	}

	protected	final	void	showRandomText()
	{
		this.dialogPanel.setVisible(true);
		// (int)(random * 3000) is 0 to 2999, and % 3 picks text0, text1 or text2 with nearly equal
		// odds.
		this.dialogText.setText("Dlg_Crackers_text" + (int)(Math.random() * 3000.0d) % 3);
		CountdownAction countdownAction = new CountdownAction(2.0f);
		HideDialogPanelAction dialogHideAction = new HideDialogPanelAction(this);
		TextSprite textSprite = this.dialogPanel;
		SequenceAction sequenceAction = new SequenceAction(countdownAction, dialogHideAction);
		ActionManager.getInstance().addAction(textSprite, sequenceAction);
	}

	/**
	 * Level 1 leaves the panel as it is. Any other level shows icon "Dlg_Crackers_buff" plus the
	 * level and unpauses the timer, and updateTimer then hides the panel again if no time remains.
	 */
	public	final	void	updateBuff()
	{
		int	buffLevel;
		buffLevel = EventConfig.getInstance().getBuffLevel();
		if (buffLevel != 1)
		{
			this.buffBackground.setVisible(true);
			this.buffIcon.setText("Dlg_Crackers_buff" + buffLevel);
			this.timerAction.setPaused(false);
		}
		updateTimer();
	}

	public	final	void	loadRecords()
	{
		String	savedData;
		String[]	records;
		int	i;
		String[]	parts;
		savedData = GameHub.getInstance().menu.getString(131, "");
		// Saved key 131 with fewer than 5 characters counts as no records and leaves the labels
		// unchanged.
		if (savedData.length() < 5)
		{
			return;
		}
		// Expects six records split by "&&", each with three fields split by "#". For example,
		// "A#10#x&&B#8#y&&..." fills row 0 with A, 10 and x.
		records = savedData.split("&&");
		i = 0;
		while (i < 6)
		{
			parts = records[i].split("#");
			this.nameLabels[i].setText(parts[0]);
			this.valueLabels[i].setText(parts[1]);
			this.extraLabels[i].setText(parts[2]);
			++i;
		}
	}

	/**
	 * Rebuilds the text with the same prefix used in assignIndex.
	 */
	public	final	void	updateOwnedLabel()
	{
		this.ownedLabel.setText("拥有鞭炮：" + EventConfig.getInstance().getCrackerCount());
	}

	/**
	 * Shows the fixed -3000 icon at 600, 320, slides it 70 px up over 0.5 s and ends with
	 * HideMoneyIconAction.
	 */
	public	final	void	animateMoneyIcon()
	{
		this.moneyIcon.setPosition(600.0f, 320.0f);
		SlideAction slideAction = new SlideAction(0.5f, 0.0f, -70.0f);
		HideMoneyIconAction moneyIconHideAction = new HideMoneyIconAction(this);
		this.moneyIcon.setVisible(true);
		TextSprite textSprite = this.moneyIcon;
		ActionManager.getInstance().removeTarget(textSprite);
		ActionManager.getInstance().addAction(textSprite, new SequenceAction(slideAction, moneyIconHideAction));
	}
}
