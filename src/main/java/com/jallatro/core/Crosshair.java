/*
 * Two textured planes, "Aim" and "Cir", mark a fixed world point and face the camera. Both are
 * built once and added to the world hidden. While the crosshair is active, update rebuilds their
 * placement each frame: clear the translation, move to the point, face the camera, roll by angle,
 * then shift 50 units along negative local Z. The aim plane's scale pulses between about 0.3 and
 * 0.8. setActive(false) hides both at once.
 */
package com.jallatro.core;

import com.threed.jpct.Object3D;
import com.threed.jpct.Primitives;
import com.threed.jpct.RGBColor;
import com.threed.jpct.SimpleVector;
import com.jallatro.app.GameRenderer;

final class Crosshair {
    final GuideController owner;
    public Object3D aimPlane = null;
    public Object3D reticlePlane = null;
    private boolean visible = false;
    /**
     * A quarter pi radian roll, applied negated to both planes.
     */
    private float angle = 0.7853982f;
    private float pulseStep = 0.03f;
    private float pulseScale = 0.5f;
    private float baseScale = 0.5f;

    public Crosshair(GuideController owner) {
        this.owner = owner;
        GameScene.removeFromWorld(this.aimPlane);
        this.aimPlane = Primitives.getPlane(3, 16.0f);
        this.aimPlane.setAdditionalColor(new RGBColor(255, 255, 255));
        this.aimPlane.setTexture("Aim");
        this.aimPlane.setVisibility(false);
        this.aimPlane.setTransparencyMode(0);
        this.aimPlane.setTransparency(255);
        GameRenderer.world.addObject(this.aimPlane);
        GameScene.removeFromWorld(this.reticlePlane);
        this.reticlePlane = Primitives.getPlane(3, 16.0f);
        this.reticlePlane.setAdditionalColor(new RGBColor(255, 255, 255));
        this.reticlePlane.setTransparencyMode(0);
        this.reticlePlane.setTransparency(255);
        this.reticlePlane.setTexture("Cir");
        this.reticlePlane.setVisibility(false);
        GameRenderer.world.addObject(this.reticlePlane);
        this.visible = false;
    }

    public final void update() {
        if (this.visible) {
            this.reticlePlane.setVisibility(true);
            this.reticlePlane.clearTranslation();
            // The two translations add up to the point (-38.4997, -81.35426, -415.703).
            this.reticlePlane.translate(-38.4997f, -66.35426f, -420.703f);
            this.reticlePlane.translate(0.0f, -15.0f, 5.0f);
            GameScene.faceTarget(this.reticlePlane, GameRenderer.camera.getPosition());
            // The reticle keeps the fixed baseScale of 0.5, unlike the pulsing aim plane.
            this.reticlePlane.setScale(this.baseScale);
            this.reticlePlane.rotateAxis(this.reticlePlane.getZAxis(), -this.angle);
            // Uses the plane's Z axis after facing and rolling, so the 50-unit shift follows the
            // current orientation.
            SimpleVector direction = this.reticlePlane.getZAxis().normalize();
            direction.scalarMul(-50.0f);
            this.reticlePlane.translate(direction);
            this.aimPlane.setVisibility(true);
            this.aimPlane.clearTranslation();
            this.aimPlane.translate(-38.4997f, -66.35426f, -420.703f);
            this.aimPlane.translate(0.0f, -15.0f, 5.0f);
            GameScene.faceTarget(this.aimPlane, GameRenderer.camera.getPosition());
            this.aimPlane.rotateAxis(this.aimPlane.getZAxis(), -this.angle);
            SimpleVector direction2 = this.aimPlane.getZAxis().normalize();
            direction2.scalarMul(-50.0f);
            this.aimPlane.translate(direction2);
            // The scale is applied before the step is checked, so it overshoots a little. Rising
            // from 0.5 by 0.03, it reaches about 0.83, the step flips to -0.03, and the next scale
            // is about 0.80.
            this.aimPlane.setScale(this.pulseScale);
            if (((double) this.aimPlane.getScale()) > 0.8d || ((double) this.aimPlane.getScale()) < 0.3d) {
                this.pulseStep = -this.pulseStep;
            }
            this.pulseScale += this.pulseStep;
        }
    }

    public final void setActive(boolean active) {
        this.visible = active;
        if (!this.visible) {
            this.reticlePlane.setVisibility(false);
            this.aimPlane.setVisibility(false);
        }
    }
}
