/*
 * Draws the in-game HUD and turns taps on its item buttons into item use. initItems builds the
 * button and icon list that onTouch hit-tests and render draws each frame. onTouch, applyPending
 * and the startScan/startSlow entry points lead to useItem or its effects, which consume or buy an
 * item and start a scan, slow motion or air strike. Fields such as scanning, iceActive and the
 * lagging displayHp/displayArmor values are set there and advanced once per render call, so effect
 * timings count frames rather than milliseconds.
 */
package app.hud;

import android.util.Log;
import android.view.MotionEvent;

import com.threed.jpct.FrameBuffer;
import com.jallatro.aim.AimManager;
import com.jallatro.app.GameHub;
import com.jallatro.app.GameRenderer;
import com.jallatro.core.GameScene;
import com.jallatro.event.PlayerState;
import com.jallatro.floattext.FloatingTextManager;
import com.jallatro.floattext.Rect2;
import com.jallatro.text.TextLayer;
import com.jallatro.tools.GameConfig;
import com.jallatro.tools.SpriteDrawer;

import java.util.ArrayList;
import java.util.Iterator;

public final class GameHud {
    final int mode = 0;
    /**
     * Holds SpriteData entries in the order set by initItems; onTouch acts on the first entry hit,
     * and render draws them in this order.
     */
    ArrayList items = null;
    final int idNone = 0;
    final int idBoost = 1;
    final int idSlow = 2;
    final int idScan = 3;
    int phase = 0;
    long startTime = System.currentTimeMillis();
    long lastTime = System.currentTimeMillis();
    public boolean scanning = false;
    /**
     * Counts completed one-second scan cycles; render ends the scan when it rises above zero.
     */
    int scanStep = 0;
    /**
     * Grows by 20 per unpaused render frame and wraps at 1000, so the scan ends after 50 frames;
     * it also drives the scan overlay's x position.
     */
    int scanTimer = 0;
    boolean iceActive = false;
    /**
     * Counts unpaused frames since slow motion began; it shapes the ice overlay's fade and decides
     * how long the overlay stays drawn.
     */
    int iceTimer = 0;
    /**
     * Alpha of the ice overlay, kept between 2 and 20 by render.
     */
    int iceAlpha = 20;
    int bloodTimer = 0;
    int bloodDir = 0;
    /**
     * Pulses between 0 and 10 while health is low; bloodDir selects rising (0) or falling (1).
     */
    int bloodAlpha = 0;
    /**
     * Shared by the health and armor blink logic in render; even ticks hide the trailing bar
     * segment and odd ticks show it.
     */
    int hurtTick = 0;
    int hurtStep = 0;
    boolean showBlood = true;
    boolean showArm = true;
    /**
     * Health value drawn behind the real bar, which lets damage blink before the bar shrinks to
     * it; armor works the same way through displayArmor.
     */
    int displayHp = 0;
    int displayArmor = 0;
    /**
     * Item id that could not be paid for, kept so applyPending can retry it after a purchase
     * prompt.
     */
    int pendingItem = 0;
    private boolean scanPending = false;
    private boolean slowPending = false;
    public boolean enabled = false;

    public GameHud() {
        this.items = new ArrayList();
    }

    /**
     * Syncing displayHp and displayArmor to current values keeps render from blinking a loss that
     * happened before this reset.
     */
    public final void reset() {
        this.phase = 1;
        this.scanning = false;
        this.scanStep = 0;
        this.scanTimer = 0;
        this.iceActive = false;
        this.bloodTimer = 0;
        this.bloodDir = 0;
        this.bloodAlpha = 0;
        this.pendingItem = 0;
        this.displayHp = (int) GameHub.getInstance().progress.health;
        this.displayArmor = GameHub.getInstance().progress.armorLeft;
        GameHub.getInstance().gameScene.slowMotion.running = false;
    }

