/*
 * Runs a four-target shooting range. onUpdate rebuilds the four BaZiTarget objects with growing
 * swing range and speed and resets phase4. Each onStart call shows only the target for the current
 * phase, slides moving targets sideways, tips hit ones over and advances the phase when a fall
 * ends. onEnd draws the total score, the remaining bullet icons and the score of each finished
 * target. phase4 is shared with Bullet and TargetCollisionListener, which use advancePhase after a
 * miss. Methods that index targets 0 to 3 need onUpdate to have filled the list first.
 */
package com.jallatro.daba;

import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;
import com.jallatro.aim.StageMission;
import com.jallatro.app.GameHub;
import com.jallatro.app.GameRenderer;
import com.jallatro.core.GameScene;
import com.jallatro.sound.MusicPlayer;
import com.jallatro.text.TextLayer;
import com.jallatro.tools.SpriteDrawer;
import com.jallatro.ui.dialog.TargetAwardDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

public final class AimBaChangStage extends StageMission {
    /** 当前靶位（0-3），4 表示全部打完 */
    public int phase4 = 0;

    /**
     * BaZiTarget objects in path-index order 0 to 3, cast on every read; Bullet and
     * TargetCollisionListener also iterate this list.
     */
    public ArrayList targets = null;

    private int counts[] = new int[5];

    public AimBaChangStage() {

        targets = new ArrayList();
    }

    /**
     * Does the per-call work: visibility for the current phase, the final tally at phase 4, then
     * movement and falling for every target.
     */
    @Override
    public void onStart() {

        // Exactly one target is visible per phase, so only the current target is shown to the
        // player.
        switch (phase4) {
        case 0:
            ((BaZiTarget) targets.get(0)).getModel().setVisibility(true);
            ((BaZiTarget) targets.get(1)).getModel().setVisibility(false);
            ((BaZiTarget) targets.get(2)).getModel().setVisibility(false);
            ((BaZiTarget) targets.get(3)).getModel().setVisibility(false);
            break;
        case 1:
            ((BaZiTarget) targets.get(0)).getModel().setVisibility(false);
            ((BaZiTarget) targets.get(1)).getModel().setVisibility(true);
            ((BaZiTarget) targets.get(2)).getModel().setVisibility(false);
            ((BaZiTarget) targets.get(3)).getModel().setVisibility(false);
            break;
        case 2:
            ((BaZiTarget) targets.get(0)).getModel().setVisibility(false);
            ((BaZiTarget) targets.get(1)).getModel().setVisibility(false);
            ((BaZiTarget) targets.get(2)).getModel().setVisibility(true);
            ((BaZiTarget) targets.get(3)).getModel().setVisibility(false);
            break;
        case 3:
            ((BaZiTarget) targets.get(0)).getModel().setVisibility(false);
            ((BaZiTarget) targets.get(1)).getModel().setVisibility(false);
            ((BaZiTarget) targets.get(2)).getModel().setVisibility(false);
            ((BaZiTarget) targets.get(3)).getModel().setVisibility(true);
            break;
        // All four shots are done. Each score is truncated before summing, e.g. 9.6, 8.2, 4.0 and
        // 7.5 give 9 + 8 + 4 + 7 = 28, and that total selects the award in the dialog.
        case 4:
        	int total = (int) ((BaZiTarget) this.targets.get(0)).score + (int) ((BaZiTarget) this.targets.get(1)).score + (int) ((BaZiTarget) this.targets.get(2)).score;
        	total += (int) ((BaZiTarget) this.targets.get(3)).score;
            GameHub.getInstance().gameScene.aimController.endAim();
            TargetAwardDialog.getInstance().selectTarget(total);
            TargetAwardDialog.getInstance().start();
            GameHub.getInstance().effects.setPaused(true);
            break;
        default:
            break;
        }

        // Time left is pinned to 20 on every call, overriding the large value set in onUpdate.
        GameHub.getInstance().progress.timeLeft = 20;
        for (Iterator it = this.targets.iterator(); it.hasNext();) {
            BaZiTarget target = (BaZiTarget) it.next();
            // Targets without a model are skipped so the casts and transforms below do not fail.
            if (target.getModel() == null) {

                continue;
            }
            // The target is turned to face the camera first, so its own X axis runs sideways
            // across the player's view.
            if (target.moving) {

                // 移动代码
                GameScene.faceTarget(target.model, GameRenderer.camera.getPosition());

                float prev = target.offset;
                // The offset grows by speed on each call; speed's sign gives the direction.
                target.offset += target.speed;

                Random r = new Random();
                // The translation is rebuilt from the base position plus offset along the model's
                // X axis, so the offsets do not pile up from call to call.
                target.model.clearTranslation();
                target.model.translate(target.position.x, target.position.y,
                        target.position.z);
                SimpleVector dax = target.model.getXAxis();
                dax.scalarMul(target.offset);
                target.model.translate(dax);

                // Bounce at the ends: with range 50 and speed 0.8, an offset of 49.6 becomes 50.4,
                // is clamped to 50 and speed becomes -0.8.
                if (target.offset > target.range) {
                    target.offset = target.range;
                    target.speed = -target.speed;
                } else if (target.offset < -target.range) {
                    target.offset = -target.range;
                    target.speed = -target.speed;
                }
            }
            if (target.falling) {
                // A fall ends once the accumulated angle reaches PI/2. With fallSpeed 0.05 that
                // takes 32 rotation steps (1.6 rad), and the check passes on the next call.
                if (target.fallAngle >= Math.PI / 2) {
                    target.fallSpeed = 0f;
                    target.falling = false;
                    target.fallAngle = 0f;
                    ((AimBaChangStage) GameHub.getInstance().gameScene.aimManager.currentAim).advancePhase();
                    target.moving = true;
                    // Before the next round the fallen target gets a new random base position and
                    // resumes swinging.
                    target.pickPosition();
                    GameHub.getInstance().gameScene.aimController.endAim();
                } else {
                    // The pivot is 20 units from the center along Y, so the target swings around
                    // an edge rather than spinning about its middle.
                    target.model
                            .setRotationPivot(new SimpleVector(target.model
                                    .getCenter().x, target.model.getCenter().y
                                    + 20, target.model.getCenter().z));
                    target.model
                            .rotateAxis(target.model.getXAxis(), target.fallSpeed);
                    target.fallAngle += target.fallSpeed;
                }
            }

        }
    }

