/*
 * Holds one lazily created instance whose texture field must be set before any size getter, since
 * each getter reads it.
 */
package com.jallatro.texture;

import com.threed.jpct.Texture;
import com.jallatro.tools.GameConfig;

/**
 * The texture being drawn, with its size in texels and in screen pixels.
 */
public final class TextureHolder {
    private static TextureHolder instance = null;
    public Texture texture = null;

    public static TextureHolder getInstance() {
        if (instance == null) {
            instance = new TextureHolder();
        }
        return instance;
    }

    public final int getWidth() {
        return this.texture.getWidth();
    }

    public final int getHeight() {
        return this.texture.getHeight();
    }

    /**
     * The scaled sizes multiply by the GameConfig factor and truncate: 64 texels at scaleX 1.5
     * give 96.
     */
    public final int getScaledWidth() {
        return (int) (this.texture.getWidth() * GameConfig.scaleX);
    }

    public final int getScaledHeight() {
        return (int) (this.texture.getHeight() * GameConfig.scaleY);
    }
}
