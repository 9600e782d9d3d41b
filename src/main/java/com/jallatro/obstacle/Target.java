/*
 * Holds one target's meshes, hit points and animation flags, and applies damage from bullet hits.
 * takeDamage lowers hitPoints and, on a kill in the scored modes, picks a death animation state
 * and turns off collision so the meshes stop taking hits. startFade begins a fade only once.
 * shrink and grow divide or multiply four size factors by 3, so one call of each restores them.
 */
package com.jallatro.obstacle;

import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;
import com.jallatro.app.GameHub;

public final class Target
{
    private SimpleVector[] vertices;
    private Object3D bodyMesh;
    private Object3D secondMesh;
    boolean isPersistent;
    boolean isInvincible;
    int hitPoints;
    private float scaleW;
    private float scaleY;
    private float scaleZ;
    private float scaleX;
    private int phase;
    private float fadeTime;
    private float elapsed;
    private int animState;
    
    /**
     * Fractional damage is truncated after subtraction: 10 hit points minus 2.7 leaves 7. Outside
     * paused, combo level above 1, endless, PK or ranking play, a kill returns at once with no
     * change to animation or collision.
     */
    public final int takeDamage(final float n) {
        this.hitPoints = (int)(this.hitPoints - n);
        if (this.hitPoints <= 0) {
            if (!GameHub.getInstance().effects.isPaused() && GameHub.getInstance().progress.comboLevel <= 1 && !GameHub.getInstance().progress.endlessMode && !GameHub.getInstance().progress.isPkMode && !GameHub.getInstance().progress.rankingMode) {
                return this.hitPoints;
            }
            // Invincible targets take state 6 and turn off only the body's collision. Persistent
            // targets take 8 and all others 7, and both of these also turn off the second mesh
            // when there is one.
            if (this.isInvincible) {
                this.animState = 6;
                this.bodyMesh.setCollisionMode(0);
            }
            else if (this.isPersistent) {
                this.animState = 8;
                this.bodyMesh.setCollisionMode(0);
                if (this.secondMesh != null) {
                    this.secondMesh.setCollisionMode(0);
                }
            }
            else {
                this.animState = 7;
                this.bodyMesh.setCollisionMode(0);
                if (this.secondMesh != null) {
                    this.secondMesh.setCollisionMode(0);
                }
            }
        }
        else if (this.isPersistent) {
            // A persistent target that survives a hit also plays state 6.
            this.animState = 6;
        }
        // elapsed restarts on every hit except the early return above.
        this.elapsed = 0.0f;
        return this.hitPoints;
    }
    
    public final SimpleVector[] getVertices() {
        return this.vertices;
    }
    
    public final String getBodyName() {
        return this.bodyMesh.getName();
    }
    
    public final String getSecondName() {
        return (this.secondMesh != null) ? this.secondMesh.getName() : null;
    }
    
    public final void startFade() {
        // Calls made while already in phase 2 do nothing, so further hits don't restart fadeTime.
        // The manager's visible flag is set only on the first call.
        if (this.phase != 2) {
            GameHub.getInstance().effects.visible = true;
            this.phase = 2;
            this.fadeTime = 0.0f;
        }
    }
    
    public final boolean hasSecondMesh() {
        return this.secondMesh != null;
    }
    
    public final void shrink() {
        this.scaleW /= 3.0f;
        this.scaleY /= 3.0f;
        this.scaleZ /= 3.0f;
        this.scaleX /= 3.0f;
    }
    
    public final void grow() {
        this.scaleW *= 3.0f;
        this.scaleY *= 3.0f;
        this.scaleZ *= 3.0f;
        this.scaleX *= 3.0f;
    }
}
