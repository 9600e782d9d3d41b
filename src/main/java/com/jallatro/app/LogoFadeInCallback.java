/*
 * Runs when the logo's countdown ends. It sets the logo sprite's value to 20, queues an
 * IntTweenAction(1.0F, 0.0F) followed by LogoFadeOutCallback on the sprite, and starts the game
 * loader's preload.
 */
package com.jallatro.app;

import app.action.ActionManager;
import app.action.CallbackAction;
import app.action.IntTweenAction;
import app.action.SequenceAction;

final class LogoFadeInCallback extends CallbackAction
{

    public final void execute()
    {
    	owner.logoSprite.setValue(20);
        IntTweenAction inttweenaction = new IntTweenAction(1.0F, 0.0F);
        LogoFadeOutCallback callbackaction = new LogoFadeOutCallback(this);
        SequenceAction sequenceaction = new SequenceAction(inttweenaction, callbackaction);
        ActionManager.getInstance().addAction(owner.logoSprite, sequenceaction);
        // Preload starts as the tween begins, so loading the main stage overlaps the logo fade.
        GameHub.getInstance().gameLoader.startPreload();
    }

    final LogoScene owner;

    LogoFadeInCallback(LogoScene logoscene)
    {
		super();
		owner = logoscene;
    }
}
