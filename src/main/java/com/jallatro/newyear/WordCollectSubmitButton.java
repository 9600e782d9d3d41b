/*
 * Claim button for the word prize, placed at 158, 390 on the word-collection dialog.
 */
package com.jallatro.newyear;

import com.jallatro.app.GameHub;
import com.jallatro.sound.MusicPlayer;
import com.jallatro.tools.GameConfig;
import com.jallatro.sdk.MessagePoster;
import app.action.ActionManager;
import app.action.SequenceAction;
import app.action.SlideAction;
import game.ui.Button2;
import game.ui.TextSprite;

final class WordCollectSubmitButton extends Button2
{
	final	WordCollectDialog	owner;

	WordCollectSubmitButton(WordCollectDialog owner, String name)
	{

		super(name, 158.0f, 390.0f);
		this.owner = owner;
	}

	/**
	 * With a completed first set, it posts event "NY_WordPrize0", claims the prize and floats
	 * "+10000" up 70 px until WordCollectHideAction hides it. Otherwise it plays effect 10 and
	 * sends message 304 after putting the prompt in GameConfig.pendingMessage. It returns true in
	 * both cases.
	 */
	@Override
	public	final	boolean	canClick()
	{
		if (EventConfig.getInstance().hasFirstSet())
		{
	        MessagePoster.postEvent("6", "NY_WordPrize0", "", "");
			EventConfig.getInstance().claimWordPrize();
			// refreshWords also runs showCollected, so any newly collected words animate here as
			// well.
			this.owner.refreshWords();
			this.owner.moneyIcon.setPosition(160.0f, 420.0f);
			this.owner.moneyLabel.setText("+10000");
			SlideAction slideAction = new SlideAction(0.5f, 0.0f, -70.0f);
			WordCollectHideAction wordCollectHideAction = new WordCollectHideAction(this);
			this.owner.moneyIcon.setVisible(true);
			TextSprite textSprite = this.owner.moneyIcon;
			ActionManager.getInstance().addAction(textSprite, new SequenceAction(slideAction, wordCollectHideAction));
			MusicPlayer.playEffect(76);
		}
		else
		{
			MusicPlayer.playEffect(10);
			GameConfig.pendingMessage = "您还没收集齐春联上联！再接再厉";
			GameHub.sendMessage(304);
		}
		return true;
	}
}
