/*
 * Runs a word-collection screen as a lazily created singleton. assignIndex lays out ten word
 * cells, decor, two action buttons, a close button and a hidden money icon, then calls
 * refreshWords. refreshWords shows each cell lit or greyed from EventConfig word counts and then
 * lets showCollected animate the words newly gained. The cells, overlay icons and money widgets
 * have package access, because the submit button and WordCollectHideAction reach into them
 * directly.
 */
package com.jallatro.newyear;

import com.threed.jpct.FrameBuffer;
import com.jallatro.sound.MusicPlayer;
import com.jallatro.tools.SpriteDrawer;
import app.action.ActionManager;
import app.action.CountdownAction;
import app.action.IntTweenAction;
import app.action.SequenceAction;
import game.ui.Button2;
import game.ui.Label;
import game.ui.Screen;
import game.ui.Size;
import game.ui.TextSprite;
import game.ui.Vec2;
import game.ui.Widget;

import java.util.ArrayList;

/**
 * Word-collection screen with ten word cells. Collected words flash, and then
 * ResetWordCellsAction runs.
 */
public	final	class WordCollectDialog extends Screen
{
	public	static	WordCollectDialog	instance;
	private	TextSprite	background;
	private	TextSprite	leftDecor;
	private	TextSprite	rightDecor;
	private	TextSprite	leftShine;
	private	TextSprite	rightShine;
	private	Button2	closeButton;
	Button2	submitButton;
	Button2	exchangeButton;
	/**
	 * Index i in both arrays is word id i, from 0 to 9. Each icon is a hidden lit overlay on its
	 * cell.
	 */
	SelectButton[]	wordCells;
	TextSprite[]	wordIcons;
	TextSprite	moneyIcon;
	Label	moneyLabel;

	static
	{
		WordCollectDialog.instance = null;
	}

	public	WordCollectDialog()
	{
		this.background = null;
		this.leftDecor = null;
		this.rightDecor = null;
		this.leftShine = null;
		this.rightShine = null;
		this.closeButton = null;
		this.submitButton = null;
		this.exchangeButton = null;
		this.wordCells = new SelectButton[10];
		this.wordIcons = new TextSprite[10];
		this.moneyIcon = null;
		this.moneyLabel = null;
	}

	public	static	WordCollectDialog	getInstance()
	{
		if (WordCollectDialog.instance == null)
		{
			WordCollectDialog.instance = new WordCollectDialog();
		}
		return WordCollectDialog.instance;
	}

	/**
	 * Does nothing when the list is empty. Otherwise both buttons are disabled, and each listed
	 * word's cell is greyed with its lit icon tweened 0 to 20 over 1 s. After 1.5 s,
	 * ResetWordCellsAction runs.
	 */
	private	void	showCollected()
	{
		ArrayList	collectedWords;
		collectedWords = EventConfig.getInstance().getNewlyCollected();
		if (collectedWords.size() == 0)
		{
			return;
		}
		this.submitButton.setEnabled(false);
		this.exchangeButton.setEnabled(false);
		for (Integer val : (ArrayList<Integer>)collectedWords)
		{
			// Each id indexes both arrays, so it must lie in 0 to 9. The cell is greyed under its
			// lit overlay, so the tween shows the word lighting up.
			TextSprite icon2 = this.wordIcons[val.intValue()];
			icon2.setValue(0);
			this.wordCells[val.intValue()].setText("NY_WordCol_dis_" + val);
			this.wordIcons[val.intValue()].setVisible(true);
			IntTweenAction intTweenAction = new IntTweenAction(1.0f, 20.0f);
			icon2 = this.wordIcons[val.intValue()];
			ActionManager.getInstance().addAction(icon2, intTweenAction);
		}
		MusicPlayer.playEffect(75);
		CountdownAction countdownAction = new CountdownAction(1.5f);
		ResetWordCellsAction wordCollectShowAction = new ResetWordCellsAction(this);
		SequenceAction sequenceAction = new SequenceAction(countdownAction, wordCollectShowAction);
		ActionManager.getInstance().addAction(this, sequenceAction);
	}

