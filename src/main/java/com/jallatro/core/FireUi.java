/*
 * The fire button. A click takes one of two paths. On the range stage (the current aim's toString
 * is "AimBaChang", any case), a click adds a target-list entry and may cost ammo and cash first.
 * Otherwise, a per-weapon cooldown and ammo checks decide whether AimController.fire runs.
 * fireShot plays the shared feedback for both paths.
 */
package com.jallatro.core;

import com.threed.jpct.SimpleVector;
import com.jallatro.sound.MusicPlayer;
import com.jallatro.app.GameHub;
import com.jallatro.aim.AimManager;
import com.jallatro.event.PlayerState;
import com.jallatro.daba.AimBaChangStage;
import com.jallatro.daba.Bullet;

public final class FireUi extends UiElement {
    final UiPanel panel;
    long lastFireTime = System.currentTimeMillis();

    public FireUi(UiPanel panel) {
        super();
        this.panel = panel;
    }

    /**
     * Triggers overlay effect 9 at (100, 100) and plays a sound chosen by weapon index, in the
     * groups shown. Indices outside 0 to 9 play no sound. The shot counter rises in every case.
     */
    private static void fireShot() {
        GameHub.getInstance().config.overlay.trigger(9, new SimpleVector(100.0f, 100.0f, 0.0f));
        switch (GameHub.getInstance().progress.weaponIndex) {
            case 0:
            case 1:
            case 5:
            case 6:
                MusicPlayer.playEffect(61);
                break;
            case 2:
            case 7:
                MusicPlayer.playEffect(60);
                break;
            case 3:
            case 8:
                MusicPlayer.playEffect(63);
                break;
            case 4:
            case 9:
                MusicPlayer.playEffect(62);
                break;
        }
        GameHub.getInstance().progress.shots++;
    }

    @Override
    protected final void initLayout() {
        this.frameNames = new String[]{"Fire0", "Fire1"};
        this.frameIndex = 0;
        this.x = 660;
        this.y = 328;
        this.drawWidth = 0;
        this.drawHeight = 0;
        this.width = 256;
        this.height = 256;
        this.opacity = 100;
        this.visible = false;
    }

    @Override
    protected final void onClick() {
        setFrame(1);
        AimManager levelManager = GameHub.getInstance().gameScene.aimManager;
        // A null currentAim takes the normal path below.
        boolean isRange = levelManager.currentAim != null && levelManager.currentAim.toString().equalsIgnoreCase("AimBaChang");
        if (isRange) {
            AimBaChangStage aimBaChang = (AimBaChangStage) GameHub.getInstance().gameScene.aimManager.currentAim;
            // Only phases 0 and -1 check range ammo, the keyed 1000 ms interval and one cash. In
            // other phases the shot is free and has no interval.
            if (aimBaChang.phase4 == 0 || aimBaChang.phase4 == -1) {
                if (GameHub.getInstance().progress.getRangeAmmo() <= 0) {
                    GameHub.getInstance().gameScene.aimController.endAim();
                    GameHub.getInstance().dialogs.showTimeUpDialog();
                    return;
                }
                if (!GameHub.getInstance().gameScene.timer.checkIntervalOrStart("打靶间隔", 1000)) {
                    return;
                }
                GameHub.getInstance().progress.addCash(-1);
            }
            // This Bullet is the imported com.jallatro.daba one, not this package's Bullet.
            GameHub.getInstance().gameScene.targetList.targets.add(new Bullet());
            fireShot();
            return;
        }
        long fireInterval;
        // Weapon 9 has a 500 ms cooldown and the others 1000 ms. lastFireTime starts when the
        // object is built, so clicks in the first interval are ignored.
        if (GameHub.getInstance().progress.weaponIndex == 9) {
            fireInterval = 500;
        } else {
            fireInterval = 1000;
        }
        // The test is strict, so exactly 1000 ms after the last shot is still too soon for a 1000
        // ms cooldown.
        if (System.currentTimeMillis() - this.lastFireTime > fireInterval) {
            this.lastFireTime = System.currentTimeMillis();
            int weaponId = GameHub.getInstance().progress.weaponIndex;
            PlayerState progress = GameHub.getInstance().progress;
            if (!GameHub.getInstance().progress.weaponSwitchPending) {
                // An empty reserve gets one refill attempt, and the click is dropped if it is
                // still empty.
                if (progress.getAmmo() == 0) {
                    progress.refillAmmo();
                    if (progress.getAmmo() == 0) {
                        return;
                    }
                }
                if (progress.isPkMode) {
                    GameHub.getInstance().ai.weaponD++;
                }
                // No shot happens when tryShoot refuses, but the cooldown was already restarted
                // above.
                if (progress.tryShoot()) {
                    GameHub.getInstance().gameScene.aimController.fire();
                    fireShot();
                    return;
                }
                return;
            }
            // With a weapon switch pending, fire runs without the ammo checks, and
            // AimController.fire then spends no ammo.
            GameHub.getInstance().gameScene.aimController.fire();
            fireShot();
        }
    }

    @Override
    public final String toString() {
        return "uiFire";
    }
}