    /**
     * Returns true only on an ACTION_DOWN inside an unlocked button while the HUD is visible, no
     * scene is open and the camera controller is idle; every other touch returns false.
     */
    public final boolean onTouch(MotionEvent event) {
        if (GameHub.getInstance().progress.inputLocked) {
            return false;
        } else {
            if (GameScene.helpMode) {
                return false;
            } else {
                Iterator iterator = this.items.iterator();

                while (true) {
                    SpriteData item;
                    boolean hit;
                    // This do-while tests one item per pass; it leaves the loop only when hit is
                    // true, and otherwise moves to the next item or returns false once the list
                    // runs out.
                    do {
                        if (!iterator.hasNext()) {
                            return false;
                        }

                        item = (SpriteData) iterator.next();
                        float touchX = event.getX();
                        float touchY = event.getY();
                        if (GameHub.getInstance().gameScene.guide.canUseSlot(item.itemId) || GameHub.getInstance().progress.unlockedFlag) {
                            // Action 0 is ACTION_DOWN; the continue jumps to the while test, so a
                            // hit leaves the loop and a miss moves on to the next item.
                            if (event.getAction() == 0) {
                                // Item bounds are in design coordinates, scaled to the screen
                                if (touchX > item.x * GameConfig.scaleX && touchX < (item.x + (float) item.width) * GameConfig.scaleX && touchY > item.y * GameConfig.scaleY && touchY < (item.y + (float) item.height) * GameConfig.scaleY) {
                                    item.pressed = true;
                                    hit = item.pressed;
                                } else {
                                    item.pressed = false;
                                    hit = item.pressed;
                                }
                                continue;
                            }

                            // Action 1 is ACTION_UP; it only clears the pressed look, and hit
                            // stays false, so lifting a finger never uses an item.
                            if (event.getAction() == 1) {
                                item.pressed = false;
                            }
                        }

                        hit = false;
                    } while (!hit);

                    int itemId = item.itemId;
                    // Every path of useItem returns true, so a hit that gets this far always
                    // reports the touch as handled.
                    if (!GameHub.getInstance().progress.hudHidden && game.ui.SceneManager.getInstance().size() == 0 && !GameHub.getInstance().cameraController.active) {
                        return this.useItem(itemId);
                    }

                    return false;
                }
            }
        }
    }

    /**
     * Item ids 4, 2 and 3 become buttons with a count label 50 px right of and 7 px above their
     * corner; the two icons use id -1 and zero size, so onTouch ignores them while render draws
     * them without a count.
     */
    public final void initItems() {
        this.items.clear();
        SpriteData airItem;
        (airItem = new SpriteData(PlayerState.getItemName(4), 4, 722.0F, 245.0F, 76.0F, 76.0F)).labelOffsetX = 50.0F;
        airItem.labelOffsetY = -7.0F;
        this.items.add(airItem);

        SpriteData slowItem;
        (slowItem = new SpriteData(PlayerState.getItemName(2), 2, 497.0F, 399.0F, 76.0F, 76.0F)).labelOffsetX = 50.0F;
        slowItem.labelOffsetY = -7.0F;
        this.items.add(slowItem);
        SpriteData scanItem;
        (scanItem = new SpriteData(PlayerState.getItemName(3), 3, 589.0F, 399.0F, 76.0F, 76.0F)).labelOffsetX = 50.0F;
        scanItem.labelOffsetY = -7.0F;
        this.items.add(scanItem);
        SpriteData icon = new SpriteData("Game_Blood", -1, 1.0F, 1.0F, 0.0F, 0.0F);
        this.items.add(icon);
        icon = new SpriteData("Game_Gun", -1, 501.0F, 1.0F, 0.0F, 0.0F);
        this.items.add(icon);
    }

    // Starts the item at the given position and lets it fly back to its home slot
    public final void moveItemTo(float x, float y, int itemId) {
        // Sets each matching item in motion with a per-frame step that render adds 30 times.
        // Example: homeX 722 and x 422 give stepX 10.
        Iterator iterator = this.items.iterator();

        while (iterator.hasNext()) {
            SpriteData item;
            if ((item = (SpriteData) iterator.next()).itemId == itemId) {
                item.moving = true;
                item.moveFrames = 30.0F;
                item.x = x;
                item.y = y;
                item.stepX = (item.homeX - item.x) / item.moveFrames;
                item.stepY = (item.homeY - item.y) / item.moveFrames;
            }
        }

    }

