/*
 * Runs after the logo tween: it hides the owning LogoScene's sprite, reached through owner.owner,
 * then switches to scene 18.
 */
package com.jallatro.app;

import app.action.CallbackAction;

final class LogoFadeOutCallback extends CallbackAction
{

    public final void execute()
    {
    	owner.owner.logoSprite.setVisible(false);
        GameHub.getInstance().scene.setScene((byte)18);
    }

    final LogoFadeInCallback owner;

    LogoFadeOutCallback(LogoFadeInCallback logofadeincallback)
    {
		super();
		owner = logofadeincallback;
    }
}
