package com.jallatro.ui.dialog;

import app.action.CallbackAction;
import com.jallatro.app.GameHub;
import com.jallatro.tools.GameConfig;

final class UpdateEnabledAction extends CallbackAction {
    final HomeScreen panel;

    UpdateEnabledAction(HomeScreen panel) {
        this.panel = panel;
    }

    @Override
    public final void execute() {
        // Stays true in tutorial or guide, or when the previous scene is 15 or 6. Otherwise it is
        // true only when no reward is unclaimed.
        Boolean enabled = true;
        if (!GameHub.getInstance().progress.tutorialActive && !GameHub.getInstance().progress.guideActive && GameConfig.previousScene != 15 && GameConfig.previousScene != 6) {
            if (HomeScreen.hasUnclaimedReward()) {
                enabled = false;
            } else {
                enabled = true;
            }
        }
        this.panel.setEnabled(enabled.booleanValue());
    }
}
