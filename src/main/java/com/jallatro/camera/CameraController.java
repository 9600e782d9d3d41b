/*
 * Drives a slow-motion bullet-follow camera for the last shot of an ordinary stage. start arms it
 * with the bullet and camera, slowing the bullet and pausing effects; update, called per frame,
 * first places the camera beside the bullet, then follows it while ramping the bullet's speed back
 * up. When that bullet reaches the held enemy, StageMission.checkHit calls focusOn, and update
 * creeps the camera toward the enemy while enemies remain, then hands the camera back to the scene
 * once.
 */
package com.jallatro.camera;

import android.util.Log;

import com.threed.jpct.Camera;
import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.World;
import com.jallatro.app.GameHub;
import com.jallatro.core.Bullet;
import com.jallatro.track.SceneManager;

public final class CameraController {

    public Camera camera = null;

    public CameraPose pose = null;

    public SimpleVector targetPosition = null;

    public SimpleVector lookAtPoint = null;

    public boolean enabled = false;

    /**
     * The bullet being followed: set by start, cleared by reset.
     */
    Bullet target = null;

    final int modeIdle = 0;

    final int modeFollow = 1;

    final int modeFocus = 2;

    SimpleVector startPos = null;

    SimpleVector endPos = null;

    public int mode = modeIdle;

    /**
     * Step length per frame for moveCamera: 90 % of bullet speed while following, 0.1 in focus
     * mode.
     */
    float distance = 1.0f;

    int padding = 0;

    Object3D focusObject = null;

    Object3D pendingObject = null;

    World world = null;

    public boolean active = false;

    /**
     * Clears only the run flags and target; camera, focus object and distance keep their values.
     */
    public final void reset() {
        this.active = false;
        this.targetPosition = null;
        this.mode = modeIdle;
        this.target = null;
    }

    /**
     * Ignored unless at most one enemy remains; the 0.1 step makes the approach slow.
     */
    public final void focusOn(Object3D object) {
        if (GameHub.getInstance().progress.remaining <= 1) {
            this.distance = 0.1f;
            this.mode = modeFocus;
            this.focusObject = object;
        }
    }

    public CameraController(World world) {
        this.mode = modeIdle;
        this.pose = new CameraPose();
        this.world = world;
    }

    /**
     * Does nothing while the fire button is held, or unless the last enemy is left outside
     * ranking, endless and guide play, much like the checks in StageMission.checkHit.
     */
    public final void start(Bullet bullet, Camera newCamera) {
        if (!GameHub.getInstance().gameScene.hud.hudLayers.fireUi.isHeld()) {
            boolean isStageFinished = GameHub.getInstance().progress.remaining <= 1 && !GameHub.getInstance().progress.rankingMode && !GameHub.getInstance().progress.endlessMode && !GameHub.getInstance().gameScene.guide.isGuideActive();
            if (isStageFinished) {
                this.active = true;
                this.camera = newCamera;
                this.mode = modeIdle;
                this.targetPosition = new SimpleVector(this.camera.getPosition());
                this.target = bullet;
                // Bullet.speed is static, so this slows every bullet; update ramps it back up.
                Bullet.speed = 0.01f;
                GameHub.getInstance().effects.setPaused(true);
                GameHub.getInstance().progress.hudHidden = true;
            }
        }
    }

    public final void update() {
        if (this.target != null && this.target.getTransformedCenter() != null) {
            switch (this.mode) {
                case modeIdle:
                    // First frame only: sets the camera 5 units along the bullet's X axis, 5
                    // against its Y and 6 back along Z, then switches to follow.
                    this.camera.lookAt(this.target.getTransformedCenter());
                    Camera cam = this.camera;
                    Bullet bullet = this.target;
                    SimpleVector yOffset = bullet.getYAxis();
                    yOffset.scalarMul(-5.0f);
                    SimpleVector xOffset = new SimpleVector(bullet.getXAxis());
                    xOffset.scalarMul(5.0f);
                    SimpleVector zOffset = new SimpleVector(bullet.getZAxis());
                    zOffset.scalarMul(-6.0f);
                    SimpleVector newPosition = new SimpleVector(bullet.getTransformedCenter());
                    newPosition.add(yOffset);
                    newPosition.add(xOffset);
                    newPosition.add(zOffset);
                    cam.setPosition(newPosition);
                    this.mode = modeFollow;
                    break;
                case modeFollow:
                    this.camera.lookAt(this.target.getTransformedCenter());
                    // Ramp: +0.015 per frame up to 0.5, about 33 frames from 0.01, then +0.5 per
                    // frame until past 50, about 100 more frames.
                    if (Bullet.speed <= 50.0f) {
                        if (Bullet.speed <= 0.5d) {
                            Bullet.speed += 0.015f;
                        } else {
                            Bullet.speed += 0.5f;
                        }
                    }
                    // Distance is 90 % of speed in both cases, e.g. speed 20 gives a step of 18.
                    if (Bullet.speed < 10.0f) {
                        this.distance = Bullet.speed - (Bullet.speed / 10.0f);
                    } else {
                        this.distance = Bullet.speed - (Bullet.speed / 10.0f);
                    }
                    SimpleVector position = this.camera.getPosition();
                    // The camera moves toward a point 10 units off the bullet on y, not toward the
                    // bullet itself.
                    SimpleVector aimPoint = new SimpleVector(this.target.getTransformedCenter().x, this.target.getTransformedCenter().y - 10.0f, this.target.getTransformedCenter().z);
                    SimpleVector normalize = new SimpleVector(aimPoint.x - position.x, aimPoint.y - position.y, aimPoint.z - position.z).normalize();
                    this.camera.moveCamera(normalize, this.distance);
                    break;
                default:
                    break;
            }
        }
        // Runs every frame, after the mode switch above.
        if (GameHub.getInstance().progress.remaining > 0) {
            if (this.mode == modeFocus) {
                if (this.focusObject != null) {
                    this.camera.lookAt(this.focusObject.getTransformedCenter());
                    // Each frame moves 0.1 along the view direction toward the focused object.
                    this.camera.moveCamera(this.camera.getDirection(), this.distance);
                }
            } else if (this.target != null && this.target.getTransformedCenter() != null) {
                this.camera.lookAt(this.target.getTransformedCenter());
            }
        } else if (this.mode == modeFocus) {
            // 888 matches none of the three modes, so this hand-back runs once and later frames
            // skip both the switch and this branch.
            this.mode = 888;
            GameHub.getInstance().effects.setPaused(false);
            GameHub.getInstance().gameScene.aimController.endAim();
            SceneManager.setupCamera();
            Log.v("LL", "当前相机的位置:" + this.camera.getPosition());
        }
    }
}
