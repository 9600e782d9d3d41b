/*
 * Runs a numbered, two-phase tutorial as a state machine on the field step: steps 99 to 105 cover
 * a tap, aim and fire sequence, and steps 200 to 220 introduce items 3, 2 and 4 in turn before
 * saving 20000 as the finished value. update draws the overlay for the current step and advances
 * steps that wait on game state, such as aim progress dropping to zero or a HUD flag. handleTouch
 * advances steps that wait on a tap, usually only once a named timer, which update marks while
 * that step's panel is shown, is past 500 ms. loadState reads the saved step from menu key 107,
 * maps it to the start of a phase and loads the overlay textures; it is the only place
 * hintAnimation is built, so it must run before steps 102 and 103. canOpenFeature and canUseSlot
 * gate items by step, and isGuideActive gates both update and handleTouch.
 */
package com.jallatro.core;

import android.util.Log;

import com.jallatro.aim.AimNewGuide;
import com.jallatro.app.GameHub;
import com.jallatro.app.GameRenderer;
import com.jallatro.event.PlayerState;
import com.jallatro.texture.TextureLoader;
import com.jallatro.tools.GameConfig;
import com.jallatro.tools.SpriteDrawer;

/**
 * Drives the step-by-step in-game tutorial. The current step is persisted under save key 107.
 */
public final class GuideController {
    /**
     * Sprite names that loadState loads from InGame/<name>.png; the overlay sprites drawn by name
     * in this class come from this list, except "grey" and the item icons from
     * PlayerState.getItemName.
     */
    private static String[] imageNames = {
        "tips_0", "tips_1", "tips_2", "tips_3", "Aim", "Cir",
        "GirlTips", "GirlTips0", "GirlTips1", "GirlTips200", "GirlTips210",
        "GirlTips220", "GirlTips230", "GirlTips240", "GirlTips250",
        "guide_2_1", "guide_2_2", "guide_2_3",
        "guide_hand1", "guide_hand2", "guide_hand3"
    };
    /**
     * Current tutorial step: 0 when nothing is saved, 99 to 105 in the first phase, 200 to 221 in
     * the second, and 20000 once finished; isGuideDone treats any saved value above 300 as done.
     */
    public int step = 0;
    /**
     * Frame counter shared by update and drawPulse; (tick / 10) % 3 picks one of three pulse
     * frames, so each frame lasts 10 increments, e.g. tick 25 gives 2 and draws guide_2_1.
     */
    int tick = 0;
    final int interval = 30;
    /**
     * Created only by loadState when the game scene is ready; steps 102 and 103 of both update and
     * handleTouch call it, so it must already exist when they run.
     */
    private Crosshair hintAnimation = null;
    /**
     * Set when a step-102 touch lands on the move control; it switches update's step-102 animation
     * from the sliding hand to the scaling hand, and only loadState clears it.
     */
    private boolean touchHit = false;
    /**
     * Set by handleTouch and reset at the start of every update call.
     */
    private boolean touched = false;
    /**
     * Set only by enableHand; steps 202, 209 and 216 draw the pulse and the item icon while it is
     * true, and clear it when that step completes.
     */
    private boolean handVisible = false;

    /**
     * Draws the grey backdrop, advances tick, then draws one pulse frame shifted by (0,0), (6,6)
     * or (15,15) from (x, y); e.g. drawPulse(574, 382) with tick 18 before the call gives tick 19,
     * case 1, and guide_2_2 at (580, 388).
     */
    private void drawPulse(int x, int y) {
        // The grey sprite is drawn at the origin with size 800 by 480, under the pulse frame.
        SpriteDrawer.drawSized(GameRenderer.frameBuffer, "grey", 0, 0, 800, 480, 255);
        tick++;
        switch ((tick / 10) % 3) {
            case 0:
                SpriteDrawer.drawSized(GameRenderer.frameBuffer, "guide_2_3", x, y, 0, 0, 255);
                break;
            case 1:
                SpriteDrawer.drawSized(GameRenderer.frameBuffer, "guide_2_2", x + 6, y + 6, 0, 0, 255);
                break;
            case 2:
                SpriteDrawer.drawSized(GameRenderer.frameBuffer, "guide_2_1", x + 15, y + 15, 0, 0, 255);
                break;
        }
    }

