/*
 * Starts the play-button highlight. It shows playBtnShine, resets playShine to 0 and makes it
 * visible, then runs a fade and a grow action on playBtnShine at the same time.
 */
package com.jallatro.ui.dialog;

import app.action.ActionManager;
import app.action.CallbackAction;
import app.action.IntTweenAction;
import app.action.MoveToAction;
import app.action.SequenceAction;

final class ShowFAction extends CallbackAction {
    final MainMenuScreen screen;

    ShowFAction(MainMenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void execute() {
        this.screen.playBtnShine.setVisible(true);
        this.screen.playShine.setValue(0);
        this.screen.playShine.setVisible(true);
        this.screen.playShine.reset();
        // playBtnShine starts at value 0x3C, and the fade tweens it to 0 over 0.5 s.
        this.screen.playBtnShine.setValue(0x3C);
        IntTweenAction fade = new IntTweenAction(0.5f, 0.0f);
        MoveToAction grow = new MoveToAction(0.3f, 1.15f, 1.15f);
        // Only the fade is chained to HideFAction. The shine is therefore hidden once the 0.5 s
        // fade ends, whatever state the 0.3 s grow running beside it is in.
        SequenceAction seq = new SequenceAction(fade, new HideFAction(this));
        ActionManager.getInstance().addAction(this.screen.playBtnShine, seq);
        ActionManager.getInstance().addAction(this.screen.playBtnShine, grow);
    }
}