    @Override
    public void onUpdate() {
        // Rebuilds the range from scratch: the phase goes back to the first target and old entries
        // are dropped before four new targets are added.
        phase4 = 0;
        targets.clear();

        float y = -20 - 80;
        float x = -50;
        float z = 1.8950043f;
        SimpleVector p1 = new SimpleVector(x, y, z);
        // r is the swing range and s the per-call speed. They rise from 50/0.8 for path 0 to
        // 90/2.5 for path 3.
        float r = 50f;
        float s = 0.8f;
        BaZiTarget t1 = new BaZiTarget(this, r, s, 0);
        // Only the first target starts visible; the BaZiTarget constructor hides each model.
        t1.getModel().setVisibility(true);
        targets.add(t1);

        y = -20 - 40;
        x = -50;
        z = 111.89801f;
        p1 = new SimpleVector(x, y, z);
        r = 50f;
        s = 1.2f;
        t1 = new BaZiTarget(this, r, s, 1);
        targets.add(t1);

        y = -20 - 40;
        x = -50;
        z = 232.163f;
        p1 = new SimpleVector(x, y, z);
        r = 70f;
        s = 2f;
        t1 = new BaZiTarget(this, r, s, 2);
        targets.add(t1);

        y = -20 - 40;
        x = -50;
        z = 342.96198f;
        p1 = new SimpleVector(x, y, z);
        r = 90f;
        s = 2.5f;
        t1 = new BaZiTarget(this, r, s, 3);
        targets.add(t1);

        // A very large time left; the first onStart call replaces it with 20.
        GameHub.getInstance().progress.timeLeft = 999999;
        MusicPlayer.playMusic("bg2.ogg");
    }

    @Override
    public void onCollide(Object3D _source, Object3D _target) {
    }



