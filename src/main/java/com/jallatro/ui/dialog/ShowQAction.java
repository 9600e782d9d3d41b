/*
 * Callback that switches SceneManager to whatever scene the screen's state field holds at the
 * moment the callback runs.
 */
package com.jallatro.ui.dialog;

import app.action.CallbackAction;
import com.jallatro.scene.SceneManager;

final class ShowQAction extends CallbackAction {
    final MainMenuScreen screen;

    ShowQAction(MainMenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void execute() {
        SceneManager.setScene(this.screen.state);
    }
}
