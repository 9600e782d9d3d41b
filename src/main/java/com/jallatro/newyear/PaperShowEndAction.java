/*
 * Callback at the end of fadeOut's chain; it stops the paper dialog through stopIfRunning.
 */
package com.jallatro.newyear;

import app.action.CallbackAction;

final class PaperShowEndAction extends CallbackAction
{
	final 	PaperShowDialog	owner;
	
	PaperShowEndAction(PaperShowDialog owner)
	{
		this.owner = owner;
	}
	
	@Override
	public	final	void	execute()
	{
		this.owner.stopIfRunning();
	}
}
