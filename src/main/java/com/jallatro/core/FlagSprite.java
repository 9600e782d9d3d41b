/*
 * A billboarded "flags" plane that follows one enemy's body. The constructor adds it to the world
 * at the body's centre. update moves it there again each call, raised or lowered by the enemy's
 * state, and removes it once the body is gone.
 */
package com.jallatro.core;

import com.threed.jpct.Object3D;
import com.threed.jpct.Primitives;
import com.threed.jpct.SimpleVector;
import com.jallatro.app.GameRenderer;
import com.jallatro.aim.Enemy;

final class FlagSprite {
    final FlagList owner;
    private Enemy target = null;
    private Object3D sprite = null;

    public FlagSprite(FlagList flagList, Enemy enemy) {
        this.owner = flagList;
        this.target = enemy;
        this.sprite = Primitives.getPlane(3, 8.0f);
        this.sprite.setTexture("flags");
        this.sprite.setCulling(false);
        this.sprite.setBillboarding(true);
        this.sprite.setTransparency(255);
        this.sprite.setAdditionalColor(255, 255, 255);
        this.sprite.setTransparencyMode(0);
        this.sprite.setVisibility(true);
        // The -25 Y origin puts the flag above its translated point in jPCT's y-down space.
        this.sprite.setOrigin(new SimpleVector(0.0f, -25.0f, 0.0f));
        GameRenderer.world.addObject(this.sprite);
        this.sprite.clearTranslation();
        this.sprite.translate(enemy.getBody().getTransformedCenter());
    }

    public final void update() {
        if (this.target.getBody() != null) {
            this.sprite.clearTranslation();
            this.sprite.translate(this.target.getBody().getTransformedCenter());
            // In states 2, 4 and 7 the flag goes 40 units lower, and in all other states 20 units
            // higher.
            if (this.target.state == 2 || this.target.state == 4 || this.target.state == 7) {
                this.sprite.translate(0.0f, 40.0f, 0.0f);
            } else {
                this.sprite.translate(0.0f, -20.0f, 0.0f);
            }
        } else if (this.sprite != null) {
            remove();
        }
    }

    public final void remove() {
        if (this.sprite != null) {
            this.sprite.setVisibility(false);
            // sprite becomes null only when the world still held it. Otherwise it stays set but
            // hidden, and later calls try again.
            if (GameRenderer.world.getObjectByName(this.sprite.getName()) != null) {
                GameRenderer.world.removeObject(this.sprite);
                this.sprite = null;
            }
        }
    }
}
