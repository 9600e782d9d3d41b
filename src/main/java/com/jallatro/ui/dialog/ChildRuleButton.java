package com.jallatro.ui.dialog;

import com.autothink.comfirm.AUTOTHINK;
import com.jallatro.app.GameHub;
import com.jallatro.riskSnipe.assets.R;
import game.ui.Button2;

final class ChildRuleButton extends Button2 {
    final MainMenuScreen screen;

    ChildRuleButton(MainMenuScreen screen, String buttonName) {
        super(buttonName, 0.0f, 0.0f);
        this.screen = screen;
    }

    @Override
    public final boolean canClick() {
        // Opens the child-rule page only when tryStartPrompt starts its timer, otherwise shows a toast;
        // the base click result is returned either way.
        if (MainMenuScreen.tryStartPrompt(screen)) {
            AUTOTHINK.OpenUrlInView(GameHub.getActivity(), GameHub.getActivity().getString(R.string.url_child_rule));
        } else {
            GameHub.showToast("正在打开中");
        }
        return super.canClick();
    }
}
