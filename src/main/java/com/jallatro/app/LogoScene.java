/*
 * Shows the startup logo; getInstance lazily creates one shared instance. onEnter sizes the scene
 * to 805 by 485, adds a new logo sprite and queues a CountdownAction(1.0F) followed by
 * LogoFadeInCallback, which carries the chain on.
 */
package com.jallatro.app;

import app.action.ActionManager;
import app.action.CountdownAction;
import app.action.SequenceAction;
import game.ui.Scene;
import game.ui.TextSprite;

public final class LogoScene extends Scene
{
    public static LogoScene getInstance()
    {
        if(instance == null)
            instance = new LogoScene();
        return instance;
    }

    public final void onEnter()
    {
        super.onEnter();
        setSizeValues(805F, 485F);
        logoSprite = new TextSprite("_logo", 144F, -16F);
        addChild(logoSprite);
        CountdownAction countdownaction = new CountdownAction(1.0F);
        LogoFadeInCallback callbackaction = new LogoFadeInCallback(this);
        SequenceAction sequenceaction = new SequenceAction(countdownaction, callbackaction);
        ActionManager.getInstance().addAction(logoSprite, sequenceaction);
    }

    public LogoScene()
    {
        logoSprite = null;
        // The scene registers itself with id 1 when it is constructed.
        register(1);
    }

    /**
     * The logo callbacks read this package-private sprite, which is replaced on each onEnter.
     */
    TextSprite logoSprite;
    public static LogoScene instance = null;

}
