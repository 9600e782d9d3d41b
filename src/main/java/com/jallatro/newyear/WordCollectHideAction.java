/*
 * Ends the submit button's money animation by hiding the dialog's money icon through the button's
 * owner.
 */
package com.jallatro.newyear;

import app.action.CallbackAction;

final class WordCollectHideAction extends CallbackAction
{
	final	WordCollectSubmitButton	owner;

	WordCollectHideAction(WordCollectSubmitButton owner)
	{
		this.owner = owner;
	}

	@Override
	public	final	void	execute()
	{
		this.owner.owner.moneyIcon.setVisible(false);
	}
}
