/*
 * A copy of the explosion model that is billboarded, brightened, scaled by 3 and added to the
 * world, then animated each update until it hides itself.
 */
package com.jallatro.effect;

import com.threed.jpct.Object3D;
import com.threed.jpct.World;

public final class BoomSprite extends Object3D {
    private float age = 0.0F;
    private int sequence = 1;
    float growStep = 0.004F;
    float fastGrowStep = 0.025F;

    public BoomSprite(Object3D template) {
        super(template);
    }

    public final void update() {
        // From 0, 63 slow steps reach about 0.252, then fast steps give 0.277 and 0.302, which
        // passes 0.28 and hides the sprite, so it lasts roughly 65 calls.
        if(this.age <= 0.25F) {
            this.age += this.growStep;
        } else {
            this.age += this.fastGrowStep;
        }

        this.animate(this.age, this.sequence);
        if(this.age >= 0.28F) {
            this.age = 0.0F;
            this.setVisibility(false);
        }

    }

    public final void setup(World world) {
        this.setBillboarding(true);
        this.setAdditionalColor(50, 50, 50);
        this.setTransparencyMode(1);
        this.setTransparency(255);
        this.scale(3.0F);
        world.addObject(this);
    }

    public final void removeFromWorld(World world) {
        if(world.getObjectByName(this.getName()) != null) {
            world.removeObject(this);
        }

    }
}
