/*
 * Holds one FlagSprite marker for each item of the current aim stage. rebuild removes the old
 * sprites and makes new ones from currentAim.getItems(), so currentAim must not be null.
 * updateFlags moves every marker to follow its enemy.
 */
package com.jallatro.core;

import com.jallatro.app.GameHub;
import com.jallatro.aim.Enemy;

import java.util.ArrayList;
import java.util.Iterator;

public final class FlagList {
    private ArrayList flags = null;
    private ArrayList flagsBackup = null;

    public FlagList() {
        this.flags = new ArrayList();
        this.flagsBackup = new ArrayList();
    }

    public final void rebuild() {
        if (this.flags != null) {
            Iterator it = this.flags.iterator();
            while (it.hasNext()) {
                ((FlagSprite) it.next()).remove();
            }
            this.flags.clear();
        }
        // Each item is cast to Enemy, so any other type throws ClassCastException.
        Iterator it2 = GameHub.getInstance().gameScene.aimManager.currentAim.getItems().iterator();
        while (it2.hasNext()) {
            this.flags.add(new FlagSprite(this, (Enemy) it2.next()));
        }
    }

    public final void updateFlags() {
        if (this.flags != null) {
            Iterator it = this.flags.iterator();
            while (it.hasNext()) {
                ((FlagSprite) it.next()).update();
            }
        }
    }
}
