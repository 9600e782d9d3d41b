/*
 * Base class for HUD sprites. Each subclass sets its texture names, position, drawn size, hit box,
 * opacity and visibility in initLayout. draw paints frameNames[frameIndex] when visible. hitTest
 * and touch test a box scaled by GameConfig and call onClick, which subclasses override. Textures
 * are loaded from the InGame folder by frame name.
 */
package com.jallatro.core;

import com.threed.jpct.FrameBuffer;
import com.jallatro.texture.TextureLoader;
import com.jallatro.tools.GameConfig;
import com.jallatro.tools.SpriteDrawer;

public abstract class UiElement {
    protected int opacity;
    protected int x;
    protected int y;
    protected int drawWidth;
    protected int drawHeight;
    protected int width;
    protected int height;
    protected String[] frameNames;
    protected int frameIndex;
    protected boolean visible;

    protected abstract void initLayout();

    public UiElement() {
        // initLayout runs before the subclass's constructor body, so subclass fields such as panel
        // are still null inside it.
        initLayout();
    }

    public void draw(FrameBuffer frameBuffer) {
        if (this.visible) {
            // drawWidth and drawHeight set the painted size, while width and height only set the
            // hit box.
            SpriteDrawer.drawSized(frameBuffer, this.frameNames[this.frameIndex], this.x, this.y, this.drawWidth, this.drawHeight, this.opacity);
        }
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean hitTest(float x, float y) {
        boolean hit = false;
        // Bounds are layout units scaled by GameConfig.scaleX on x and
        // GameConfig.scaleY on y. The comparisons are strict. A width or height of -1 gives
        // an empty box, which never hits.
        if (this.visible
                && x > ((float) this.x) * GameConfig.scaleX
                && x < ((float) (this.x + this.width)) * GameConfig.scaleX
                && y > ((float) this.y) * GameConfig.scaleY
                && y < ((float) (this.y + this.height)) * GameConfig.scaleY) {
            // hitTest calls onClick at once, while touch calls it only when the press is released
            // inside the box.
            onClick();
            hit = true;
        }
        return hit;
    }

    public final boolean touch(float touchX, float touchY, boolean isDown) {
        boolean changed = false;
        if (this.visible) {
            if (!isDown) {
                // A release anywhere, inside or not, clears the pressed frame. The return value is
                // true only when the touch lands inside the box.
                this.frameIndex = 0;
            }
            if (touchX > ((float) this.x) * GameConfig.scaleX
                    && touchX < ((float) (this.x + this.width)) * GameConfig.scaleX
                    && touchY > ((float) this.y) * GameConfig.scaleY
                    && touchY < ((float) (this.y + this.height)) * GameConfig.scaleY) {
                if (isDown) {
                    this.frameIndex = 1;
                    changed = true;
                } else {
                    this.frameIndex = 0;
                    onClick();
                    changed = true;
                }
            }
        }
        return changed;
    }

    protected void onClick() {
    }

    public final void setFrame(int frameIndex) {
        this.frameIndex = frameIndex;
    }

    /**
     * True while a press inside shows frame 1.
     */
    public final boolean isHeld() {
        return this.frameIndex == 1;
    }

    public final void loadTextures() {
        // Duplicate names, such as AimUi's first two, are loaded twice.
        for (int i = 0; i < this.frameNames.length; i++) {
            TextureLoader.loadTextureWithMode(this.frameNames[i], "InGame/" + this.frameNames[i] + ".png", true);
        }
    }

    @Override
    public abstract String toString();
}
