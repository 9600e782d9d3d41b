/*
 * A projectile mesh copied from a base object. It is placed at a camera's position and orientation
 * and moved along its own Z axis. BulletManager drives it: activate, placeAt, addTo a world, then
 * advance every update until deactivate.
 */
package com.jallatro.core;

import com.threed.jpct.Camera;
import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.World;

public final class Bullet extends Object3D {
    /**
     * The speed is static and shared by all bullets. advance and the collision check use it, not
     * currentSpeed, and AimController.reset sets it back to 200.
     */
    public static float speed = 200.0f;
    float currentSpeed = speed;
    boolean active = false;

    public Bullet(Object3D baseObject) {
        super(baseObject);
        this.active = false;
    }

    @Override
    public final String toString() {
        return "Player";
    }

    public final float distanceTo(SimpleVector target) {
        return getTransformedCenter().distance(target);
    }

    public final void activate() {
        this.active = true;
        setCollisionMode(2);
    }

    public final void placeAt(Camera cam) {
        SimpleVector sv = cam.getPosition();
        clearTranslation();
        clearRotation();
        align(cam);
        SimpleVector origin = getCenter();
        // getCenter is the mesh centre before translation, so translating by camera position minus
        // centre puts the centre on the camera.
        translate(sv.x - origin.x, sv.y - origin.y, sv.z - origin.z);
    }

    public final void addTo(World world) {
        build();
        strip();
        world.addObject(this);
        setCollisionMode(2);
    }

    public final void deactivate() {
        clearRotation();
        clearTranslation();
        this.active = false;
        this.currentSpeed = 0.0f;
        setCollisionMode(0);
    }

    public final void advance() {
        SimpleVector zAxis = getZAxis();
        zAxis.scalarMul(speed);
        translate(zAxis);
        // Adds a small fixed roll about the travel axis on each step.
        rotateAxis(getZAxis(), 0.06981317f);
    }

    public final boolean isActive() {
        return this.active;
    }
}
