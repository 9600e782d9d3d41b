/*
 * Base for a stage's mission: subclasses supply the update, collision, lifecycle and progress
 * hooks, while the shared code scores hits and draws the mission banner. checkHit handles one shot
 * on an enemy: it decides headshot from the shot's line, applies damage, and on a kill updates the
 * global progress counters, triggers overlays, plays a streak sound and keeps the streak in this
 * mission's MissionState. On the last enemy of an ordinary stage it instead spawns a bullet and
 * leaves the enemy for the CameraController killcam. drawMissionTips is a per-frame state machine
 * that slides the task banner in, holds it, and slides it out, pausing effects meanwhile.
 */
package com.jallatro.aim;

import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;
import com.jallatro.app.GameHub;
import com.jallatro.app.GameRenderer;
import com.jallatro.core.AimController;
import com.jallatro.sound.MusicPlayer;
import com.jallatro.text.TextLayer;
import com.jallatro.tools.SpriteDrawer;
import com.jallatro.ui.dialog.PauseDialog;

import java.util.ArrayList;

public abstract class StageMission {

    public static MonsterTable shared = null;

    protected static float slowMotionFactor = 3.0f;

    public ArrayList<long[]> items = null;

    /**
     * Created by the constructor with this mission as owner.
     */
    public MissionState state = null;

    protected boolean finished = false;

    protected boolean started = false;

    protected boolean enabled = true;

    /**
     * Horizontal pixel offset of the banner sprite and its text; drawMissionTips animates it from
     * -800 to just past 800.
     */
    private float slideOffset = 0.0f;

    /**
     * Step of the banner animation: 0 to 5 animate it, and 6 means done, after which
     * shouldShowTips returns false.
     */
    private int phase = 0;

    public abstract void onUpdate();

    public abstract void onCollide(Object3D obj, Object3D obj1);

    public abstract void setActive(boolean z);

    public abstract void onStart();

    public abstract void onEnd();

    public abstract ArrayList getItems();

    public abstract void reset();

    public abstract int getProgress();

    public abstract void onPause();

    public abstract boolean isComplete();

    public abstract long[] getTimes();

    public StageMission() {
        this.state = new MissionState(this);
    }

    /**
     * False in endless mode and once the banner animation has finished (phase above 5), besides
     * the toString() check.
     */
    public final boolean shouldShowTips() {
        return toString() != "AimBaChang" && !GameHub.getInstance().progress.endlessMode && this.phase <= 5;
    }

    /**
     * Every call counts in progress.shots, and in hitCount in special mode, before the body check,
     * so shots landing on other objects are counted too.
     */
    public final void checkHit(Enemy enemy, Object3D shot, Object3D hitObject) {
        int streak = 1;
        if (GameHub.getInstance().progress.isSpecialMode) {
            GameHub.getInstance().progress.hitCount++;
        }
        GameHub.getInstance().progress.shots++;
        // Matched by name: only a hit on the enemy's own body model is scored further.
        if (enemy.getBody() != null && enemy.getBody().getName().equals(hitObject.getName())) {
            // Midpoint of two vertices of the hit model
            SimpleVector firstVertex = hitObject.getPolygonManager().getTransformedVertex(319, 2);
            SimpleVector secondVertex = hitObject.getPolygonManager().getTransformedVertex(541, 2);
            SimpleVector headPoint = new SimpleVector((firstVertex.x + secondVertex.x) / 2.0f,
                    (firstVertex.y + secondVertex.y) / 2.0f,
                    (firstVertex.z + secondVertex.z) / 2.0f);
            // toShot runs from the midpoint toward the shot's centre, so angle lies between the
            // shot's facing and that line.
            SimpleVector toShot = shot.getTransformedCenter().calcSub(headPoint).normalize();
            float angle = shot.getZAxis().calcAngle(toShot);
            // True when the shot's line passes within 7 units of that midpoint
            boolean headshot = (float) (shot.getTransformedCenter().distance(headPoint) * Math.sin(angle)) <= 7.0f;
            // Above 0 the enemy is alive; at 0 or below, only the state-1 branch further down does
            // anything.
            if (enemy.getHealth() > 0) {
                // getDamage takes the headshot flag, so damage depends on it; applyDamage returns
                // whether this hit killed.
                boolean killed = enemy.applyDamage(GameHub.getInstance().progress.getDamage(headshot));
                if (killed) {
                    // Last enemy of an ordinary stage (not special, ranking, endless or guide): a
                    // bullet is spawned from the renderer camera and the enemy set to state 1,
                    // returning before overlays, task count and streak.
                    if (!GameHub.getInstance().progress.isSpecialMode && GameHub.getInstance().progress.remaining <= 1
                            && !GameHub.getInstance().progress.rankingMode && !GameHub.getInstance().progress.endlessMode
                            && !GameHub.getInstance().gameScene.guide.isGuideActive()) {
                        AimController.bulletManager.spawn(GameRenderer.camera, 200);
                        enemy.setState(1);
                        return;
                    }
                    // Any other kill resumes effects, and in special mode the HUD is flagged for
                    // redraw.
                    GameHub.getInstance().effects.setPaused(false);
                    if (GameHub.getInstance().progress.isSpecialMode) {
                        GameHub.getInstance().gameScene.hud.dirty = true;
                    }
                }
                // Overlay 4 or 6 is triggered at the shot's position on every damaging hit, kill
                // or not.
                if (headshot) {
                    GameHub.getInstance().config.overlay.trigger(4, shot.getTransformedCenter());
                } else {
                    GameHub.getInstance().config.overlay.trigger(6, shot.getTransformedCenter());
                }
                if (killed) {
                    toString();
                    // Only kills reach here; state.kills and progress.headshots both grow on
                    // headshot kills only.
                    GameHub.getInstance().progress.addTaskItemUse();
                    if (headshot) {
                        GameHub.getInstance().config.overlay.trigger(7, null);
                        GameHub.getInstance().progress.headshots++;
                        this.state.kills++;
                    } else {
                        GameHub.getInstance().config.overlay.trigger(8, null);
                    }
                    MissionState missionState = this.state;
                    // Kills within 5 seconds of the previous one extend the streak
                    if (System.currentTimeMillis() - missionState.lastHitTime <= 5000L && missionState.streak != 0) {
                        streak = missionState.streak + 1;
                        missionState.streak = streak;
                    }
                    missionState.streak = streak;
                    // Stamped on every kill, so the next kill measures its 5 s window from this
                    // one.
                    missionState.lastHitTime = System.currentTimeMillis();
                    if (missionState.streak > missionState.bestStreak) {
                        missionState.bestStreak = missionState.streak;
                    }
                    // Streak n from 1 to 8 plays effect 11 + n, and streaks above 8 keep playing
                    // 19; 0 cannot occur here since the streak is at least 1.
                    switch (missionState.streak) {
                        case 0:
                            break;
                        case 1:
                            MusicPlayer.playEffect(12);
                            break;
                        case 2:
                            MusicPlayer.playEffect(13);
                            break;
                        case 3:
                            MusicPlayer.playEffect(14);
                            break;
                        case 4:
                            MusicPlayer.playEffect(15);
                            break;
                        case 5:
                            MusicPlayer.playEffect(16);
                            break;
                        case 6:
                            MusicPlayer.playEffect(17);
                            break;
                        case 7:
                            MusicPlayer.playEffect(18);
                            break;
                        case 8:
                            MusicPlayer.playEffect(19);
                            break;
                        default:
                            MusicPlayer.playEffect(19);
                            break;
                    }
                }
            } else if (enemy.state == 1) {
                // The killcam's bullet reaches the last enemy, held idle at 0 health: it dies now
                // and the camera closes in on it.
                enemy.setState(8);
                GameHub.getInstance().cameraController.focusOn(enemy.getBody());
                GameHub.getInstance().effects.setPaused(false);
            }
        }
    }

