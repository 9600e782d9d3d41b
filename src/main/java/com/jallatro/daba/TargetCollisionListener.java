/*
 * Handles a bullet hitting a range target. It finds the BaZiTarget whose model was hit, starts its
 * fall and scores the hit from a point on the camera's view ray. It then triggers an overlay at
 * the bullet and removes that bullet. Because the fall starts before Bullet.remove runs, remove
 * sees the target falling and does not count the shot as a miss.
 */
package com.jallatro.daba;

import com.threed.jpct.CollisionEvent;
import com.threed.jpct.CollisionListener;
import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;
import com.jallatro.app.GameHub;
import com.jallatro.app.GameRenderer;

import java.util.Iterator;

public final class TargetCollisionListener implements CollisionListener {
    final AimBaChangStage stage;

    public TargetCollisionListener(final AimBaChangStage _stage) {
        this.stage = _stage;
    }

    @Override
    public boolean requiresPolygonIDs() {
        // No polygon IDs are needed; the hit point is rebuilt from the camera instead.
        return false;
    }

    @Override
    public void collision(final CollisionEvent event) {
        final Object3D target = event.getObject();
        for (final Iterator it = this.stage.targets.iterator(); it.hasNext();) {
            final BaZiTarget bz = (BaZiTarget) it.next();
            // Targets are matched by object name.
            if (bz.getModel().getName().equals(target.getName())) {
                
                bz.startFall();

                // The hit point is estimated on the camera's view ray at the target's distance. A
                // target 500 units away gives camera position plus 500 times the view direction.
                final float dis = target.getTransformedCenter().distance(
                        GameRenderer.camera.getPosition());
                final SimpleVector zAxis = GameRenderer.camera
                        .getDirection();
                zAxis.scalarMul(dis);

                final SimpleVector cPos = GameRenderer.camera.getPosition();
                zAxis.x += cPos.x;
                zAxis.y += cPos.y;
                zAxis.z += cPos.z;
                final float score = bz.computeScore(zAxis);
                bz.score = score;
            }
        }

        // The overlay effect is placed at the bullet's center.
        GameHub.getInstance().config.overlay.trigger(5, event
                .getSource().getTransformedCenter());
       
        // Removes the bullet whose name matches the collision source.
        for (final Iterator it = GameHub.getInstance().gameScene.targetList.targets
                .iterator(); it.hasNext();) {
            final Bullet p = (Bullet) it.next();
            if (p.getObject().getName().equalsIgnoreCase(
                    event.getSource().getName())) {
                p.remove();
            }
        }
    }
}
