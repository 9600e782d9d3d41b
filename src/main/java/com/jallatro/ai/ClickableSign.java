/*
 * Wraps a copy of a source mesh that, on each update call, steps the AI opponent's shooting,
 * advances its own keyframe animation and shows or hides the HUD's AI name depending on where one
 * fixed world point lands on screen. attachTo creates the child mesh that setPosition moves, so
 * attachTo must run first.
 */
package com.jallatro.ai;

import com.threed.jpct.Interact2D;
import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.World;
import app.ai.AiOpponent;
import com.jallatro.app.GameHub;
import com.jallatro.app.GameRenderer;
import com.jallatro.core.GameScene;
import com.jallatro.tools.GameConfig;

public final class ClickableSign extends Object3D
{
    /**
     * Animation position, advanced by animStep per update and reset to 0 once it reaches 1. One
     * cycle takes 48 updates, since 48 × 0.021 = 1.008.
     */
    float animTime;
    int state;
    public final int minState = 2;
    public final int maxState = 4;
    private final float animStep = 0.021F;
    Object3D child;
    
    public ClickableSign(final Object3D source) {
        super(source);
        this.animTime = 0.0f;
        this.state = 4;
        this.child = null;
        this.state = 2;
    }
    
    public final void update() {
        final AiOpponent aiOpponent = GameHub.getInstance().ai;
        aiOpponent.updateShooting();
        final int state = this.state;
        this.animTime += this.animStep;
        this.animate(this.animTime, state);
        // When a cycle ends, state 4 falls back to 2, so state 4 plays for one cycle only.
        if (this.animTime >= 1.0f) {
            if (4 == this.state) {
                this.state = 2;
            }
            this.animTime = 0.0f;
        }
        // Projects a fixed world point through the current camera. The result can be null, and the
        // check below treats that as outside the box.
        final SimpleVector project3D2D = Interact2D.project3D2D(GameRenderer.world.getCamera(), GameRenderer.frameBuffer, new SimpleVector(306.218f, -230.32f, 807.545f));
        // The x range 350 to 450 is scaled by scaleX and includes its ends; the y range 240
        // to 280 is scaled by scaleY and excludes them.
        if (project3D2D != null && 350.0f * GameConfig.scaleX <= project3D2D.x && project3D2D.x <= 450.0f * GameConfig.scaleX && 240.0f * GameConfig.scaleY < project3D2D.y && project3D2D.y < 280.0f * GameConfig.scaleY) {
            GameHub.getInstance().gameScene.hud.setAiNameVisible(true);
        }
        else {
            GameHub.getInstance().gameScene.hud.setAiNameVisible(false);
        }
    }
    
    /**
     * Copies the given mesh, registers the copy with the world so it renders, and links it as a
     * child so it follows this object's transforms.
     */
    public final void attachTo(final Object3D object3D, final World world) {
        this.child = new Object3D(object3D);
        world.addObject(this.child);
        this.addChild(this.child);
    }
    
    /**
     * Resets this object's translation to transform and turns it toward simpleVector. The child's
     * translation is never cleared, so its 40-unit y shift adds up over calls: two calls give 80.
     */
    public final void setPosition(final SimpleVector transform, final SimpleVector simpleVector) {
        this.clearTranslation();
        this.translate(transform);
        this.child.translate(0.0f, 40.0f, 0.0f);
        GameScene.faceTarget(this, simpleVector);
    }
}
