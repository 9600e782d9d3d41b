/*
 * Spawns a textured box mesh with a shadow child, offset by fallDistance on y from positions[0],
 * and moves it back toward that point a step per tick until it lands; it can then fade out and
 * remove both meshes from the world. Either constructor places the box and sets state 1. tick,
 * called once per frame, drives the fall in state 1. beginFadeOut switches to state 2, where tick
 * keeps stepping the fall and deletes both meshes once progress passes 0.5. The constructors
 * differ only in the collision listener attached and in whether boxType 3 gets a texture.
 */
package com.jallatro.obstacle;

import com.threed.jpct.Object3D;
import com.threed.jpct.RGBColor;
import com.threed.jpct.SimpleVector;
import com.jallatro.aim.CollisionHandler;
import com.jallatro.app.GameHub;
import com.jallatro.app.GameRenderer;
import com.jallatro.effect2.PrizeRoller;

import java.util.Random;

public final class FallingBox
{
    public Object3D boxMesh;
    public Object3D shadowMesh;
    public SimpleVector[] positions;
    /**
     * Remaining distance to positions[0] on y, starting at a random 380 to 419. The box sits at y
     * = positions[0].y - fallDistance.
     */
    public float fallDistance;
    public int boxType;
    /**
     * Animation position passed to animate. It steps by 0.008 while falling and by 0.016 while
     * fading.
     */
    private float progress;
    /**
     * 0 is idle, 1 is falling and 2 is fading out. The value is also passed as the second argument
     * to animate.
     */
    public int state;
    
    /**
     * Only positions[0] is used, so the array needs at least one vector. boxType 0 to 3 picks a
     * texture; any other value keeps the model's own texture.
     */
    public FallingBox(final SimpleVector[] positions, final int boxType) {
        this.boxMesh = null;
        this.shadowMesh = null;
        this.positions = null;
        this.fallDistance = 0.0f;
        this.boxType = 0;
        this.progress = 0.0f;
        this.state = 0;
        this.positions = positions;
        final Random random = new Random();
        this.boxMesh = new Object3D(GameHub.getInstance().gameScene.assetLoader.getModel("WZX"));
        this.boxType = boxType;
        switch (this.boxType) {
            case 0: {
                this.boxMesh.setTexture("BoxJ");
                break;
            }
            case 1: {
                this.boxMesh.setTexture("BoxY");
                break;
            }
            case 2: {
                this.boxMesh.setTexture("BoxT");
                break;
            }
            case 3: {
                this.boxMesh.setTexture("nian");
                break;
            }
        }
        this.boxMesh.clearTranslation();
        this.boxMesh.translate(this.positions[0]);
        this.boxMesh.setAdditionalColor(new RGBColor(255, 255, 255));
        this.boxMesh.setCollisionMode(1);
        this.boxMesh.setCollisionOptimization(true);
        this.boxMesh.addCollisionListener(new CollisionHandler());
        GameRenderer.world.addObject(this.boxMesh);
        // nextInt(40) yields 0 to 39, so the starting distance is 380 to 419 units.
        this.fallDistance = (float)(random.nextInt(40) + 380);
        this.shadowMesh = new Object3D(GameHub.getInstance().gameScene.assetLoader.getModel("jls"));
        this.shadowMesh.setAdditionalColor(new RGBColor(255, 255, 255));
        this.shadowMesh.setTexture("jls");
        GameRenderer.world.addObject(this.shadowMesh);
        // As a child, the shadow follows the box's translation, so its own translation is only an
        // offset from the box.
        this.boxMesh.addChild(this.shadowMesh);
        this.state = 1;
        // Moves the box to its start. With positions[0].y = 100 and fallDistance 400, the box
        // starts at y = 100 - 400 = -300.
        final SimpleVector simpleVector = new SimpleVector(this.positions[0]);
        simpleVector.y = this.positions[0].y - this.fallDistance;
        this.boxMesh.clearTranslation();
        this.shadowMesh.clearTranslation();
        this.boxMesh.translate(simpleVector);
    }
    
