/*
 * A full-screen scope overlay, 800x514 at the origin, hidden at first. UiPanel picks its frame by
 * scope level, and frames 0 and 1 name the same texture.
 */
package com.jallatro.core;

public final class AimUi extends UiElement {
    final UiPanel panel;

    public AimUi(UiPanel panel) {
        super();
        this.panel = panel;
    }

    @Override
    protected final void initLayout() {
        this.frameNames = new String[]{"miaozhun1", "miaozhun1", "miaozhun2", "miaozhun3", "miaozhun4", "miaozhun5", "miaozhun6"};
        this.frameIndex = 0;
        this.x = 0;
        this.y = 0;
        this.drawWidth = 800;
        this.drawHeight = 514;
        // A width and height of -1 give an empty hit box, so the overlay never takes touches.
        this.width = -1;
        this.height = -1;
        this.opacity = 100;
        this.visible = false;
    }

    @Override
    public final String toString() {
        return "uiAim";
    }
}
