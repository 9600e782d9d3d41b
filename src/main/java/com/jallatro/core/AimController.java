/*
 * Runs scoped aiming on the player camera. beginAim turns the camera toward a touched screen point
 * and narrows the field of view. applyLook turns the camera while keeping a running look offset in
 * recoilX and recoilY. endAim widens the view again and calls reset. fire spends ammo and spawns a
 * bullet through the shared static BulletManager, then kicks the camera and lets it settle in
 * blocking loops. magazine is the shown round count: it never goes above five and is refilled from
 * the player's ammo.
 */
package com.jallatro.core;

import com.threed.jpct.Camera;
import com.threed.jpct.Interact2D;
import com.threed.jpct.Matrix;
import com.threed.jpct.SimpleVector;
import com.jallatro.sound.MusicPlayer;
import com.jallatro.app.GameHub;
import com.jallatro.app.GameRenderer;
import com.jallatro.track.SceneManager;

import java.util.Random;

public final class AimController {
    final float maxRecoilX = 0.3f;
    final float maxRecoilY = 0.3f;
    private float originX;
    private float originY;
    public boolean aiming = false;
    int reloadFrames = 20;
    Camera camera = null;
    SimpleVector cameraPos = null;
    SimpleVector aimTarget = null;
    boolean locked = false;
    Matrix backMatrix = new Matrix();
    long startTime = 0;
    private float shakeX;
    private float shakeY;
    public static BulletManager bulletManager = null;
    GameScene player = null;
    int magazine = 5;
    int reloadTimer = 0;
    int reloadDelay = 0;
    float recoilX = 0.0f;
    float recoilY = 0.0f;

    public void reset() {
        this.shakeX = 0.0f;
        this.shakeY = 0.0f;
        this.aiming = false;
        this.originX = 0.0f;
        this.originY = 0.0f;
        this.reloadFrames = 20;
        this.startTime = System.currentTimeMillis();
        this.recoilX = 0.0f;
        this.recoilY = 0.0f;
        // The magazine is min(ammo, 5). For example, 3 rounds left gives 3, and 12 gives 5.
        if (GameHub.getInstance().progress.getAmmo() <= 5) {
            this.magazine = GameHub.getInstance().progress.getAmmo();
        } else {
            this.magazine = 5;
        }
        this.reloadDelay = 40;
        Bullet.speed = 200.0f;
    }

    public AimController(Camera cam, GameScene player) {
        this.camera = cam;
        this.cameraPos = new SimpleVector();
        this.aimTarget = new SimpleVector();
        this.player = player;
        bulletManager = new BulletManager(GameRenderer.world);
    }

    public final void beginAim(float screenX, float screenY) {
        if (!GameHub.getInstance().cameraController.active && !this.aiming) {
            SimpleVector sv;
            // Reprojects the screen pixel to a world point very far away, so lookAt aims the
            // camera along the ray through that pixel.
            sv = Interact2D.reproject2D3DWS(this.camera, GameRenderer.frameBuffer, (int) screenX, (int) screenY, 100000000000.0f);
            this.camera.lookAt(sv);
            // The FOV is scaled by 0.2 or 0.1 here, and endAim scales it by 5 or 10. Each pair
            // only cancels when highZoom has the same value at both calls. The aiming flag stops a
            // second beginAim from narrowing the view again.
            if (GameHub.getInstance().progress.highZoom) {
                this.camera.setFOV(this.camera.getFOV() * 0.2f);
            } else {
                this.camera.setFOV(this.camera.getFOV() * 0.1f);
            }
            this.aiming = true;
            this.recoilY = 0.0f;
            this.recoilX = 0.0f;
            // Seeds the look offset from originX and originY, which reset sets to 0.
            this.recoilX = -this.originX;
            this.recoilY = this.originY;
            GameHub.getInstance().gameScene.hud.dirty = true;
            MusicPlayer.playEffect(5);
            GameHub.getInstance().gameScene.hud.setHudMode(1);
        }
    }

