// Stand-in for the jPCT engine's World: holds the objects and the camera, draws nothing; written from this project's callers.
package com.threed.jpct;

import java.util.ArrayList;

public class World {
    final ArrayList<Object3D> objects = new ArrayList<Object3D>();
    private final Camera camera = new Camera();

    public Camera getCamera() {
        return camera;
    }

    public void addObject(Object3D obj) {
        if (!objects.contains(obj)) {
            objects.add(obj);
        }
        obj.world = this;
    }

    public void removeObject(Object3D obj) {
        objects.remove(obj);
        obj.world = null;
    }

    public void removeAll() {
        for (Object3D o : objects) {
            o.world = null;
        }
        objects.clear();
    }

    public Object3D getObjectByName(String name) {
        for (Object3D o : objects) {
            if (o.getName().equals(name)) {
                return o;
            }
        }
        return null;
    }

    /**
     * renderScene and draw put nothing into the frame buffer, unlike jPCT, where they render the
     * world's objects.
     */
    public void renderScene(FrameBuffer buffer) {
    }

    public void draw(FrameBuffer buffer) {
    }
}
