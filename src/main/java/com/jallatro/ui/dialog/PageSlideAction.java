/*
 * Moves the outgoing tab panel of a ShopPanel, then swaps in the target tab when that move ends.
 * The old panel is hidden and parked 800 by 480 units away. The new panel is brought back if it
 * was parked, shrunk, shown and slid to its tab position, with a PageSlideEndCallback after the
 * slide.
 */
package com.jallatro.ui.dialog;

import app.action.ActionManager;
import app.action.Body;
import app.action.MoveToAction;
import app.action.SequenceAction;
import game.ui.Vec2;
import game.ui.Widget;

final class PageSlideAction extends MoveToAction {

    final ShopPanel owner;
    final int targetPage;

    PageSlideAction(ShopPanel panel, float duration, Vec2 target, int page) {
        super(duration, target, 1);
        owner = panel;
        targetPage = page;
    }

    @Override
    public final void update(long time, Body body) {
        super.update(time, body);
        if (isFinished()) {
            ((Widget) body).setVisible(false);
            WeaponPanelBase panel = owner.tabPanel(owner.currentTab);
            panel.setPosition(panel.getX() + 800.0F, panel.getY() + 480.0F);
            owner.currentTab = targetPage;
            panel = owner.tabPanel(owner.currentTab);
            panel.scaleAligned(0.1f, 0.1f, 1);
            // A panel whose x is above 600 is treated as parked; for example, one parked from (10,
            // 5) to (810, 485) goes back to (10, 5) before it slides in.
            if (panel.getX() > 600.0F) {
                panel.setPosition(panel.getX() - 800.0F, panel.getY() - 480.0F);
            }

            panel.setVisible(true);
            panel.setEnabled(true);
            Vec2 position = ShopPanel.tabPosition(owner.currentTab);
            SequenceAction slideIn = new SequenceAction(new MoveToAction(owner.fadeInTime, position, 1), new PageSlideEndCallback(this));
            ActionManager.getInstance().addAction(panel, slideIn);
        }
    }
}
