/*
 * Holds the list that TargetCollisionListener reads as Bullet objects.
 */
package com.jallatro.daba;

import java.util.ArrayList;

public final class TargetList {
    public ArrayList targets = null;

    public TargetList() {
        this.targets = new ArrayList();
    }
}
