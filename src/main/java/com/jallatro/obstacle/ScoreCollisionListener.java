/*
 * Scores a bullet hitting a target's body mesh. It finds the first target in the shared
 * TargetManager whose body name matches the hit object, decides from the bullet's path whether the
 * hit was precise, applies damage, and on a kill updates the player's counters, streak sound,
 * combo and floating texts. A kill outside paused, combo level above 1, endless, PK or ranking
 * play is handled differently: the target is reset to 10 hit points, a bullet may be spawned and
 * scoring is skipped. The event source is cast to Bullet, and every path deactivates it.
 */
package com.jallatro.obstacle;

import android.util.Log;

import com.threed.jpct.CollisionEvent;
import com.threed.jpct.CollisionListener;
import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;
import com.jallatro.app.GameHub;
import com.jallatro.app.GameRenderer;
import com.jallatro.core.AimController;
import com.jallatro.core.Bullet;
import com.jallatro.core.GameScene;
import com.jallatro.event.PlayerState;
import com.jallatro.sound.MusicPlayer;
import com.jallatro.tools.Logger2;

import java.util.ArrayList;

public final class ScoreCollisionListener implements CollisionListener
{
    public final boolean requiresPolygonIDs() {
        return false;
    }
    
    public final void collision(final CollisionEvent collisionEvent) {
        final TargetManager effects = GameHub.getInstance().effects;
        Logger2.log("ACT", "\u81f3\u5c11\u6253\u4e2d\u68c0\u6d4b\u5230\u4e86\u3002\u3002\u3002\u3002:");
        final Object3D object = collisionEvent.getObject();
        final Bullet bullet = (Bullet)collisionEvent.getSource();
        final String name = object.getName();
        final ArrayList targets = effects.targets;
        for (int i = 0; i < targets.size(); ++i) {
            final Target target = (Target)targets.get(i);
            if (name.equals(target.getBodyName())) {
                boolean headshot;
                int remaining;
                // While paused, the hit body is taken out of the world at once, before any damage
                // is applied.
                if (GameHub.getInstance().effects.isPaused()) {
                    GameScene.removeFromWorld(object);
                }
                // getTransformedVertex gives world-space positions, so the midpoint tracks the
                // body as it moves and animates. Both vertex indexes must exist in the mesh.
                final SimpleVector transformedVertex = object.getPolygonManager().getTransformedVertex(319, 2);
                final SimpleVector transformedVertex2 = object.getPolygonManager().getTransformedVertex(541, 2);
                final SimpleVector simpleVector = new SimpleVector((transformedVertex.x + transformedVertex2.x) / 2.0f, (transformedVertex.y + transformedVertex2.y) / 2.0f, (transformedVertex.z + transformedVertex2.z) / 2.0f);
                // Unit vector from the midpoint to the bullet. Its angle with the bullet's z axis
                // turns the distance into a perpendicular offset below.
                final SimpleVector normalize = bullet.getTransformedCenter().calcSub(simpleVector).normalize();
                // calcAngle returns radians, which Math.sin expects.
                final float calcAngle = bullet.getZAxis().calcAngle(normalize);
                // a precise hit: the bullet's path passes within 7 units of the midpoint of vertices 319 and 541
                if ((float)(bullet.getTransformedCenter().distance(simpleVector) * Math.sin(calcAngle)) <= 7.0f) {
                    headshot = true;
                }
                else {
                    headshot = false;
                }
                if (headshot) {
                    // The damage amount comes from the player's progress, which is asked with the
                    // precise flag. takeDamage returns the hit points left, and the result can be
                    // negative.
                    remaining = target.takeDamage(GameHub.getInstance().progress.getDamage(true));
                }
                else {
                    remaining = target.takeDamage(GameHub.getInstance().progress.getDamage(false));
                }
                // A kill takes one of two paths. In paused, combo level above 1, endless, PK or
                // ranking play it falls through and is scored below; otherwise the round continues
                // with the target restored.
                if (remaining <= 0) {
                    if (GameHub.getInstance().effects.isPaused() || GameHub.getInstance().progress.comboLevel > 1 || GameHub.getInstance().progress.endlessMode || GameHub.getInstance().progress.isPkMode || GameHub.getInstance().progress.rankingMode) {
                        // setPaused(false) restarts the counter; the next line must follow it to
                        // stop it again while the scene is paused.
                        GameHub.getInstance().effects.setPaused(false);
                        if (GameHub.getInstance().effects.isPaused()) {
                            GameHub.getInstance().gameScene.roundTimer.stopped = true;
                        }
                    }
                    else {
                        // A bullet is spawned from the camera only while the round timer still has
                        // time left.
                        if (GameHub.getInstance().gameScene.roundTimer.remaining() > 0) {
                            Log.v("LLL", "\u662f\u5426\u662f\u65e0\u5c3d\uff1a" + GameHub.getInstance().progress.endlessMode);
                            Log.v("LLL", "\u662f\u5426\u662f\u4e89\u9738\u8d5b\uff1a" + GameHub.getInstance().progress.rankingMode);
                            Log.v("LLL", "\u662f\u5426\u662fPK\uff1a" + GameHub.getInstance().progress.isPkMode);
                            AimController.bulletManager.spawn(GameRenderer.camera, 200);
                        }
                        // The target is refilled to 10 hit points and the loop is left before any
                        // counter changes, so this kill is not scored.
                        target.hitPoints = 10;
                        bullet.deactivate();
                        break;
                    }
                }
                // Overlay effect 4 marks a precise hit and 6 a normal one. Each plays for every
                // hit that reaches this point, whether it kills or not.
                if (headshot) {
                    GameHub.getInstance().config.overlay.trigger(4, bullet.getTransformedCenter());
                }
                else {
                    GameHub.getInstance().config.overlay.trigger(6, bullet.getTransformedCenter());
                }
                ++GameHub.getInstance().progress.hitCount;
                if (remaining <= 0) {
                    ++GameHub.getInstance().progress.killCount;
                    GameHub.getInstance().progress.addTaskItemUse();
                    final PlayerState progress = GameHub.getInstance().progress;
                    // The streak grows by one per kill, and killStreak is zeroed at the same time.
                    ++progress.currentStreak;
                    GameHub.getInstance().progress.killStreak = 0;
                    final int streak = GameHub.getInstance().progress.currentStreak;
                    // The streak is capped at 8 when choosing a sound: streak n plays effect 11 +
                    // n, so a streak of 3 plays 14 and a streak of 12 plays 19.
                    switch (streak > 8 ? 8 : streak) {
                        case 1: {
                            MusicPlayer.playEffect(12);
                            break;
                        }
                        case 2: {
                            MusicPlayer.playEffect(13);
                            break;
                        }
                        case 3: {
                            MusicPlayer.playEffect(14);
                            break;
                        }
                        case 4: {
                            MusicPlayer.playEffect(15);
                            break;
                        }
                        case 5: {
                            MusicPlayer.playEffect(16);
                            break;
                        }
                        case 6: {
                            MusicPlayer.playEffect(17);
                            break;
                        }
                        case 7: {
                            MusicPlayer.playEffect(18);
                            break;
                        }
                        case 8: {
                            MusicPlayer.playEffect(19);
                            break;
                        }
                    }
                    if (GameHub.getInstance().progress.currentStreak > GameHub.getInstance().progress.maxStreak) {
                        GameHub.getInstance().progress.maxStreak = GameHub.getInstance().progress.currentStreak;
                    }
                    // A precise kill extends comboCount and may raise maxChain. A normal kill
                    // resets the combo to 0.
                    if (headshot) {
                        final PlayerState progress2 = GameHub.getInstance().progress;
                        ++progress2.comboCount;
                        if (GameHub.getInstance().progress.comboCount > GameHub.getInstance().progress.maxChain) {
                            GameHub.getInstance().progress.maxChain = GameHub.getInstance().progress.comboCount;
                        }
                    }
                    else {
                        GameHub.getInstance().progress.comboCount = 0;
                    }
                    // Endless mode adds 20 bonus points per kill.
                    if (GameHub.getInstance().progress.endlessMode) {
                        final PlayerState progress3 = GameHub.getInstance().progress;
                        progress3.bonusScore += 20;
                    }
                    // Floating text 2 (precise) or 1 (normal) shows only for targets without a
                    // second mesh. Targets with one get text 3 further down instead, plus a
                    // bonusHits increment and, on a precise kill, a specialHits increment.
                    if (headshot) {
                        if (!target.hasSecondMesh()) {
                            GameHub.getInstance().scene.addFloatingText(2);
                        }
                        ++GameHub.getInstance().progress.headshots;
                        GameHub.getInstance().config.overlay.trigger(7, bullet.getTransformedCenter());
                    }
                    else {
                        if (!target.hasSecondMesh()) {
                            GameHub.getInstance().scene.addFloatingText(1);
                        }
                        GameHub.getInstance().config.overlay.trigger(8, bullet.getTransformedCenter());
                    }
                    if (target.hasSecondMesh()) {
                        final PlayerState progress4 = GameHub.getInstance().progress;
                        ++progress4.bonusHits;
                        if (headshot) {
                            final PlayerState progress5 = GameHub.getInstance().progress;
                            ++progress5.specialHits;
                        }
                        GameHub.getInstance().scene.addFloatingText(3);
                    }
                }
                bullet.deactivate();
                break;
            }
        }
        // Runs whether or not a target matched, so a bullet that hits some other object is also
        // stopped.
        bullet.deactivate();
    }
}
