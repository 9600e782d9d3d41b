/*
 * One round icon in the ammo column. UiPanel makes five of these and calls setBulletLayout with
 * indices 0 to 4 to place each one. Each icon draws the single "fireBullet" texture at its slot's
 * size, and draw shows it only when its index is below the magazine count.
 */
package com.jallatro.core;

public final class FireBulletUi extends UiElement {
    final UiPanel panel;

    public FireBulletUi(UiPanel panel) {
        super();
        this.panel = panel;
    }

    @Override
    protected final void initLayout() {
        this.frameNames = new String[]{"fireBullet"};
        this.frameIndex = 0;
        this.opacity = 100;
        // A width and height of -1 make the hit box empty, so the icons never respond to touches.
        this.width = -1;
        this.height = -1;
        this.visible = false;
    }

    public final void setBulletLayout(int bulletIndex) {
        // Each slot sits 5 right and 20 lower than the one before, and the texture size shrinks:
        // 130x20 down to 110x15. Other indices keep x, y, drawWidth and drawHeight at 0.
        switch (bulletIndex) {
            case 0:
                this.x = 620;
                this.y = 385;
                this.drawWidth = 130;
                this.drawHeight = 20;
                return;
            case 1:
                this.x = 625;
                this.y = 405;
                this.drawWidth = 125;
                this.drawHeight = 18;
                return;
            case 2:
                this.x = 630;
                this.y = 425;
                this.drawWidth = 120;
                this.drawHeight = 17;
                return;
            case 3:
                this.x = 635;
                this.y = 445;
                this.drawWidth = 115;
                this.drawHeight = 16;
                return;
            case 4:
                this.x = 640;
                this.y = 465;
                this.drawWidth = 110;
                this.drawHeight = 15;
                return;
            default:
                return;
        }
    }

    @Override
    public final String toString() {
        return "uiFireBullet";
    }
}