    /**
     * Reads the saved step under key 107, defaulting to 0, which gives false; values such as
     * 20000, written at step 220 or by loadState, give true.
     */
    public static boolean isGuideDone() {
        return GameHub.getInstance().menu.getInt(107, 0) > 300;
    }

    /**
     * Returns 100 when the guide is inactive, 6 when a step-102 touch hits the move control, 0 at
     * steps 105, 204, 206, 211, 213, 217 and 220, and -1 otherwise; coordinates are compared
     * against boxes scaled by GameConfig.scaleX and scaleY.
     */
    public final int handleTouch(float x, float y) {
        touched = true;
        if (!isGuideActive()) {
            return 100;
        }

        // Steps with no case here, such as 205, 207, 212 and 221, are driven only by update and
        // fall through to -1.
        switch (step) {
            case 99:
                // Step 99 moves to 101 on a tap once the NewGuide100 timer, which update marks
                // while showing step 99, reads more than 500 ms.
                if (GameHub.getInstance().gameScene.timer.getElapsed("NewGuide100") > 500L) {
                    step = 101;
                    break;
                }
                break;

            case 100:
                // Step 100 needs more than 5000 ms on the timer named here; update also moves 100
                // to 99 on its first active call.
                if (GameHub.getInstance().gameScene.timer.getElapsed("下一步") > 5000L) {
                    step = 99;
                    break;
                }
                break;

            case 101:
                // The hit box is x 190..298 and y 310..418, scaled on x by GameConfig.scaleX
                // and on y by GameConfig.scaleY. With both at 1.0, a touch at (240, 360)
                // advances the step.
                if (190.0f * GameConfig.scaleX < x && x < 298.0f * GameConfig.scaleX
                        && 310.0f * GameConfig.scaleY < y && y < 418.0f * GameConfig.scaleY) {
                    // Moves to 102, then resets the aim controller and starts an aim at the touch
                    // point, in that order.
                    step++;
                    GameHub.getInstance().gameScene.aimController.reset();
                    GameHub.getInstance().gameScene.aimController.beginAim(x, y);
                    break;
                }
                break;

            case 102:
                // Every step-102 touch unpauses effects, whichever control it hits.
                GameHub.getInstance().effects.setPaused(false);
                // The move control is tested first, so a touch inside both areas returns 6 and
                // never advances; hintAnimation is not activated on that path.
                if (GameHub.getInstance().gameScene.hud.hudLayers.moveUi.hitTest(x, y)) {
                    touchHit = true;
                    return 6;
                }
                // A touch on the fire control moves to 103.
                if (GameHub.getInstance().gameScene.hud.hudLayers.fireUi.hitTest(x, y)) {
                    step++;
                }
                // Reached for any step-102 touch that missed the move control, including the one
                // that advanced to 103.
                hintAnimation.setActive(true);
                break;

            case 103:
                // The step advances to 104 only if the aim controller no longer reports aiming
                // after endAim; otherwise the next touch retries.
                hintAnimation.setActive(false);
                GameHub.getInstance().gameScene.aimController.endAim();
                if (!GameHub.getInstance().gameScene.aimController.isAiming()) {
                    step++;
                    break;
                }
                break;

            case 104:
                // After 500 ms the touch spawns three guide units with (10000, 1), but only when
                // the current aim is the guide variant; the step moves to 105 and effects unpause
                // either way.
                if (GameHub.getInstance().gameScene.timer.getElapsed("NewGuide104") > 500L) {
                    if (GameHub.getInstance().gameScene.aimManager.currentAim.toString() == "AimNewGuide") {
                        AimNewGuide controller = (AimNewGuide) GameHub.getInstance().gameScene.aimManager.currentAim;
                        controller.spawnGuideUnit(10000, 1);
                        controller.spawnGuideUnit(10000, 1);
                        controller.spawnGuideUnit(10000, 1);
                    }
                    step++;
                    GameHub.getInstance().effects.setPaused(false);
                    break;
                }
                break;

            // Step 105 ignores touches; update ends the phase from here.
            case 104 + 1:
                return 0;

            case 200:
                // Effects are paused on touch; update moves 200 to 201 once it has spawned the
                // opening units.
                GameHub.getInstance().effects.setPaused(true);
                break;

            case 201:
                // Tops item 3 up to at least 2, one grant at a time, on each step-201 touch,
                // before the timer check.
                while (GameHub.getInstance().progress.getItemCount(3) < 2) {
                    GameHub.getInstance().progress.grantItem(3, 1);
                }
                if (GameHub.getInstance().gameScene.timer.getElapsed("NewGuide201") > 500L) {
                    step++;
                    // Moves to 202, places item 3 at (450, 200) through the HUD and unpauses.
                    GameHub.getInstance().hud.moveItemTo(450.0f, 200.0f, 3);
                    GameHub.getInstance().effects.setPaused(false);
                    break;
                }
                break;

            case 202:
                // The box x 589..665, y 399..475 (scaled) starts at (589, 399), where update draws
                // item 3's icon; a hit only starts the scan, and update advances the step once the
                // scan has finished.
                if (589.0f * GameConfig.scaleX < x && x < 665.0f * GameConfig.scaleX
                        && 399.0f * GameConfig.scaleY < y && y < 475.0f * GameConfig.scaleY) {
                    GameHub.getInstance().hud.startScan();
                }
                break;

            case 203:
                // Steps 203, 210 and 218 share this pattern: a tap after 500 ms on the step's
                // timer advances and unpauses.
                if (GameHub.getInstance().gameScene.timer.getElapsed("NewGuide203") > 500L) {
                    step++;
                    GameHub.getInstance().effects.setPaused(false);
                    break;
                }
                break;

            // While the guide units of steps 204, 206, 211 and 213 are in play, touches return 0
            // and update advances when aim progress reaches zero.
            case 204:
                return 0;

            case 206:
                return 0;

            case 208:
                // Moves to 209, unpauses and places item 2 at (400, 240).
                if (GameHub.getInstance().gameScene.timer.getElapsed("NewGuide208") > 500L) {
                    step++;
                    GameHub.getInstance().effects.setPaused(false);
                    GameHub.getInstance().hud.moveItemTo(400.0f, 240.0f, 2);
                    break;
                }
                break;

            case 209:
                // The box x 497..573, y 399..475 (scaled) begins at item 2's icon position in
                // update; a hit starts the slow effect, and update advances once the HUD reports
                // it pending.
                if (497.0f * GameConfig.scaleX < x && x < 573.0f * GameConfig.scaleX
                        && 399.0f * GameConfig.scaleY < y && y < 475.0f * GameConfig.scaleY) {
                    GameHub.getInstance().hud.startSlow();
                    break;
                }
                break;

            case 210:
                if (GameHub.getInstance().gameScene.timer.getElapsed("NewGuide210") > 500L) {
                    step++;
                    GameHub.getInstance().effects.setPaused(false);
                    break;
                }
                break;

            case 211:
                return 0;

            case 213:
                return 0;

            case 214:
                // Effects are paused; update spawns the step-214 units and moves on.
                GameHub.getInstance().effects.setPaused(true);
                break;

            case 215:
                // Moves to 216 and places item 4 at (400, 240); effects stay paused until a hit on
                // item 4's box.
                if (GameHub.getInstance().gameScene.timer.getElapsed("NewGuide215") > 500L) {
                    step++;
                    GameHub.getInstance().hud.moveItemTo(400.0f, 240.0f, 4);
                    break;
                }
                break;

            case 216:
                // The box x 722..798, y 245..321 (scaled) begins at item 4's icon position in
                // update.
                if (722.0f * GameConfig.scaleX < x && x < 798.0f * GameConfig.scaleX
                        && 245.0f * GameConfig.scaleY < y && y < 321.0f * GameConfig.scaleY) {
                    app.hud.GameHud hud = GameHub.getInstance().hud;
                    // Only when grantItem(4, -1) returns true does the HUD get enabled, the aim
                    // end and the boom playback start; update then waits on hud.enabled and an
                    // idle playback to leave step 216.
                    if (GameHub.getInstance().progress.grantItem(4, -1)) {
                        hud.enabled = true;
                        GameHub.getInstance().gameScene.aimController.endAim();
                        GameHub.getInstance().boomEffects.startPlayback();
                    }
                    // Any hit in the box unpauses effects, whether or not the item was granted.
                    GameHub.getInstance().effects.setPaused(false);
                    break;
                }
                break;

            case 217:
                GameHub.getInstance().effects.setPaused(false);
                return 0;

            case 218:
                if (GameHub.getInstance().gameScene.timer.getElapsed("NewGuide218") > 500L) {
                    step++;
                    GameHub.getInstance().effects.setPaused(false);
                    break;
                }
                break;

            case 219:
                GameHub.getInstance().effects.setPaused(false);
                break;

            case 220:
                return 0;
        }
        // Every step that did not return earlier, including unhandled ones, yields -1.
        return -1;
    }

