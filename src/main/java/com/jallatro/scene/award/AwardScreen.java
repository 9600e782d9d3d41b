/*
 * Builds and runs the 800 by 480 prize-draw screen: a background with a tree, close, rank and
 * award buttons, and 22 lamp sprites on the award button animated by a repeating action. A paid
 * draw calls addTickets with -10000 and, on success, shakes the tree and fades in the shine
 * layers. A free-draw count kept in menu slot 113 decides whether the award button reads free and
 * which ActivityConfig table claimAward rolls from. claimAward applies the reward, passes it to
 * RewardScreen and re-enables touch input. Depending on GameConfig.gameMode, the screen leaves
 * either at once or through a slide-out animation.
 */
package com.jallatro.scene.award;

import com.jallatro.app.GameHub;
import com.jallatro.tools.GameConfig;
import app.touch.TouchDispatcher;
import app.action.ActionManager;
import app.action.CountdownAction;
import app.action.IntTweenAction;
import app.action.MoveToAction;
import app.action.SequenceAction;
import app.action.SlideAction;
import game.ui.Button2;
import game.ui.Screen;
import game.ui.TextSprite;

public final class AwardScreen extends Screen
{
    TextSprite background;
    TextSprite shine;
    TextSprite shine1;
    TextSprite tree;
    Button2 closeButton;
    Button2 awardButton;
    TextSprite awardText;
    Button2 rankButton;
    /**
     * The 22 slots are filled in assignIndex; odd indices start hidden.
     */
    TextSprite[] lamps;
    SequenceAction animation;
    /**
     * Mirrors whether menu slot 113 holds a positive free-draw count.
     */
    boolean hasFreeAward;
    int pendingCount;
    private static AwardScreen instance;
    private final int lampCount;

    public AwardScreen() {
        this.background = null;
        this.shine = null;
        this.shine1 = null;
        this.tree = null;
        this.closeButton = null;
        this.awardButton = null;
        this.awardText = null;
        this.rankButton = null;
        this.lamps = new TextSprite[22];
        this.animation = null;
        this.hasFreeAward = false;
        this.pendingCount = 0;
        this.lampCount = 11;
    }

    @Override
    public final void assignIndex() {
        super.assignIndex();

        this.setSizeValues(800.0f, 480.0f);
        this.setPosition(0.0f, 0.0f);
        this.setOffset(1.0f, 1.0f);

        // Background
        this.background = new TextSprite("CT_back", 0.0f, 0.0f);
        this.addChild(this.background);
        // The second half of each wide image sits at x 512, beside the first half.
        this.background.addChild(new TextSprite("CT_back1", 512.0f, 0.0f));

        // Shine effects
        this.shine = new TextSprite("CT_shine", 0.0f, 0.0f);
        this.background.addChild(this.shine);
        this.shine1 = new TextSprite("CT_shine1", 512.0f, 0.0f);
        this.shine.addChild(this.shine1);
        // Stays hidden until startShineAnimation resets and shows it.
        this.shine.setVisible(false);

        // Tree and banner
        this.tree = new TextSprite("CT_tree", 226.0f, 3.0f);
        this.background.addChild(this.tree);
        this.background.addChild(new TextSprite("CT_Ribbon", 176.0f, 334.0f));

        // Close button
        this.closeButton = new CloseButton(this, "CT_btn_close");
        this.closeButton.setHoverText("CT_btn_close_pre");
        this.closeButton.setId(this.index);
        this.background.addChild(this.closeButton);

        // Rank button
        this.rankButton = new RankButton(this, "CT_btn_Rank");
        this.rankButton.setHoverText("CT_btn_Rank_pre");
        this.rankButton.setId(this.index);
        this.background.addChild(this.rankButton);

        // Award button
        this.awardButton = new ConfirmButton(this, "CT_btn_Award");
        this.awardButton.setHoverText("CT_btn_Award_pre");
        this.awardButton.setId(this.index);
        this.background.addChild(this.awardButton);

        // Award text
        this.awardText = new TextSprite("CT_text_1W", 77.0f, 81.0f);
        this.awardButton.addChild(this.awardText);

        this.hasFreeAward = GameHub.getInstance().menu.getInt(113, 0) > 0;
        this.updateFreeState(this.hasFreeAward);

        // Lamp decorations
        for (int i = 0; i < 5; ++i) {
            this.lamps[i] = new TextSprite("CT_leb0", 3.0f + i * 36.0f / 2.0f, 120.0f - i * 36.0f / 2.0f);
            this.awardButton.addChild(this.lamps[i]);
        }
        // Lamps 5 to 10 run along y 44, from x 100 to 207.5.
        for (int i = 5; i < 11; ++i) {
            this.lamps[i] = new TextSprite("CT_leb0", 100.0f + (i - 5) * 21.5f, 44.0f);
            this.awardButton.addChild(this.lamps[i]);
        }
        // Lamps 11 and 12 sit on the right edge at x 273.
        this.lamps[11] = new TextSprite("CT_leb0", 273.0f, 67.0f);
        this.awardButton.addChild(this.lamps[11]);
        this.lamps[12] = new TextSprite("CT_leb0", 273.0f, 99.0f);
        this.awardButton.addChild(this.lamps[12]);
        // Lamps 13 to 21 run back along y 120, from x 258 to 26.
        for (int i = 13; i < this.lamps.length; ++i) {
            this.lamps[i] = new TextSprite("CT_leb0", 258.0f - (i - 13) * 29.0f, 120.0f);
            this.awardButton.addChild(this.lamps[i]);
        }
        // Hiding the odd indices leaves every other lamp lit.
        for (int i = 0; i < this.lamps.length; ++i) {
            if (i % 2 == 1) {
                this.lamps[i].setVisible(false);
            }
        }

        // Start lamp animation
        CountdownAction countdown = new CountdownAction(1.5f);
        CarouselTask carousel = new CarouselTask(this);
        SequenceAction seq = new SequenceAction(countdown, carousel);
        seq.setRepeat(-1);
        ActionManager.getInstance().addAction(this, seq);
    }

