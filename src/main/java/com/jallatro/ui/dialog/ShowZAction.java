/*
 * Starts the logo shine and fades the cross. logoShine goes from 0 to 40 over 3 s and then to 255
 * over 1 s, while cross tweens to 0 over 2 s.
 */
package com.jallatro.ui.dialog;

import app.action.ActionManager;
import app.action.CallbackAction;
import app.action.IntTweenAction;
import app.action.SequenceAction;

final class ShowZAction extends CallbackAction {
    final MainMenuScreen screen;

    ShowZAction(MainMenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void execute() {
        this.screen.logoShine.setValue(0);
        this.screen.logoShine.setVisible(true);
        IntTweenAction fadeIn = new IntTweenAction(3.0f, 40.0f);
        IntTweenAction fadeOut = new IntTweenAction(1.0f, 255.0f);
        SequenceAction seq = new SequenceAction(fadeIn, fadeOut);
        ActionManager.getInstance().addAction(this.screen.logoShine, seq);
        // The cross fade runs beside the 4 s logo sequence and finishes 2 s before it.
        IntTweenAction crossOut = new IntTweenAction(2.0f, 0.0f);
        ActionManager.getInstance().addAction(this.screen.cross, crossOut);
    }
}
