/*
 * Owns the aim, fire and move elements plus five round icons, and draws them every frame. While
 * aiming, it also runs a short camera move after beginAim marks the HUD dirty. It then shows one
 * round icon for each round in the magazine.
 */
package com.jallatro.core;

import com.threed.jpct.FrameBuffer;
import com.jallatro.app.GameHub;
import com.jallatro.app.GameRenderer;
import com.jallatro.texture.TextureLoader;

public final class UiPanel {
    public AimUi aimUi = null;
    public FireUi fireUi = null;
    public MoveUi moveUi = null;
    public FireBulletUi[] bulletUis = null;
    public int bulletCount = 0;
    private int frameCounter = 0;

    public UiPanel() {
        this.aimUi = new AimUi(this);
        this.fireUi = new FireUi(this);
        this.moveUi = new MoveUi(this);
        this.bulletUis = new FireBulletUi[5];
        for (int i = 0; i < this.bulletUis.length; i++) {
            this.bulletUis[i] = new FireBulletUi(this);
            FireBulletUi bulletUi = this.bulletUis[i];
            bulletUi.setBulletLayout(i);
        }
    }

    public final void draw(FrameBuffer frameBuffer) {
        // The scope level indexes aimUi's seven frames, so it must be 0 to 6. The texture load
        // runs on every draw.
        int _moveIndex = GameHub.getInstance().progress.getScopeLevel();
        TextureLoader.loadTextureWithMode(this.aimUi.frameNames[_moveIndex], "InGame/" + this.aimUi.frameNames[_moveIndex] + ".png", true);
        this.aimUi.setFrame(_moveIndex);
        this.aimUi.draw(frameBuffer);
        this.fireUi.draw(frameBuffer);
        this.moveUi.draw(frameBuffer);
        GameHub.getInstance().overlay.drawLabels();
        if (GameHub.getInstance().gameScene.aimController.isAiming()) {
            if (GameHub.getInstance().gameScene.hud.dirty) {
                // The camera moves 5 units in mode 1 for counts 1 to 9, so about 45 units in
                // total. At 10 the counter resets and dirty is cleared.
                this.frameCounter++;
                if (this.frameCounter < 10) {
                    GameRenderer.world.getCamera().moveCamera(1, 5.0f);
                } else {
                    this.frameCounter = 0;
                    GameHub.getInstance().gameScene.hud.dirty = false;
                }
            }
            for (int i = 0; i < this.bulletUis.length; i++) {
                // Icons below the magazine count are shown. For example, a magazine of 3 shows
                // icons 0, 1 and 2.
                if (i < GameHub.getInstance().gameScene.aimController.magazine) {
                    this.bulletUis[i].setVisible(true);
                } else {
                    this.bulletUis[i].setVisible(false);
                }
                this.bulletUis[i].draw(frameBuffer);
            }
        }
    }

    public final void setVisible(boolean visible) {
        this.aimUi.setVisible(visible);
        this.fireUi.setVisible(visible);
        this.moveUi.setVisible(visible);
        FireBulletUi[] fireBulletUiArr = this.bulletUis;
        int length = fireBulletUiArr.length;
        for (int i = 0; i < length; i++) {
            // While aiming, draw overrides this per icon based on the magazine count.
            fireBulletUiArr[i].setVisible(visible);
        }
    }
}
