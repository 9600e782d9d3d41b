/*
 * Counts frames after start and stops after 500. While an aim stage exists, it keeps that stage
 * active and counts only while effects are not paused. When it runs out, it deactivates the stage
 * and hides the overlay. Without a stage, it counts every tick and also unpauses effects when it
 * runs out. tick is meant to be called once per frame.
 */
package com.jallatro.core;

import com.jallatro.app.GameHub;

public final class FireTimer {
    private int elapsedFrames = 0;
    public boolean running = false;

    public final void start() {
        this.running = true;
        this.elapsedFrames = 0;
    }

    public final void tick() {
        if (this.running) {
            if (GameHub.getInstance().gameScene.aimManager.currentAim != null) {
                GameHub.getInstance().gameScene.aimManager.currentAim.setActive(true);
                if (!GameHub.getInstance().effects.isPaused()) {
                    this.elapsedFrames++;
                }
                // The count ends on the 501st counted tick.
                if (this.elapsedFrames > 500) {
                    this.running = false;
                    GameHub.getInstance().gameScene.aimManager.currentAim.setActive(false);
                    GameHub.getInstance().overlay.hide();
                    return;
                }
                return;
            }
            this.elapsedFrames++;
            if (this.elapsedFrames > 500) {
                this.running = false;
                GameHub.getInstance().overlay.hide();
                GameHub.getInstance().effects.setPaused(false);
            }
        }
    }
}