    @Override
    public void onEnd() {

        // The miss message shows while the timer restarted by advancePhase is within one second.
        if (GameHub.getInstance().gameScene.timer.isWithinSecond("脱靶提示")) {
            TextLayer.drawText("脱靶了，你的水平跟中国男足有一拼！", 250, 120, 20, 5);
        }

        SpriteDrawer.drawSized(GameRenderer.frameBuffer, "LKPoint", 680, 100,
                0, 0, 512);
        TextLayer.drawText(GameHub.getInstance().progress.getScore() + "", 750,
                114, 18, 8);
        // The cases fall through, so phase p draws icons for slots p to 3, the shots still left.
        // Phase 1 draws three icons at y 169, 199 and 229; phase 4 draws none.
        switch (phase4) {
        case 0:
            SpriteDrawer.drawSized(GameRenderer.frameBuffer, "DaBaBullet",
                    750, 142, 0, 0, 512);

        case 1:
            SpriteDrawer.drawSized(GameRenderer.frameBuffer, "DaBaBullet",
                    750, 169, 0, 0, 512);

        case 2:
            SpriteDrawer.drawSized(GameRenderer.frameBuffer, "DaBaBullet",
                    750, 199, 0, 0, 512);

        case 3:
            SpriteDrawer.drawSized(GameRenderer.frameBuffer, "DaBaBullet",
                    750, 229, 0, 0, 512);
            break;
        default:
            break;
        }
        // The cases fall through downward, so phase p prints the scores of targets 0 to p-1 on the
        // matching rows. Phase 2 prints targets 1 and 0 at y 169 and 142; phase 0 prints nothing.
        switch (phase4) {
        case 4:
            TextLayer.drawText(
                    (int) ((BaZiTarget) targets.get(3)).score + "", 750,
                    229, 18, 8);
        case 3:
            TextLayer.drawText(
                    (int) ((BaZiTarget) targets.get(2)).score + "", 750,
                    199, 18, 8);
        case 2:
            TextLayer.drawText(
                    (int) ((BaZiTarget) targets.get(1)).score + "", 750,
                    169, 18, 8);
        case 1:
            TextLayer.drawText(
                    (int) ((BaZiTarget) targets.get(0)).score + "", 750,
                    142, 18, 8);

        default:

            break;

        }
    }

    /**
     * Called by Bullet.remove when a shot misses and by onStart when a fall ends. Before moving on
     * it flags a miss on the current target.
     */
    public void advancePhase() {
        for (Iterator it = targets.iterator(); it.hasNext();) {
            BaZiTarget target = (BaZiTarget) it.next();
            // A zero score on the current target restarts the miss-message timer. With phase4 < 3,
            // a miss on the last target never shows the message.
            if (target.pathIndex == phase4 && phase4 < 3
                    && target.score == 0) {
                GameHub.getInstance().gameScene.timer.restartTimer("脱靶提示");
            }
        }
        phase4++;
        // The phase is capped at 4, the value onStart and onEnd treat as all shots done.
        if (phase4 > 3)
            phase4 = 4;
    }



    @Override
    public void setActive(boolean active) {
    }

    @Override
    public void reset() {

    }


    @Override
    public ArrayList getItems() {
        // No items; callers get null.
        return null;
    }


    @Override
    public long[] getTimes() {
        return null;
    }


    @Override
    public void onPause() {
        
    }


    @Override
    public boolean isComplete() {
        // Never reports completion; the end of the range is handled by the phase-4 branch in
        // onStart.
        return false;
    }


    @Override
    public int getProgress() {
        return 0;
    }


    @Override
    public String toString() {
        // Fixed label used when this stage is printed.
        return "AimBaChang";
    }
    /**
     * 重置分数
     */
    public void resetScores() {
        ((BaZiTarget) this.targets.get(0)).score = 0;
        ((BaZiTarget) this.targets.get(1)).score = 0;
        ((BaZiTarget) this.targets.get(2)).score = 0;
        ((BaZiTarget) this.targets.get(3)).score = 0;
        // Only the scores and the phase are reset; target positions, movement and fall state keep
        // their current values.
        this.phase4 = 0;
        
    }
}
