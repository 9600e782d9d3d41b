// Stand-in for the jPCT engine's CollisionListener, written from this project's callers.
package com.threed.jpct;

public interface CollisionListener {
    void collision(CollisionEvent event);

    boolean requiresPolygonIDs();
}