    /**
     * Same as the other constructor, except the box reports collisions to prizeRoller instead of a
     * new CollisionHandler, and boxType 3 gets no texture.
     */
    public FallingBox(final SimpleVector[] positions, final int boxType, final PrizeRoller prizeRoller) {
        this.boxMesh = null;
        this.shadowMesh = null;
        this.positions = null;
        this.fallDistance = 0.0f;
        this.boxType = 0;
        this.progress = 0.0f;
        this.state = 0;
        this.positions = positions;
        final Random random = new Random();
        this.boxMesh = new Object3D(GameHub.getInstance().gameScene.assetLoader.getModel("WZX"));
        this.boxType = boxType;
        switch (this.boxType) {
            case 0: {
                this.boxMesh.setTexture("BoxJ");
                break;
            }
            case 1: {
                this.boxMesh.setTexture("BoxY");
                break;
            }
            case 2: {
                this.boxMesh.setTexture("BoxT");
                break;
            }
        }
        this.boxMesh.clearTranslation();
        this.boxMesh.translate(this.positions[0]);
        this.boxMesh.setAdditionalColor(new RGBColor(255, 255, 255));
        this.boxMesh.setCollisionMode(1);
        this.boxMesh.setCollisionOptimization(true);
        this.boxMesh.addCollisionListener(prizeRoller);
        GameRenderer.world.addObject(this.boxMesh);
        this.fallDistance = (float)(random.nextInt(40) + 380);
        this.shadowMesh = new Object3D(GameHub.getInstance().gameScene.assetLoader.getModel("jls"));
        this.shadowMesh.setAdditionalColor(new RGBColor(255, 255, 255));
        this.shadowMesh.setTexture("jls");
        GameRenderer.world.addObject(this.shadowMesh);
        this.boxMesh.addChild(this.shadowMesh);
        this.state = 1;
        final SimpleVector simpleVector = new SimpleVector(this.positions[0]);
        simpleVector.y = this.positions[0].y - this.fallDistance;
        this.boxMesh.clearTranslation();
        this.shadowMesh.clearTranslation();
        this.boxMesh.translate(simpleVector);
    }
    
    /**
     * Returns true without moving once fallDistance is below 0. Otherwise it lowers fallDistance
     * by 2 in the endless aim mode, or by 0.5 in other modes, and places the box again. From 400
     * it takes 201 moving calls in endless mode (down to -2), so the 202nd call returns true.
     */
    private boolean fallStep() {
        boolean b = false;
        if (this.fallDistance < 0.0f) {
            b = true;
        }
        else {
            if ("AimEndless".equals(GameHub.getInstance().gameScene.aimManager.currentAim.toString())) {
                this.fallDistance -= 2.0f;
            }
            else {
                this.fallDistance -= 0.5f;
            }
            final SimpleVector simpleVector = new SimpleVector(this.positions[0]);
            simpleVector.y = this.positions[0].y - this.fallDistance;
            this.boxMesh.clearTranslation();
            this.shadowMesh.clearTranslation();
            // Both translations were just cleared, so the shadow's 10-unit y offset must be
            // applied again on every step.
            this.shadowMesh.translate(0.0f, 10.0f, 0.0f);
            this.boxMesh.translate(simpleVector);
        }
        return b;
    }
    
    /**
     * Sends tick to the fade branch. progress restarts at 0, so the fade lasts 32 ticks (32 ×
     * 0.016 = 0.512 > 0.5).
     */
    public final void beginFadeOut() {
        this.state = 2;
        this.progress = 0.0f;
    }
    
    /**
     * Advances one frame. It returns 1 once the box has landed, 2 on the tick that removes it, and
     * 0 while it is still moving.
     */
    public final int tick() {
        switch (this.state) {
            case 0: {
                break;
            }
            case 1: {
                // Once landed, the falling animation stops and tick returns 1 on every later call
                // until the state changes.
                if (this.fallStep()) {
                    return this.state;
                }
                this.progress += 0.008f;
                this.boxMesh.animate(this.progress, this.state);
                this.shadowMesh.animate(this.progress, this.state);
                // Loops the fall animation: after roughly 124 steps of 0.008, progress wraps back
                // to 0.
                if (this.progress > 0.984f) {
                    this.progress = 0.0f;
                    break;
                }
                break;
            }
            case 2: {
                // The fall keeps moving during the fade, and its landed result is ignored here.
                this.fallStep();
                this.progress += 0.016f;
                this.boxMesh.animate(this.progress, this.state);
                this.shadowMesh.animate(this.progress, this.state);
                if (!(this.progress > 0.5f)) {
                    break;
                }
                // Both meshes are hidden, removed from the world and set to null, so tick must not
                // be called again after it returns 2.
                this.boxMesh.setVisibility(false);
                GameRenderer.world.removeObject(this.boxMesh);
                this.boxMesh = null;
                this.shadowMesh.setVisibility(false);
                GameRenderer.world.removeObject(this.shadowMesh);
                this.shadowMesh = null;
                return this.state;
            }
        }
        return 0;
    }
}
