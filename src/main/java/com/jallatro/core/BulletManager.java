/*
 * Loads the bullet texture and model once, spawns Bullet copies at a camera, and steps the live
 * bullets on each update. spawn's second argument picks the behaviour. With 200, it restores the
 * saved camera orientation and, unless cameraMode is above 1, ends aiming and hands the new bullet
 * to the camera controller. Any other value saves the camera's back matrix for a later 200 call.
 */
package com.jallatro.core;

import com.threed.jpct.Camera;
import com.threed.jpct.Loader;
import com.threed.jpct.Matrix;
import com.threed.jpct.Object3D;
import com.threed.jpct.World;
import com.jallatro.app.GameHub;
import com.jallatro.texture.TextureLoader;
import com.jallatro.riskSnipe.assets.AssetLoader;

import java.util.ArrayList;

public final class BulletManager {
    private Bullet[] bulletArray = null;
    private ArrayList bullets = null;
    private Object3D bulletModel = null;
    float spread = 0.0f;
    private Matrix cameraBackCopy = null;
    World world = null;

    public BulletManager(World world) {
        TextureLoader.loadTexture("zidan", "zidan.png");
        Object3D zidan = Loader.loadSerializedObject(AssetLoader.openAsset("Effect3D/zidan.ser"));
        zidan.setAdditionalColor(255, 255, 255);
        zidan.setTexture("zidan");
        this.world = world;
        this.cameraBackCopy = new Matrix();
        this.bulletModel = new Object3D(zidan);
        this.bullets = new ArrayList();
    }

    public final void spawn(Camera cam, int unused) {
        if (unused == 200) {
            // Until a non-200 spawn has stored one, this is the fresh Matrix made in the
            // constructor.
            cam.setBack(this.cameraBackCopy);
        }
        Bullet bullet = new Bullet(this.bulletModel);
        bullet.activate();
        bullet.placeAt(cam);
        bullet.addTo(this.world);
        this.bullets.add(bullet);
        if (GameHub.getInstance().progress.cameraMode > 1 && unused == 200) {
            return;
        }
        if (unused == 200) {
            GameHub.getInstance().gameScene.aimController.endAim();
            GameHub.getInstance().cameraController.start(bullet, cam);
            GameHub.getInstance().effects.setPaused(true);
            return;
        }
        this.cameraBackCopy = cam.getBack().cloneMatrix();
    }

    public final void update(Camera cam, World world) {
        // The break stops the loop after the first removal, so at most one bullet is removed per
        // update. Removing without it would shift the list and skip the next element.
        for (int i = 0; i < this.bullets.size(); i++) {
            Bullet b = (Bullet) this.bullets.get(i);
            // Collision is checked along the travel axis for one step's distance before the bullet
            // moves.
            b.checkForCollision(b.getZAxis(), Bullet.speed);
            b.advance();
            if (b.distanceTo(cam.getPosition()) > 5000.0f || !b.isActive()) {
                b.deactivate();
                world.removeObject(b);
                this.bullets.remove(b);
                break;
            }
        }
        // The camera controller is updated on every call, even when no bullets are live.
        GameHub.getInstance().cameraController.update();
    }

    public final void clearAll(World world) {
        for (int i = 0; i < this.bullets.size(); i++) {
            Bullet b = (Bullet) this.bullets.get(i);
            // A bullet is removed only if the world still holds an object by its name. The list is
            // cleared either way.
            if (world.getObjectByName(b.getName()) != null) {
                world.removeObject(b);
            }
        }
        this.bullets.clear();
    }
}