    /**
     * Called to resume the guide; it rebuilds step from the save, so any progress inside a phase
     * is dropped.
     */
    public final void loadState() {
        touchHit = false;
        // The current step is the default when key 107 is absent.
        step = GameHub.getInstance().menu.getInt(107, step);

        // A fresh player starts at 100, which is saved at once.
        if (step == 0) {
            step = 100;
            GameHub.getInstance().menu.putInt(107, step);
        } else if (step == 5 || step == 101) {
            step = 200;
        }

        // When stageStars[2] is 0 or more, the second phase is skipped and 20000 is saved as
        // finished.
        if (step == 200 && GameHub.getInstance().progress.stageStars[2] >= 0) {
            step = 20000;
            GameHub.getInstance().menu.putInt(107, step);
        }

        // Rounds down to a multiple of 100, so resuming restarts the phase, e.g. 215 becomes 200,
        // 105 becomes 100 and 99 becomes 0.
        step = step / 100 * 100;

        // Textures and hintAnimation are set up only once the game scene is ready; otherwise
        // hintAnimation keeps its earlier value.
        if (GameHub.getInstance().gameScene.isReady()) {
            Log.e("CL", "执行了");
            for (int i = 0; i < imageNames.length; i++) {
                TextureLoader.loadTextureWithMode(imageNames[i], "InGame/" + imageNames[i] + ".png", true);
            }
            hintAnimation = new Crosshair(this);
        }
    }