    /**
     * Advances every timed HUD effect by one step and draws overlays, buttons, bars and the ammo
     * count; it must be called once per frame for the timings to hold.
     */
    public final void render() {
        AimManager aimManager = GameHub.getInstance().gameScene.aimManager;
        // With this aim active nothing is drawn and no timer advances.
        if ((aimManager.currentAim != null && aimManager.currentAim.toString().equalsIgnoreCase("AimBaChang"))) {
            return;
        }

        FrameBuffer frameBuffer;
        // Scan and ice timers freeze while effects are paused; the blood pulse and bar blinking
        // below keep running.
        if (!GameHub.getInstance().effects.isPaused()) {
            if (this.scanning) {
                this.scanTimer += 20;
                if (this.scanTimer >= 1000) {
                    this.scanTimer = 0;
                    ++this.scanStep;
                    if (this.scanStep > 0) {
                        this.scanning = false;
                        this.scanStep = 0;
                        this.scanTimer = 0;
                        Log.v("GUI", "点击了扫描");
                        GameHub.getInstance().config.overlay.trigger(12, null);
                        GameHub.getInstance().gameScene.flags.rebuild();
                    }
                }
            }

            if (this.iceActive) {
                ++this.iceTimer;
                if (this.iceTimer < 200) {
                    // Over the first 200 frames alpha steps down by 2 every 10 frames and jumps
                    // back to 20 after reaching 0, giving a flicker; from frame 200 it stays at
                    // 20.
                    if (this.iceTimer % 10 == 0) {
                        this.iceAlpha -= 2;
                        if (this.iceAlpha <= 0) {
                            this.iceAlpha = 20;
                        }
                    }
                } else {
                    this.iceAlpha = 20;
                }
            }
        }

        // Low health: pulse the blood overlay
        if (GameHub.getInstance().progress.health < 25.0F && GameHub.getInstance().progress.health > 0.0F) {
            ++this.bloodTimer;
            SpriteDrawer.drawRegion(GameRenderer.frameBuffer, "blooding", 0, 0, 0.0F, 0.0F, 256, 145, 810.0F, 512.0F, this.bloodAlpha);
            // Alpha changes every third frame, so a full 0 to 10 and back cycle takes about 60
            // frames.
            if (this.bloodTimer % 3 == 0) {
                if (this.bloodDir == 0) {
                    ++this.bloodAlpha;
                    if (this.bloodAlpha >= 10) {
                        this.bloodDir = 1;
                    }
                } else if (this.bloodDir == 1) {
                    --this.bloodAlpha;
                    if (this.bloodAlpha <= 0) {
                        this.bloodDir = 0;
                    }
                }
            }
        } else {
            this.bloodTimer = 0;
            this.bloodDir = 0;
            this.bloodAlpha = 0;
        }

        if (GameHub.getInstance().progress.hudHidden) {
            return;
        }

        Iterator iterator = this.items.iterator();

        while (iterator.hasNext()) {
            SpriteData item = (SpriteData) iterator.next();
            frameBuffer = GameRenderer.frameBuffer;
            // Icons with id -1 are always drawn; buttons need their feature opened or the unlocked
            // flag.
            if (GameHub.getInstance().gameScene.guide.canOpenFeature(item.itemId) || item.itemId == -1 || GameHub.getInstance().progress.unlockedFlag) {
                if (item.moving) {
                    item.x += item.stepX;
                    item.y += item.stepY;
                    --item.moveFrames;
                    // The final snap to home removes float drift from the repeated steps, and the
                    // guide's hand is shown again once the item arrives.
                    if (item.moveFrames <= 0.0F) {
                        item.x = item.homeX;
                        item.y = item.homeY;
                        item.moving = false;
                        GameHub.getInstance().gameScene.guide.enableHand();
                    }
                }

                if (item.image != null) {
                    // The pressed state and items without a second image use image; otherwise
                    // releasedImage is drawn.
                    if (item.pressed || item.releasedImage == null) {
                        SpriteDrawer.drawSized(frameBuffer, item.image, (int) item.x, (int) item.y, 0, 0, 255);
                    } else {
                        SpriteDrawer.drawSized(frameBuffer, item.releasedImage, (int) item.x, (int) item.y, 0, 0, 255);
                    }

                    if (item.itemId != -1) {
                        String count = "" + GameHub.getInstance().progress.getItemCount(item.itemId);
                        int labelX = (int) item.x + (int) item.labelOffsetX;
                        int labelY = (int) item.y + (int) item.labelOffsetY;
                        // Four copies offset by one pixel in style 2, then a centred copy in style
                        // 8, form an outline around the count.
                        TextLayer.drawText("" + count, labelX - 1, labelY, 18, 2);
                        TextLayer.drawText("" + count, labelX + 1, labelY, 18, 2);
                        TextLayer.drawText("" + count, labelX, labelY - 1, 18, 2);
                        TextLayer.drawText("" + count, labelX, labelY + 1, 18, 2);
                        TextLayer.drawText("" + count, labelX, labelY, 18, 8);
                    }
                }
            }
        }

        // Bars are 256 px wide at 100 health. Example: displayHp 80 gives 204 px and health 60
        // gives a real fill of 153 px, so the 153 to 204 px segment is what blinks.
        int hpWidth = this.displayHp * 256 / 100;
        // Integer division, so a getMaxArmor of 0 throws ArithmeticException here and on the real
        // armor fill below.
        int armorWidth = this.displayArmor * 256 / GameHub.getInstance().progress.getMaxArmor();
        SpriteDrawer.drawRegion(GameRenderer.frameBuffer, "bottom", 0, 0, 100.0F, 4.0F, 256, 16, hpWidth, 16.0F, 255);
        if (this.showBlood) {
            SpriteDrawer.drawRegion(GameRenderer.frameBuffer, "B_bloodTh", 0, 0, 100.0F, 4.0F, 256, 16, hpWidth, 16.0F, 255);
        }

        SpriteDrawer.drawRegion(GameRenderer.frameBuffer, "bottom", 0, 0, 116.0F, 22.0F, 256, 16, armorWidth, 16.0F, 255);
        if (this.showArm) {
            SpriteDrawer.drawRegion(GameRenderer.frameBuffer, "bottomArm", 0, 0, 116.0F, 22.0F, 256, 16, armorWidth, 16.0F, 255);
        }

        int hpFill = (int) (GameHub.getInstance().progress.health * 256.0F / 100.0F);
        armorWidth = GameHub.getInstance().progress.armorLeft * 256 / GameHub.getInstance().progress.getMaxArmor();
        // The real bars are drawn last, over the lagging ones, so only the part beyond the current
        // value stays visible.
        SpriteDrawer.drawRegion(GameRenderer.frameBuffer, "Game_B", 0, 0, 100.0F, 4.0F, 256, 16, hpFill, 16.0F, 255);
        SpriteDrawer.drawRegion(GameRenderer.frameBuffer, "Game_Hujia", 0, 0, 116.0F, 22.0F, 256, 16, armorWidth, 16.0F, 255);
        // A lower display value only catches up upward when health or armor is full; in other
        // cases it waits until the next loss finishes blinking.
        if (GameHub.getInstance().progress.health == 100.0F) {
            this.displayHp = (int) GameHub.getInstance().progress.health;
        }

        if (GameHub.getInstance().progress.armorLeft == GameHub.getInstance().progress.getMaxArmor()) {
            this.displayArmor = GameHub.getInstance().progress.armorLeft;
        }

        // Blink the lost part of the bar before it catches up with the real value
        if (this.displayHp > GameHub.getInstance().progress.health) {
            ++this.hurtTick;
            if (this.hurtTick % 2 == 0) {
                ++this.hurtStep;
                this.showBlood = false;
                if (this.hurtStep >= 6) {
                    this.hurtStep = 0;
                    this.showBlood = false;
                    this.displayHp = (int) GameHub.getInstance().progress.health;
                }
            } else {
                this.showBlood = true;
            }
        }

        // Uses the same hurtTick and hurtStep as the health blink, so when both fall together each
        // branch advances the shared counters in the same frame.
        if (this.displayArmor > GameHub.getInstance().progress.armorLeft) {
            ++this.hurtTick;
            if (this.hurtTick % 2 == 0) {
                ++this.hurtStep;
                this.showArm = false;
                if (this.hurtStep >= 6) {
                    this.hurtStep = 0;
                    this.showArm = false;
                    this.displayArmor = GameHub.getInstance().progress.armorLeft;
                }
            } else {
                this.showArm = true;
            }
        }

        // Same one-pixel outline method as the item counts, centred at 635,22.
        String ammo = "" + GameHub.getInstance().progress.getAmmo();
        TextLayer.drawText("" + ammo, 634, 22, 18, 2);
        TextLayer.drawText("" + ammo, 636, 22, 18, 2);
        TextLayer.drawText("" + ammo, 635, 21, 18, 2);
        TextLayer.drawText("" + ammo, 635, 23, 18, 2);
        TextLayer.drawText("" + ammo, 635, 22, 18, 8);
        if (this.scanning) {
            // The scan image slides left as scanTimer grows, from x 800 at the start to x -180 on
            // the last frame.
            SpriteDrawer.drawRegion(GameRenderer.frameBuffer, "scan", 0, 0, 800 - this.scanTimer, 0.0F, 512, 512, 800.0F, 480.0F, 255);
        }

        // The ice overlay stops being drawn after 1200 frames while iceActive can remain true.
        if (this.iceActive && this.iceTimer <= 1200) {
            SpriteDrawer.drawRegion(GameRenderer.frameBuffer, "iceEnd", 0, 0, 0.0F, 0.0F, 512, 512, 800.0F, 480.0F, this.iceAlpha);
        }
    }