	/**
	 * Resets all ten cells from their counts, then passes newly collected words to showCollected.
	 * It must only run after assignIndex has created the cells.
	 */
	public	final	void	refreshWords()
	{
		int	count;
		int	i;
		i = 0;
		while (i < 10)
		{
			count = EventConfig.getInstance().getWordCount(i);
			if (count > 0)
			{
				this.wordCells[i].setText("NY_WordCol_" + i);
			}
			else
			{
				this.wordCells[i].setText("NY_WordCol_dis_" + i);
			}
			++i;
		}
		showCollected();
	}

	@Override
	public	final	void	update(long interval, Object g2)
	{
		// Full-screen 800 x 480 grey drawn before super.update, so the children paint over it.
		SpriteDrawer.drawSized((FrameBuffer)g2, "grey", 0, 0, 800, 480, 255);
		super.update(interval, g2);
	}

	@Override
	public	final	void	assignIndex()
	{
		super.assignIndex();
		setSizeValues(810.0f, 490.0f);
		TextSprite textSprite = new TextSprite("NY_WordCol_BgL", 64.0f, 40.0f);
		this.leftDecor = textSprite;
		textSprite = new TextSprite("NY_WordCol_BgR", 655.0f, 40.0f);
		this.rightDecor = textSprite;
		addChild(this.leftDecor);
		addChild(this.rightDecor);
		Widget panel = new Widget();
		panel.setPosition(144.0f, 20.0f);
		panel.setSizeValues(512.0f, 440.0f);
		panel.setUpdatable(false);
		addChild(panel);
		TextSprite bgSprite = new TextSprite("NY_WordCol_Bg", 0.0f, 0.0f);
		this.background = bgSprite;
		panel.addChild(this.background);
		Widget leftPanel = new Widget();
		leftPanel.setPosition(158.0f, 37.0f);
		leftPanel.setSizeValues(86.0f, 402.0f);
		leftPanel.setUpdatable(false);
		addChild(leftPanel);
		Widget rightPanel = new Widget();
		rightPanel.setPosition(556.0f, 37.0f);
		rightPanel.setSizeValues(86.0f, 402.0f);
		rightPanel.setUpdatable(false);
		addChild(rightPanel);
		TextSprite shineL = new TextSprite("NY_WordCol_shine", 0.0f, 0.0f);
		this.leftShine = shineL;
		TextSprite shineR = new TextSprite("NY_WordCol_shine", 0.0f, 0.0f);
		this.rightShine = shineR;
		leftPanel.addChild(this.leftShine);
		rightPanel.addChild(this.rightShine);
		this.submitButton = new WordCollectSubmitButton(this, "NY_WordCol_btn");
		this.submitButton.setHoverText("NY_WordCol_btn_pre");
		this.submitButton.setId(this.index);
		addChild(this.submitButton);
		this.exchangeButton = new SecondPrizeButton(this, "NY_WordCol_btn");
		this.exchangeButton.setHoverText("NY_WordCol_btn_pre");
		this.exchangeButton.setId(this.index);
		addChild(this.exchangeButton);
		int i = 0;
		while (i < 10)
		{
			// Two columns of five: x = 169 + (i / 5) * 398 and y = 45 + (i % 5) * 70, so cell 7
			// sits at 567, 185.
			wordCells[i] = new SelectButton("NY_WordCol_dis_" + i, 169 + i / 5 * 398, 45 + i % 5 * 70);
			wordCells[i].setIndex(i);
			wordCells[i].setId(index);
			addChild(wordCells[i]);
			wordIcons[i] = new TextSprite("NY_WordCol_" + i, 0.0f, 0.0f);
			wordCells[i].addChild(wordIcons[i]);
			wordIcons[i].setVisible(false);
			++i;
		}
		this.closeButton = new CloseButton2(this, "Common_close_pre");
		this.closeButton.setHoverText("Common_close");
		this.closeButton.setId(this.index);
		addChild(this.closeButton);
		TextSprite moneySprite = new TextSprite("Icon_Item_Money", 160.0f, 420.0f);
		this.moneyIcon = moneySprite;
		addChild(this.moneyIcon);
		Vec2 moneyLabelPos = new Vec2(40.0f, 5.0f);
		// Stays empty until the submit button writes "+10000" into it.
		this.moneyLabel = new Label("", moneyLabelPos, new Size(100.0f, 15.0f), 4);
		this.moneyIcon.addChild(this.moneyLabel);
		this.moneyIcon.setVisible(false);
		// Runs last because it reads the cells built above.
		this.refreshWords();
	}
}
