/*
 * The movement pad element, drawing the "Move" texture at 37, 323. It replaces the base hit test
 * with a fixed region.
 */
package com.jallatro.core;

import com.jallatro.tools.GameConfig;

public final class MoveUi extends UiElement {
    final UiPanel panel;

    public MoveUi(UiPanel panel) {
        super();
        this.panel = panel;
    }

    @Override
    protected final void initLayout() {
        this.frameNames = new String[]{"Move"};
        this.frameIndex = 0;
        this.x = 37;
        this.y = 323;
        this.drawWidth = 0;
        this.drawHeight = 0;
        this.width = 600;
        this.height = 300;
        this.opacity = 100;
        this.visible = false;
    }

    @Override
    public final boolean hitTest(float touchX, float touchY) {
        // The region is x in (0, 400) and y in (240, 480), times the screen scale factors. Unlike
        // the base hitTest, this never calls onClick.
        return this.visible
                && touchX > 0.0f * GameConfig.scaleX && touchX < 400.0f * GameConfig.scaleX
                && touchY > 240.0f * GameConfig.scaleY && touchY < 480.0f * GameConfig.scaleY;
    }

    @Override
    public final String toString() {
        return "uiMove";
    }
}