    /**
     * Every branch returns true. Ids 0 and 1 do nothing apart from the log for 0. For 2, 3 and 4,
     * grantItem(id, -1) is tried first, and its false result leads to a paid use or a purchase
     * prompt.
     */
    private boolean useItem(int itemId) {
        switch (itemId) {
            case 0:
                Log.v("GUI", "点击暂停");
                return true;
            case 1:
            default:
                return true;
            case 2:
                Log.v("GUI", "点击了时间减慢");
                // A tap while slow motion runs is ignored, so no item is spent.
                if (GameHub.getInstance().gameScene.slowMotion.running) {
                    return true;
                } else if (!GameHub.getInstance().progress.grantItem(2, -1)) {
                    // Money must exceed the price strictly. The paid path adds one item and then
                    // consumes it, so the stock shows no net change.
                    if (GameHub.getInstance().progress.getMoney() > PlayerState.getItemPrice(2)) {
                        PlayerState progress = GameHub.getInstance().progress;
                        progress.addTickets(-PlayerState.getItemPrice(2), null);
                        GameHub.getInstance().progress.grantItem(2, 1);
                        GameHub.getInstance().progress.grantItem(2, -1);
                        FloatingTextManager overlay = GameHub.getInstance().overlay;
                        // Shows the spent amount as floating text just left of the slow button.
                        overlay.addAlignedEntry("local_money", "-" + PlayerState.getItemPrice(2), 3.0F, 80.0F, 1, new Rect2(455, 394, 505, 394), 40);
                        this.iceTimer = 0;
                        this.iceActive = true;
                        this.slowPending = true;
                        GameHub.getInstance().gameScene.slowMotion.start();
                        GameHub.getInstance().effects.setPaused(false);
                        return true;
                    } else {
                        // Not enough money: the id is kept in pendingItem so applyPending can
                        // repeat this use later.
                        GameHub.getInstance().dialogs.promptPurchase();
                        Log.v("LLL", "点击时间减速。。。。。。。。。。。。。");
                        this.pendingItem = 2;
                        return true;
                    }
                } else {
                    this.slowPending = true;
                    this.iceTimer = 0;
                    this.iceActive = true;
                    GameHub.getInstance().gameScene.slowMotion.start();
                    GameHub.getInstance().effects.setPaused(false);
                    return true;
                }
            case 3:
                // A tap while a scan is running is ignored, the same way as slow motion.
                if (this.scanning) {
                    return true;
                } else if (!GameHub.getInstance().progress.grantItem(3, -1)) {
                    if (GameHub.getInstance().progress.getMoney() > PlayerState.getItemPrice(3)) {
                        PlayerState progress = GameHub.getInstance().progress;
                        progress.addTickets(-PlayerState.getItemPrice(3), null);
                        GameHub.getInstance().progress.grantItem(3, 1);
                        GameHub.getInstance().progress.grantItem(3, -1);
                        FloatingTextManager overlay = GameHub.getInstance().overlay;
                        overlay.addAlignedEntry("local_money", "-" + PlayerState.getItemPrice(3), 3.0F, 80.0F, 1, new Rect2(549, 394, 599, 394), 40);
                        this.scanning = true;
                        return true;
                    } else {
                        Log.v("LLL", "点击扫描。。。。。。。。。。。。。");
                        GameHub.getInstance().dialogs.promptPurchase();
                        this.pendingItem = 3;
                        return true;
                    }
                } else {
                    this.scanning = true;
                    return true;
                }
            case 4:
                // Air support is only usable while boomEffects is idle; otherwise the tap is
                // swallowed.
                if (GameHub.getInstance().boomEffects.isIdle()) {
                    if (!GameHub.getInstance().progress.grantItem(4, -1)) {
                        if (GameHub.getInstance().progress.getMoney() > PlayerState.getItemPrice(4)) {
                            PlayerState progress = GameHub.getInstance().progress;
                            progress.addTickets(-PlayerState.getItemPrice(4), null);
                            GameHub.getInstance().progress.grantItem(4, 1);
                            GameHub.getInstance().progress.grantItem(4, -1);
                            FloatingTextManager overlay = GameHub.getInstance().overlay;
                            overlay.addAlignedEntry("local_money", "-" + PlayerState.getItemPrice(4), 3.0F, 80.0F, 1, new Rect2(680, 245, 730, 245), 40);
                            GameHub.getInstance().config.overlay.trigger(12, null);
                            GameHub.getInstance().boomEffects.startPlayback();
                            return true;
                        } else {
                            Log.v("LLL", "点击空中支援。。。。。。。。。。。。。");
                            GameHub.getInstance().dialogs.promptPurchase();
                            this.pendingItem = 4;
                            return true;
                        }
                    } else {
                        GameHub.getInstance().config.overlay.trigger(12, null);
                        GameHub.getInstance().boomEffects.startPlayback();
                        return true;
                    }
                } else {
                    return true;
                }
        }
    }

