// Stand-in for the jPCT engine's CollisionEvent, written from this project's callers.
package com.threed.jpct;

public class CollisionEvent {
    private final Object3D source;
    private final Object3D object;

    CollisionEvent(Object3D source, Object3D object) {
        this.source = source;
        this.object = object;
    }

    /** The moving object that checked for the collision. */
    public Object3D getSource() {
        return source;
    }

    /** The object that was hit. */
    public Object3D getObject() {
        return object;
    }
}