    public final void applyLook(float deltaX, float deltaY) {
        // the look offset is limited to 0.3 * PI radians on each axis
        if (Math.abs(this.recoilX) <= 0.9424778f) {
            this.recoilX += deltaX;
            this.player.camera.rotateAxis(this.player.camera.getBack().getYAxis(), deltaX);
        } else if (deltaX != 0.0f && this.recoilX / deltaX < 0.0f) {
            this.recoilX += deltaX;
            this.player.camera.rotateAxis(this.player.camera.getBack().getYAxis(), deltaX);
        }
        if (Math.abs(this.recoilY) <= 0.9424778f) {
            this.recoilY += deltaY;
            this.player.camera.rotateX(-deltaY);
        } else if (deltaY != 0.0f && this.recoilY / deltaY < 0.0f) {
            this.recoilY += deltaY;
            this.player.camera.rotateX(-deltaY);
        }
    }

    public final boolean isAiming() {
        return this.aiming;
    }

    public final void endAim() {
        if (this.aiming) {
            GameHub.getInstance().gameScene.hud.setHudMode(0);
            if (GameHub.getInstance().progress.highZoom) {
                this.camera.setFOV(this.camera.getFOV() * 5.0f);
            } else {
                this.camera.setFOV(this.camera.getFOV() * 10.0f);
            }
            this.aiming = false;
            // reset also refills the magazine and resets Bullet.speed. It does not touch the FOV,
            // which was already restored above.
            this.reset();
            SceneManager.setupCamera();
            GameHub.getInstance().gameScene.hud.setHudMode(0);
        }
    }

    public final boolean fire() {
        // Ammo is only spent when no weapon switch is pending and ammo remains. The bullet spawn
        // and the kick below run in every case.
        if (!GameHub.getInstance().progress.weaponSwitchPending && GameHub.getInstance().progress.getAmmo() > 0) {
            GameHub.getInstance().progress.consumeAmmo();
            this.magazine--;
            // When the last round of the magazine goes and reserve ammo remains, the magazine
            // refills at once to min(ammo, 5).
            if (this.magazine == 0 && GameHub.getInstance().progress.getAmmo() != 0) {
                this.magazine = GameHub.getInstance().progress.getAmmo() > 4 ? 5 : GameHub.getInstance().progress.getAmmo();
            }
        }
        // Mode 0 takes spawn's path that stores the camera orientation, not the path that hands
        // over the camera.
        bulletManager.spawn(this.player.camera, 0);
        Random random = new Random();
        random.nextFloat();
        // The first draw is discarded. strength lies in [4, 8), so y lies in [0.001, 0.002).
        float strength = (random.nextFloat() * 4.0f) + 4.0f;
        float y = strength / 4000.0f;
        // There are ten steps of -y, then twenty steps of y/2, so the net vertical offset returns
        // to zero (-10y + 20·y/2 = 0). With 5 ms sleeps, fire blocks its calling thread for about
        // 150 ms.
        for (int i = 0; i < 10; i++) {
            applyLook(-0.0f, -y);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        float halfY = y / 2.0f;
        for (int i = 0; i < 20; i++) {
            applyLook(0.0f, halfY);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    public final void tickReload() {
        // Only counts while the magazine is empty. With reloadDelay at 40 after reset, the refill
        // happens on the 41st call. reset does not clear reloadTimer.
        if (this.magazine == 0) {
            this.reloadTimer++;
            if (this.reloadTimer > this.reloadDelay) {
                if (GameHub.getInstance().progress.getAmmo() < 5) {
                    this.magazine = GameHub.getInstance().progress.getAmmo();
                } else {
                    this.magazine = 5;
                }
                this.reloadTimer = 0;
            }
        }
    }

    public final void reloadMagazine() {
        // Same min(ammo, 5) refill as reset, applied at once with no delay.
        this.magazine = GameHub.getInstance().progress.getAmmo() <= 5 ? GameHub.getInstance().progress.getAmmo() : 5;
    }
}