    /**
     * Only stops the ice overlay; slow motion itself is not touched here.
     */
    public final void resetIce() {
        this.iceTimer = 0;
        this.iceActive = false;
    }

    /**
     * Runs the full useItem path again, purchase check included; pendingItem is not cleared, and a
     * value of 0 only logs.
     */
    public final void applyPending() {
        this.useItem(this.pendingItem);
    }

    public final boolean isScanPending() {
        return this.scanPending;
    }

    public final void clearScanPending() {
        this.scanPending = false;
    }

    public final boolean isSlowPending() {
        return this.slowPending;
    }

    public final void clearSlowPending() {
        this.slowPending = false;
    }

    /**
     * Starts a scan only if an item could be consumed, with no purchase fallback, and unlike a tap
     * it also raises scanPending for isScanPending readers.
     */
    public final void startScan() {
        if (GameHub.getInstance().progress.grantItem(3, -1)) {
            this.scanning = true;
            this.scanStep = 0;
            this.scanTimer = 0;
            Log.e("DFD", "aaaaaaaaaa" + this.scanPending);
            this.scanPending = true;
        }
    }

    /**
     * Works like the slow-motion branch of useItem for a consumed item, but returns without buying
     * or prompting when none can be consumed.
     */
    public final void startSlow() {
        if (GameHub.getInstance().progress.grantItem(2, -1)) {
            this.slowPending = true;
            this.iceTimer = 0;
            this.iceActive = true;
            GameHub.getInstance().gameScene.slowMotion.start();
            GameHub.getInstance().effects.setPaused(false);
        }
    }
}
