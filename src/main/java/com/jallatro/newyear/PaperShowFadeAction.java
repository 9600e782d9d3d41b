/*
 * Callback queued by showPapers after a 4 s countdown; it starts the dialog's fadeOut.
 */
package com.jallatro.newyear;

import app.action.CallbackAction;

final class PaperShowFadeAction extends CallbackAction
{
	final	PaperShowDialog	owner;

	PaperShowFadeAction(PaperShowDialog owner)
	{
		this.owner = owner;
	}

	@Override
	public	final	void	execute()
	{
		this.owner.fadeOut();
	}
}
