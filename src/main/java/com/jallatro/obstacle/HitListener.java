/*
 * Handles bullets that hit a target's second mesh. It deactivates the bullet, finds the first
 * target in the shared TargetManager whose second-mesh name matches the hit object, starts that
 * target's fade and triggers overlay effect 6 at the bullet. The event source is cast to Bullet,
 * so the listener fits only where bullets cause the collision.
 */
package com.jallatro.obstacle;

import com.threed.jpct.CollisionEvent;
import com.threed.jpct.CollisionListener;
import com.threed.jpct.Object3D;
import com.jallatro.app.GameHub;
import com.jallatro.core.Bullet;
import com.jallatro.tools.Logger2;

import java.util.ArrayList;

public final class HitListener implements CollisionListener
{
    public final boolean requiresPolygonIDs() {
        return false;
    }
    
    public final void collision(final CollisionEvent collisionEvent) {
        final TargetManager effects = GameHub.getInstance().effects;
        Logger2.log("ACT", "\u81f3\u5c11\u6253\u4e2d\u68c0\u6d4b\u5230\u4e86\u3002\u3002\u3002\u3002:");
        final Object3D object = collisionEvent.getObject();
        final Bullet bullet = (Bullet)collisionEvent.getSource();
        bullet.deactivate();
        final String name = object.getName();
        final ArrayList targets = effects.targets;
        for (int i = 0; i < targets.size(); ++i) {
            final Target target = (Target)targets.get(i);
            final String secondName = target.getSecondName();
            // Targets without a second mesh return null and are skipped. Only the first match is
            // faded.
            if (secondName != null && name.equals(secondName)) {
                target.startFade();
                GameHub.getInstance().config.overlay.trigger(6, bullet.getTransformedCenter());
                break;
            }
        }
    }
}
