/*
 * Fires one bullet from the camera along the view direction. The constructor loads the shared
 * template on first use, copies it and aligns the copy with the camera. Each update moves it
 * forward, checks for collisions with targets and spins it. remove advances the stage phase only
 * when the current target has not been hit, so a miss or out-of-range shot uses up that target's
 * turn.
 */
package com.jallatro.daba;

import com.threed.jpct.Camera;
import com.threed.jpct.Loader;
import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;
import com.jallatro.app.GameHub;
import com.jallatro.app.GameRenderer;
import com.jallatro.riskSnipe.assets.AssetLoader;
import com.jallatro.texture.TextureLoader;

import java.util.Iterator;

// 打靶的子弹
public final class Bullet {
    /**
     * Shared by all bullets: loaded, textured and scaled by 10 on first construction, then copied
     * for each bullet.
     */
    public static Object3D template = null;

    Object3D object = null;

    private SimpleVector startPosition = null;

    /**
     * Distance moved per update, also the length used for the collision check.
     */
    private float speed = 400;

    public Bullet() {
        if (template == null) {
            TextureLoader.loadTexture("zidan", "zidan.png");
            template = Loader.loadSerializedObject(AssetLoader
                    .openAsset("Effect3D/zidan.ser"));
            template.setAdditionalColor(255, 255, 255);
            template.setTexture("zidan");
            template.scale(10);

        }
        this.object = new Object3D(template);
        this.object.setCollisionMode(Object3D.COLLISION_CHECK_SELF);
        GameRenderer.world.addObject(this.object);
        this.startPosition = GameRenderer.camera.getPosition();
        final Camera camera = GameRenderer.camera;
        final SimpleVector position = camera.getPosition();
        this.object.clearTranslation();
        this.object.clearRotation();
        // Aligning with the camera makes the bullet's Z axis the view direction, which update
        // moves along.
        this.object.align(camera);
        final SimpleVector lCenter = this.object.getCenter();
        // Moves the object's center onto the camera position.
        this.object.translate(position.x - lCenter.x, position.y - lCenter.y,
                position.z - lCenter.z);
    }

    public Object3D getObject() {
        return this.object;
    }

    public void update() {
        if (this.object != null) {
            final SimpleVector zAxis = this.object.getZAxis();
            zAxis.scalarMul(this.speed);
            this.object.translate(zAxis);
            // A hit fires TargetCollisionListener, which calls remove and sets object to null,
            // hence the check right after.
            this.object.checkForCollision(this.object.getZAxis(), this.speed);
            if (this.object == null) {
                return;
            }
            // Spins PI/45 (4 degrees) around the flight axis on each update.
            this.object.rotateAxis(this.object.getZAxis(), (float) Math.PI
                    / 45f);
            // Removed once more than 3000 units from where it was fired.
            if (this.object.getTransformedCenter().distance(this.startPosition) > 3000f) {
                this.remove();
            }
        }
    }

    /**
     * Removes the bullet from the world. If it was not a hit, the current target moves on as a
     * miss.
     */
    public void remove() {
        if (this.object != null) {
            final AimBaChangStage rangeStage = (AimBaChangStage) GameHub.getInstance().gameScene.aimManager.currentAim;
            boolean sig = false;
            for (final Iterator it = rangeStage.targets.iterator(); it
                    .hasNext();) {
                final BaZiTarget bz = (BaZiTarget) it.next();
                // The listener calls startFall before remove, so a hit target is already falling
                // and the phase is left for the fall to advance. Otherwise the shot missed and its
                // turn ends here.
                if (rangeStage.phase4 == bz.pathIndex && !bz.falling) {
                    GameRenderer.world.removeObject(this.object);
                    this.object = null;
                    rangeStage.advancePhase();
                    GameHub.getInstance().gameScene.aimController.endAim();
                    sig = true;
                    break;
                }
            }
            if (!sig) {
                GameRenderer.world.removeObject(this.object);
                this.object = null;
            }
        }
    }
}
