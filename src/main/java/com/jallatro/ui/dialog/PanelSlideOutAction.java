/*
 * Callback run at the end of SlideInPanelsAction's logoBack sequence. It resets the logo
 * animation, then brings logoText in from the right if logoText exists.
 */
package com.jallatro.ui.dialog;

import app.action.ActionManager;
import app.action.CallbackAction;
import app.action.SlideAction;

final class PanelSlideOutAction extends CallbackAction {
    final SlideInPanelsAction parent;

    PanelSlideOutAction(SlideInPanelsAction parent) {
        this.parent = parent;
    }

    @Override
    public final void execute() {
        MainMenuScreen.resetLogoAnimation(this.parent.screen);
        if (this.parent.screen.logoText != null) {
            // Shifts logoText 700 px to the right, then slides it by -700 over 0.2 s, so it ends
            // at the x it had before.
            this.parent.screen.logoText.setX(this.parent.screen.logoText.getX() + 700.0f);
            this.parent.screen.logoText.setVisible(true);
            SlideAction slideRight = new SlideAction(0.2f, -700.0f, 0.0f);
            ActionManager.getInstance().addAction(this.parent.screen.logoText, slideRight);
        }
    }
}
