/*
 * Makes logoBack, logo and logoBullet visible and slides each by 700 px over 0.2 s. Only
 * logoBack's track adds a 0.05 s pause and then PanelSlideOutAction, which brings in logoText.
 */
package com.jallatro.ui.dialog;

import app.action.ActionManager;
import app.action.CallbackAction;
import app.action.CountdownAction;
import app.action.SequenceAction;
import app.action.SlideAction;

final class SlideInPanelsAction extends CallbackAction {
    final MainMenuScreen screen;

    SlideInPanelsAction(MainMenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void execute() {
        this.screen.logoBack.setVisible(true);
        this.screen.logo.setVisible(true);
        this.screen.logoBullet.setVisible(true);

        SlideAction slideBack = new SlideAction(0.2f, 700.0f, 0.0f);
        CountdownAction delay = new CountdownAction(0.05f);
        CallbackAction callback = new PanelSlideOutAction(this);
        SequenceAction slideSeq = new SequenceAction(slideBack, delay);
        // The callback is added last, so it runs about 0.25 s after the start, once the slide and
        // the pause are done.
        slideSeq.addAction(callback);
        ActionManager.getInstance().addAction(this.screen.logoBack, slideSeq);

        SlideAction slideLogo = new SlideAction(0.2f, 700.0f, 0.0f);
        ActionManager.getInstance().addAction(this.screen.logo, slideLogo);

        // logoBullet moves by -700 px, the opposite direction to logoBack and logo.
        SlideAction slideBullet = new SlideAction(0.2f, -700.0f, 0.0f);
        ActionManager.getInstance().addAction(this.screen.logoBullet, slideBullet);
    }
}
