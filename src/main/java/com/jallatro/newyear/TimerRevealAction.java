/*
 * Callback that shows the PaperShowScreen's heart2Image and places it at 281, 352 when it runs.
 */
package com.jallatro.newyear;

import app.action.CallbackAction;

final class TimerRevealAction extends CallbackAction
{
	final	PaperShowScreen	owner;

	TimerRevealAction(PaperShowScreen owner)
	{
		this.owner = owner;
	}

	@Override
	public	final	void	execute()
	{
		owner.heart2Image.setVisible(true);
		owner.heart2Image.setPosition(281.0f, 352.0f);
	}
}