    /**
     * Restricts features only while level is below 3, the guide is active or step is at most 300,
     * and step is at most 215; then feature 2 opens from 209 and 3 from 202, e.g. at step 205
     * feature 3 is allowed and 2 is not.
     */
    public final boolean canOpenFeature(int feature) {
        boolean allowed = true;
        if (GameHub.getInstance().progress.getLevel() < 3 && (isGuideActive() || step <= 300) && step <= 215) {
            switch (feature) {
                case 2:
                    if (step >= 209) {
                        return allowed;
                    }
                    break;
                case 3:
                    if (step >= 202) {
                        return allowed;
                    }
                    break;
                case 4:
                    // Under the step <= 215 limit this test never passes, so feature 4 stays
                    // closed until step 216 lifts the restriction.
                    if (step >= 216) {
                        return allowed;
                    }
                    break;
            }
            // Reached for features 2 to 4 below their threshold and for every other feature number
            // while the restriction holds.
            allowed = false;
        }
        return allowed;
    }

    /**
     * Rereads key 107 as is, with no remapping or rounding, and returns true unless that value is
     * 0.
     */
    public final boolean refreshStep() {
        step = GameHub.getInstance().menu.getInt(107, step);
        boolean active = step != 0;
        return active;
    }

    /**
     * Under the same level and activity test as canOpenFeature, blocks all slots at steps 203, 210
     * and 218, allows all above 218, and below 218 opens each slot by step, e.g. step 211 allows
     * slots 2 and 3 but not 4.
     */
    public final boolean canUseSlot(int slot) {
        boolean allowed = true;
        if (GameHub.getInstance().progress.getLevel() < 3 && (isGuideActive() || step <= 300)) {
            if (step != 203 && step != 210 && step != 218) {
                if (step < 218) {
                    switch (slot) {
                        case 2:
                            // Slot 2 is open from 210 except at 215 and 216; the 202 test never
                            // matters once step is at least 210.
                            if (step != 202 && step >= 210 && step != 215 && step != 216) {
                                return allowed;
                            }
                            break;
                        case 3:
                            // Slot 3 is open from 203 except at 208, 209, 215 and 216.
                            if (step >= 203 && step != 209 && step != 208 && step != 215 && step != 216) {
                                return allowed;
                            }
                            break;
                        case 4:
                            // With step below 218 here, slot 4 opens only at 217.
                            if (step != 202 && step != 209 && step >= 217) {
                                return allowed;
                            }
                            break;
                    }
                    allowed = false;
                }
            } else {
                allowed = false;
            }
        }
        return allowed;
    }