    /**
     * Called per frame: while phase is 0 to 5 it advances one step and keeps effects paused, and
     * unless the pause dialog is running it draws the banner at slideOffset on every call, even
     * after the animation ends.
     */
    public final void drawMissionTips() {
        if (!PauseDialog.getInstance().isRunning()) {
            if (this.phase <= 5) {
                GameHub.getInstance().effects.setPaused(true);
                switch (this.phase) {
                    case 0:
                        // The first call snaps the banner to -800, and the next one starts the
                        // slide-in.
                        if (this.slideOffset != -800.0f) {
                            this.slideOffset = -800.0f;
                            break;
                        } else {
                            this.phase++;
                            break;
                        }
                    case 1:
                        // From -800, 29 steps of 30 reach 70, overshooting 50 before phase 2 eases
                        // it back.
                        this.slideOffset += 30.0f;
                        if (this.slideOffset >= 50.0f) {
                            this.phase++;
                            break;
                        }
                        break;
                    case 2:
                        // 70 drops by 15 to -5 after 5 steps, then the timer is marked under the
                        // key case 3 reads.
                        this.slideOffset -= 15.0f;
                        if (this.slideOffset < 0.0f) {
                            this.phase++;
                            GameHub.getInstance().gameScene.timer.mark("阅读时间");
                            break;
                        }
                        break;
                    case 3:
                        // Holds the banner still for just over 1.5 s of that timer.
                        if (GameHub.getInstance().gameScene.timer.getElapsed("阅读时间") > 1500) {
                            this.phase++;
                            break;
                        }
                        break;
                    case 4:
                        // -5 reaches -65 in 4 steps, since -50 itself is not below -50.
                        this.slideOffset -= 15.0f;
                        if (this.slideOffset < -50.0f) {
                            this.phase++;
                            break;
                        }
                        break;
                    case 5:
                        // -65 passes 800 after 29 steps, at 805; effects then resume and phase 6
                        // ends the animation.
                        this.slideOffset += 30.0f;
                        if (this.slideOffset > 800.0f) {
                            this.phase++;
                            GameHub.getInstance().effects.setPaused(false);
                            break;
                        }
                        break;
                }
            }
            String str = GameHub.getInstance().progress.getStageDescription();
            // Outside ranking mode only the text after the last full-width comma is shown; ranking
            // mode keeps the whole description.
            String[] split = str.split("，");
            if (!GameHub.getInstance().progress.rankingMode) {
                str = split[split.length - 1];
            }
            // Drops the final character; the string must be non-empty or substring throws.
            String substring = str.substring(0, str.length() - 1);
            SpriteDrawer.drawSized(GameRenderer.frameBuffer, "MissonTips", (int) this.slideOffset, 150, 800, 64, 255);
            // Centres the text on the 800-wide sprite at 24 px per character: 10 characters at
            // offset 0 start at 400 - 120 = 280.
            TextLayer.drawText(substring, (((int) this.slideOffset) + 400) - ((substring.length() * 24) / 2), 183, 24, 1000);
            // The title is centred the same way at 22 px per character, above the task line.
            TextLayer.drawText("本关任务", ((int) this.slideOffset) + 400 - (("本关任务".length() * 22) / 2), 152, 22, 1000);
        }
    }
}