    public final void tryStartShine() {
        // The animation runs only when addTickets with -10000 returns true.
        if (GameHub.getInstance().progress.addTickets(-10000, "")) {
            this.startShineAnimation();
        }
    }

    final void startShineAnimation() {
        // Tree shake
        SlideAction s1 = new SlideAction(0.06f, -10.0f, 0.0f);
        SlideAction s2 = new SlideAction(0.06f, 10.0f, 0.0f);
        SlideAction s3 = new SlideAction(0.06f, 10.0f, 0.0f);
        SlideAction s4 = new SlideAction(0.06f, -10.0f, 0.0f);
        SequenceAction shakeSeq = new SequenceAction(s1, s2);
        shakeSeq.addAction(s3);
        shakeSeq.addAction(s4);
        shakeSeq.setRepeat(2);
        ActionManager.getInstance().addAction(this.tree, shakeSeq);

        // Both layers restart from value 0 before their tweens.
        this.shine.setValue(0);
        this.shine1.setValue(0);
        this.shine.setVisible(true);

        // Shine fade sequence
        IntTweenAction fadeIn = new IntTweenAction(1.0f, 20.0f);
        IntTweenAction fadeOut = new IntTweenAction(0.5f, 1.0f);
        // RefreshTask sits between the fade-in and fade-out of shine, so it runs once the 1-second
        // tween ends.
        RefreshTask onComplete = new RefreshTask(this);
        SequenceAction shineSeq = new SequenceAction(fadeIn, onComplete);
        shineSeq.addAction(fadeOut);
        ActionManager.getInstance().addAction(this.shine, shineSeq);

        IntTweenAction fadeIn2 = new IntTweenAction(1.0f, 20.0f);
        IntTweenAction fadeOut2 = new IntTweenAction(0.5f, 1.0f);
        SequenceAction shineSeq2 = new SequenceAction(fadeIn2, fadeOut2);
        ActionManager.getInstance().addAction(this.shine1, shineSeq2);
    }

    final void leaveScreen() {
        // Outside mode 3 the screen stops at once, finishing any animation and dropping its
        // actions. In mode 3 it slides by (-360, -120) over 1 second while the MoveToAction runs,
        // and UpdateTask runs after the slide.
        if (GameConfig.gameMode != 3) {
            if (this.animation != null) {
                this.animation.finish();
            }
            ActionManager.getInstance().removeTarget(this);
            super.stop();
        }
        else {
            MoveToAction move = new MoveToAction(1.0f, 0.05f, 0.05f);
            SlideAction slide = new SlideAction(1.0f, -360.0f, -120.0f);
            UpdateTask onComplete = new UpdateTask(this);
            SequenceAction exitSeq = new SequenceAction(slide, onComplete);
            ActionManager.getInstance().addAction(this, exitSeq);
            ActionManager.getInstance().addAction(this, move);
        }
    }

    /**
     * Sets the flag and, once awardText exists, swaps its label between the free and paid images.
     */
    private void updateFreeState(boolean free) {
        this.hasFreeAward = free;
        if (this.awardText != null) {
          if (free) {
            this.awardText.setText("CT_text_free");
          }
          else {
            this.awardText.setText("CT_text_1W");
          }
        }
    }

    // Rolls a reward, uses up one free draw if any is left and shows the result.
    static void claimAward(AwardScreen screen) {
        // A free draw uses the award table and a paid draw uses the rank table.
        int[] reward = ActivityConfig.getInstance().rollReward(screen.hasFreeAward);
        if (screen.hasFreeAward) {
            // The count is written back to slot 113 before the reward is applied. For example, 1
            // becomes 0, the flag clears and the button returns to the paid label.
            int remaining = GameHub.getInstance().menu.getInt(113, 0) - 1;
            GameHub.getInstance().menu.putInt(113, remaining);
            screen.hasFreeAward = remaining > 0;
            screen.updateFreeState(screen.hasFreeAward);
        }
        if (reward.length != 2) {
            // Touch input is re-enabled on both branches.
            TouchDispatcher.getInstance().setEnabled(true);
        }
        else {
            ActivityConfig.getInstance();
            ActivityConfig.applyReward(reward);
            // The reward is credited before RewardScreen receives it.
            RewardScreen.getInstance().setParams(reward);
            TouchDispatcher.getInstance().setEnabled(true);
        }
    }

    public static void exitAward() {
        TouchDispatcher.getInstance().setEnabled(true);
    }

    public static AwardScreen getInstance() {
        if (AwardScreen.instance == null) {
            AwardScreen.instance = new AwardScreen();
        }
        return AwardScreen.instance;
    }

    @Override
    public final void stop() {
        if (this.animation != null) {
            this.animation.finish();
        }
        ActionManager.getInstance().removeTarget(this);
        super.stop();
    }

    /**
     * Calls only the base stop and leaves the animation and queued actions as they are. RankButton
     * uses this when switching to ActivityScreen.
     */
    protected final void removeSelf() {
        super.stop();
    }

    @Override
    public final void stopIfRunning() {
        if (this.isRunning()) {
            this.leaveScreen();
        }
    }
}
