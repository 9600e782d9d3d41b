/*
 * Shows a row of three reward papers as a lazily created singleton. assignIndex builds the grey
 * layers and the paper back panel, and it must run before showPapers. showPapers attaches the
 * papers, squashes the panel to 1% height around its centre and queues a 0.5 s MoveToAction plus a
 * 4 s countdown into PaperShowFadeAction. fadeOut then hides the labels, runs a second
 * MoveToAction and ends in PaperShowEndAction, which stops the screen.
 */
package com.jallatro.newyear;

import com.jallatro.app.GameHub;
import app.action.ActionManager;
import app.action.CountdownAction;
import app.action.MoveToAction;
import app.action.SequenceAction;
import game.ui.Screen;
import game.ui.TextSprite;

import java.util.ArrayList;

final	class PaperShowDialog	extends Screen
{
	public	static	PaperShowDialog	instance;
	private	TextSprite	background;
	private	TextSprite	greyLayer;
	private	TextSprite	paperBack;
	private	PaperItem	firstPaper;
	private	PaperItem	moneyPaper;
	private	PaperItem	secondPaper;

	static
	{
		PaperShowDialog.instance = null;
	}

	PaperShowDialog()
	{
		this.background = null;
		this.greyLayer = null;
		this.paperBack = null;
		this.firstPaper = null;
		this.moneyPaper = null;
		this.secondPaper = null;
	}

	public	static	PaperShowDialog	getInstance()
	{
		if (PaperShowDialog.instance == null)
		{
			PaperShowDialog.instance = new PaperShowDialog();
		}
		return PaperShowDialog.instance;
	}

	/**
	 * The list needs at least two RewardItem entries. Entry 0 goes on the left, the money paper in
	 * the middle and entry 1 on the right.
	 */
	public	final	void	showPapers(ArrayList param1)
	{
		RewardItem paperInfo2;
		RewardItem paperInfo;

		paperInfo2 = (RewardItem)param1.get(0);
		this.firstPaper = new PaperItem(this, paperInfo2);
		this.firstPaper.setPosition(76.0f, 29.0f);
		this.paperBack.addChild(this.firstPaper);
		PaperItem moneyPaper;
		// The money paper's sprite depends on GameHub.isSimReady, and its label stays empty.
		if (GameHub.isSimReady())
		{
			moneyPaper = new PaperItem(this, "newyear_paper_show_money20", "");
		}
		else
		{
			moneyPaper = new PaperItem(this, "newyear_paper_show_money", "");
		}
		this.moneyPaper = moneyPaper;
		this.moneyPaper.setPosition(241.0f, 4.0f);
		this.paperBack.addChild(this.moneyPaper);
		paperInfo = (RewardItem)param1.get(1);
		this.secondPaper = new PaperItem(this, paperInfo);
		this.secondPaper.setPosition(456.0f, 29.0f);
		// Type 0 entries sit 15 px further left than other types.
		if (paperInfo.type == 0)
		{
			this.secondPaper.setPosition(441.0f, 29.0f);
		}
		this.paperBack.addChild(this.secondPaper);
		// Enabled before scaleTo so the papers scale together with the panel.
		this.paperBack.enableScaleChildren();
		// Keeps the vertical centre fixed when the height drops to 1%. For a 200 px panel at y
		// 100, yPos = 100 + 100 - 1 = 199.
		float yPos = this.paperBack.getY() + this.paperBack.getSize().height / 2.0f - this.paperBack.getSize().height / 2.0f * 0.01f;
		this.paperBack.scaleTo(1.0f, 0.01f, true);
		this.paperBack.setPosition(this.paperBack.getX(), yPos);
		TextSprite computeTarget = this.paperBack;
		MoveToAction moveAction = new MoveToAction(0.5f, 1.0f, 1.0f);
		ActionManager.getInstance().addAction(computeTarget, moveAction);
		computeTarget = this.paperBack;
		CountdownAction countdownAction = new CountdownAction(4.0f);
		PaperShowFadeAction paperShowFadeAction = new PaperShowFadeAction(this);
		SequenceAction sequenceAction = new SequenceAction(countdownAction, paperShowFadeAction);
		ActionManager.getInstance().addAction(computeTarget, sequenceAction);
	}

	@Override
	public	final	void	assignIndex()
	{
		super.assignIndex();
		setSizeValues(800.0f, 480.0f);
		TextSprite blackLayer = new TextSprite("grey", 0.0f, 0.0f);
		this.background = blackLayer;
		this.background.setSizeValues(800.0f, 480.0f);
		addChild(this.background);
		TextSprite textSprite2 = new TextSprite("grey", 0.0f, 0.0f);
		this.greyLayer = textSprite2;
		this.greyLayer.setSizeValues(800.0f, 480.0f);
		this.background.addChild(this.greyLayer);
		TextSprite textSprite = new TextSprite("newyear_paper_show_item_back", 94.0f, 146.0f);
		this.paperBack = textSprite;
		this.paperBack.setOffset(1.1582f, 1.0f);
		this.background.addChild(this.paperBack);
	}

	public	final	void	fadeOut()
	{
		// Labels are hidden first, so only the images remain during the closing 0.5 s action.
		this.firstPaper.hideText();
		this.moneyPaper.hideText();
		this.secondPaper.hideText();
		TextSprite paperWidget = this.paperBack;
		MoveToAction paperMove = new MoveToAction(0.5f, 1.0f, 0.01f);
		PaperShowEndAction paperShowEndAction = new PaperShowEndAction(this);
		SequenceAction sequenceAction = new SequenceAction(paperMove, paperShowEndAction);
		ActionManager.getInstance().addAction(paperWidget, sequenceAction);
	}
}
