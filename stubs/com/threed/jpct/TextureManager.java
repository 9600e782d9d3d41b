// Stand-in for the jPCT engine's TextureManager: textures keyed by name, written from this project's callers.
package com.threed.jpct;

import java.util.HashMap;

public class TextureManager {
    private static final TextureManager INSTANCE = new TextureManager();
    private final HashMap<String, Texture> textures = new HashMap<String, Texture>();

    public static TextureManager getInstance() {
        return INSTANCE;
    }

    public void addTexture(String name, Texture texture) {
        textures.put(name, texture);
    }

    public boolean containsTexture(String name) {
        return textures.containsKey(name);
    }

    public Texture getTexture(String name) {
        return textures.get(name);
    }

    public void removeAndUnload(String name, FrameBuffer buffer) {
        textures.remove(name);
    }
}