    /**
     * progress.finished is tested twice; menu key 81 defaults to true; the last test keeps the
     * step within one hundred of level times 100, e.g. level 2 with step 215 gives 15 and passes,
     * while step 20000 fails.
     */
    public final boolean isGuideActive() {
        return !GameHub.getInstance().progress.finished
                && GameHub.getInstance().menu.getBoolean(81, true)
                && !GameHub.getInstance().pathPoints.paused
                && !GameHub.getInstance().progress.finished
                && !GameHub.getInstance().progress.dialogOpen
                && GameHub.getInstance().progress.getCurrentTier() <= 1
                && step - GameHub.getInstance().progress.getLevel() * 100 < 100;
    }

    /**
     * Runs the per-call logic for the current step: drawing its overlay and advancing it when its
     * game condition is met.
     */
    public final void update() {
        touched = false;
        if (touched) {
            Log.e("touch", "触发点击事件……………………22222222");
        }
        if (!isGuideActive()) {
            return;
        }

        // Key 106 is set to 0 on every active call.
        GameHub.getInstance().menu.putInt(106, 0);

        switch (step) {
            // At step 99 effects pause once aim progress is above zero and the NewGuide1000
            // interval check of 100 ms passes; the panel is drawn and the timer that handleTouch
            // reads is marked.
            case 99:
                tick++;
                if (GameHub.getInstance().gameScene.aimManager.currentAim.getProgress() > 0 && GameHub.getInstance().gameScene.timer.checkInterval("NewGuide1000", 100L)) {
                    GameHub.getInstance().effects.setPaused(true);
                }
                SpriteDrawer.drawSized(GameRenderer.frameBuffer, "GirlTips", 225, 165, 0, 0, 255);
                SpriteDrawer.drawSized(GameRenderer.frameBuffer, "GirlTips0", 355, 240, 0, 0, 255);
                GameHub.getInstance().gameScene.timer.mark("NewGuide100");
                break;

            case 100:
                // Step 100 only moves to 99; nothing is drawn on this call.
                step = 99;
                break;

            case 101:
                // Draws the same three-frame pulse as drawPulse(180, 300) but without the grey
                // backdrop, plus the hint panel and hand over the step-101 touch box.
                tick++;
                switch ((tick / 10) % 3) {
                    case 0:
                        SpriteDrawer.drawSized(GameRenderer.frameBuffer, "guide_2_3", 180, 300, 0, 0, 255);
                        break;
                    case 1:
                        SpriteDrawer.drawSized(GameRenderer.frameBuffer, "guide_2_2", 186, 306, 0, 0, 255);
                        break;
                    case 2:
                        SpriteDrawer.drawSized(GameRenderer.frameBuffer, "guide_2_1", 195, 315, 0, 0, 255);
                        break;
                }
                SpriteDrawer.drawSized(GameRenderer.frameBuffer, "tips_0", 180, 200, 0, 0, 255);
                SpriteDrawer.drawSized(GameRenderer.frameBuffer, "guide_hand1", 210, 340, 0, 0, 255);
                break;

            case 102:
                tick++;
                // Before a move-control touch the hand slides to (60 + t % 50 * 2, 380 - t % 50),
                // e.g. tick 30 gives (120, 350); after it the hand stays at (60, 380) and the
                // scaled hand grows from 1.0 to 1.48 every 25 ticks, e.g. tick 20 gives 1.4.
                int handTick = tick;
                int pulseTick = tick;
                if (touchHit) {
                    handTick = 0;
                } else {
                    pulseTick = 0;
                }
                SpriteDrawer.drawSized(GameRenderer.frameBuffer, "tips_1", 10, 200, 0, 0, 255);
                SpriteDrawer.drawSized(GameRenderer.frameBuffer, "guide_hand1", 60 + handTick % 50 * 2, 380 - handTick % 50, 0, 0, 255);
                SpriteDrawer.drawSized(GameRenderer.frameBuffer, "tips_2", 625, 250, 0, 0, 255);
                SpriteDrawer.drawScaled(GameRenderer.frameBuffer, "guide_hand1", 1.0f + ((float)(pulseTick % 25)) / 50.0f);
                // The hint is reactivated and updated on every step-102 call.
                hintAnimation.setActive(true);
                hintAnimation.update();
                break;

            case 103:
                // tick is advanced twice at step 103, so its pulse frame changes every 5 calls
                // instead of 10.
                tick++;
                hintAnimation.setActive(false);
                tick++;
                SpriteDrawer.drawSized(GameRenderer.frameBuffer, "tips_3", 515, 220, 0, 0, 255);
                switch ((tick / 10) % 3) {
                    case 0:
                        SpriteDrawer.drawSized(GameRenderer.frameBuffer, "guide_2_3", 670, 120, 0, 0, 255);
                        break;
                    case 1:
                        SpriteDrawer.drawSized(GameRenderer.frameBuffer, "guide_2_2", 676, 126, 0, 0, 255);
                        break;
                    case 2:
                        SpriteDrawer.drawSized(GameRenderer.frameBuffer, "guide_2_1", 685, 135, 0, 0, 255);
                        break;
                }
                SpriteDrawer.drawSized(GameRenderer.frameBuffer, "guide_hand3", 660, 175, 0, 0, 255);
                break;

            case 104:
                // Effects pause while aim progress is 0 or less; the mark feeds handleTouch's 500
                // ms check.
                if (GameHub.getInstance().gameScene.aimManager.currentAim.getProgress() <= 0) {
                    GameHub.getInstance().effects.setPaused(true);
                }
                SpriteDrawer.drawSized(GameRenderer.frameBuffer, "GirlTips", 225, 165, 0, 0, 255);
                SpriteDrawer.drawSized(GameRenderer.frameBuffer, "GirlTips1", 355, 240, 0, 0, 255);
                GameHub.getInstance().gameScene.timer.mark("NewGuide104");
                break;

            case 104 + 1:
                // Progress of exactly 1 sets result 1; progress of 0 or less saves 200 and
                // advances the stage, while step itself stays 105 until loadState maps 200.
                if (GameHub.getInstance().gameScene.aimManager.currentAim.getProgress() == 1) {
                    GameHub.getInstance().progress.result = 1;
                }
                if (GameHub.getInstance().gameScene.aimManager.currentAim.getProgress() <= 0) {
                    GameHub.getInstance().menu.putInt(107, 200);
                    PlayerState.advanceStage();
                }
                break;

            case 200:
                // Spawns three units and moves to 201 only when the current aim is the guide
                // variant; otherwise this step waits.
                if (GameHub.getInstance().gameScene.aimManager.currentAim.toString() == "AimNewGuide") {
                    AimNewGuide guide = (AimNewGuide) GameHub.getInstance().gameScene.aimManager.currentAim;
                    guide.spawnGuideUnit(10000, 0);
                    guide.spawnGuideUnit(10001, -1);
                    guide.spawnGuideUnit(10001, -1);
                    step++;
                    break;
                }
                break;

            case 201:
                // Effects are paused on every step-201 call, and the timer handleTouch reads is
                // marked.
                GameHub.getInstance().effects.setPaused(true);
                SpriteDrawer.drawSized(GameRenderer.frameBuffer, "GirlTips", 234, 96, 0, 0, 255);
                SpriteDrawer.drawSized(GameRenderer.frameBuffer, "GirlTips200", 341, 163, 0, 0, 255);
                GameHub.getInstance().gameScene.timer.mark("NewGuide201");
                break;

            case 202:
                // Once a scan is pending and the HUD has stopped scanning, the flag is cleared and
                // the step advances with effects paused; while scanning, nothing is drawn.
                if (GameHub.getInstance().hud.isScanPending()) {
                    if (!GameHub.getInstance().hud.scanning) {
                        GameHub.getInstance().hud.clearScanPending();
                        step++;
                        handVisible = false;
                        GameHub.getInstance().effects.setPaused(true);
                        break;
                    }
                    break;
                }
                // The pulse and item 3's icon appear only after enableHand.
                if (handVisible) {
                    drawPulse(574, 382);
                    SpriteDrawer.drawSized(GameRenderer.frameBuffer, PlayerState.getItemName(3), 589, 399, 0, 0, 255);
                    break;
                }
                break;

            case 203:
                SpriteDrawer.drawSized(GameRenderer.frameBuffer, "GirlTips", 234, 96, 0, 0, 255);
                SpriteDrawer.drawSized(GameRenderer.frameBuffer, "GirlTips210", 341, 163, 0, 0, 255);
                GameHub.getInstance().gameScene.timer.mark("NewGuide203");
                break;

            case 204:
                // Steps 204, 206, 211 and 213 wait for aim progress of 0 or less, then end the aim
                // and advance.
                if (GameHub.getInstance().gameScene.aimManager.currentAim.getProgress() <= 0) {
                    GameHub.getInstance().gameScene.aimController.endAim();
                    step++;
                    break;
                }
                break;

            case 205:
                if (GameHub.getInstance().gameScene.aimManager.currentAim.toString() == "AimNewGuide") {
                    AimNewGuide guide = (AimNewGuide) GameHub.getInstance().gameScene.aimManager.currentAim;
                    guide.spawnGuideUnit(10007, 0);
                    step++;
                    break;
                }
                break;

            case 206:
                if (GameHub.getInstance().gameScene.aimManager.currentAim.getProgress() <= 0) {
                    GameHub.getInstance().gameScene.aimController.endAim();
                    step++;
                    break;
                }
                break;

            case 207:
                if (GameHub.getInstance().gameScene.aimManager.currentAim.toString() == "AimNewGuide") {
                    // Spawns two units and tops item 2 up to 2 before moving to 208.
                    AimNewGuide guide = (AimNewGuide) GameHub.getInstance().gameScene.aimManager.currentAim;
                    guide.spawnGuideUnit(10007, 0);
                    guide.spawnGuideUnit(10007, 1);
                    while (GameHub.getInstance().progress.getItemCount(2) < 2) {
                        GameHub.getInstance().progress.grantItem(2, 1);
                    }
                    step++;
                    break;
                }
                break;

            case 208:
                // Effects pause when the NewGuide207 interval check of 100 ms passes.
                if (GameHub.getInstance().gameScene.timer.checkInterval("NewGuide207", 100L)) {
                    GameHub.getInstance().effects.setPaused(true);
                }
                SpriteDrawer.drawSized(GameRenderer.frameBuffer, "GirlTips", 234, 96, 0, 0, 255);
                SpriteDrawer.drawSized(GameRenderer.frameBuffer, "GirlTips220", 338, 163, 0, 0, 255);
                GameHub.getInstance().gameScene.timer.mark("NewGuide208");
                break;

            case 209:
                // The pulse is drawn before the pending check, so it also shows on the call that
                // advances.
                if (handVisible) {
                    drawPulse(484, 382);
                    SpriteDrawer.drawSized(GameRenderer.frameBuffer, PlayerState.getItemName(2), 497, 399, 0, 0, 255);
                }
                if (GameHub.getInstance().hud.isSlowPending()) {
                    handVisible = false;
                    GameHub.getInstance().effects.setPaused(true);
                    GameHub.getInstance().hud.clearSlowPending();
                    step++;
                    break;
                }
                break;

            case 210:
                SpriteDrawer.drawSized(GameRenderer.frameBuffer, "GirlTips", 234, 96, 0, 0, 255);
                SpriteDrawer.drawSized(GameRenderer.frameBuffer, "GirlTips230", 322, 163, 0, 0, 255);
                GameHub.getInstance().gameScene.timer.mark("NewGuide210");
                break;

            case 211:
                if (GameHub.getInstance().gameScene.aimManager.currentAim.getProgress() <= 0) {
                    GameHub.getInstance().gameScene.aimController.endAim();
                    step++;
                    break;
                }
                break;

            case 212:
                if (GameHub.getInstance().gameScene.aimManager.currentAim.toString() == "AimNewGuide") {
                    AimNewGuide guide = (AimNewGuide) GameHub.getInstance().gameScene.aimManager.currentAim;
                    guide.spawnGuideUnit(10005, 0);
                    step++;
                    break;
                }
                break;

            case 213:
                if (GameHub.getInstance().gameScene.aimManager.currentAim.getProgress() <= 0) {
                    GameHub.getInstance().gameScene.aimController.endAim();
                    step++;
                    break;
                }
                break;

            case 214:
                // Spawns seven units, tops item 4 up to 2, moves to 215 and unpauses.
                if (GameHub.getInstance().gameScene.aimManager.currentAim.toString() == "AimNewGuide") {
                    AimNewGuide guide = (AimNewGuide) GameHub.getInstance().gameScene.aimManager.currentAim;
                    guide.spawnGuideUnit(10005, 0);
                    guide.spawnGuideUnit(10003, -1);
                    guide.spawnGuideUnit(10003, -1);
                    guide.spawnGuideUnit(10001, -1);
                    guide.spawnGuideUnit(10001, -1);
                    guide.spawnGuideUnit(10000, -1);
                    guide.spawnGuideUnit(10000, -1);
                    while (GameHub.getInstance().progress.getItemCount(4) < 2) {
                        GameHub.getInstance().progress.grantItem(4, 1);
                    }
                    step++;
                    GameHub.getInstance().effects.setPaused(false);
                    break;
                }
                break;

            case 215:
                GameHub.getInstance().effects.setPaused(true);
                SpriteDrawer.drawSized(GameRenderer.frameBuffer, "GirlTips", 234, 96, 0, 0, 255);
                SpriteDrawer.drawSized(GameRenderer.frameBuffer, "GirlTips240", 330, 163, 0, 0, 255);
                GameHub.getInstance().gameScene.timer.mark("NewGuide215");
                break;

            case 216:
                // hud.enabled is set by handleTouch after item 4 is used; the step ends once the
                // boom playback is idle, clearing the flag and unpausing.
                if (GameHub.getInstance().hud.enabled) {
                    if (GameHub.getInstance().boomEffects.isIdle()) {
                        handVisible = false;
                        GameHub.getInstance().effects.setPaused(false);
                        GameHub.getInstance().hud.enabled = false;
                        step++;
                        break;
                    }
                    break;
                }
                if (handVisible) {
                    drawPulse(705, 227);
                    SpriteDrawer.drawSized(GameRenderer.frameBuffer, PlayerState.getItemName(4), 722, 245, 0, 0, 255);
                    break;
                }
                break;

            case 217:
                // Pauses effects and ends the aim once progress reaches 0 or less.
                if (GameHub.getInstance().gameScene.aimManager.currentAim.getProgress() <= 0) {
                    GameHub.getInstance().effects.setPaused(true);
                    GameHub.getInstance().gameScene.aimController.endAim();
                    step++;
                    break;
                }
                break;

            case 218:
                SpriteDrawer.drawSized(GameRenderer.frameBuffer, "GirlTips", 234, 96, 0, 0, 255);
                SpriteDrawer.drawSized(GameRenderer.frameBuffer, "GirlTips250", 335, 163, 0, 0, 255);
                GameHub.getInstance().gameScene.timer.mark("NewGuide218");
                break;

            case 219:
                // Effects unpause on each call; when the guide aim's progress is 0 or less, one
                // last unit is spawned, result is set to 1 and the step moves to 220.
                GameHub.getInstance().effects.setPaused(false);
                if (GameHub.getInstance().gameScene.aimManager.currentAim.toString() == "AimNewGuide") {
                    AimNewGuide guide = (AimNewGuide) GameHub.getInstance().gameScene.aimManager.currentAim;
                    if (guide.getProgress() <= 0) {
                        guide.spawnGuideUnit(10000, 2);
                        step++;
                        GameHub.getInstance().progress.result = 1;
                        break;
                    }
                    break;
                }
                break;

            case 220:
                // Ends the aim, advances the stage and saves 20000, which makes isGuideDone true;
                // step 221 has no case, so update does nothing further.
                if (GameHub.getInstance().gameScene.aimManager.currentAim.getProgress() <= 0) {
                    GameHub.getInstance().gameScene.aimController.endAim();
                    PlayerState.advanceStage();
                    GameHub.getInstance().menu.putInt(107, 20000);
                    step++;
                    break;
                }
                break;
        }

        if (touched) {
            Log.e("touch", "触发点击事件……………………3333333333");
        }
    }

    /**
     * Makes steps 202, 209 and 216 draw their pulse and item icon until that step completes.
     */
    public final void enableHand() {
        handVisible = true;
    }
}
