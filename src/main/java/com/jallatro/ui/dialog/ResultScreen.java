/*
 * Builds the end-of-round results scene, registered under id 23, and fills it with round
 * statistics read from GameHub's progress data. Callers reach a lazily created singleton through
 * getInstance. Each onEnter builds a fresh sprite tree: a background, a title, a pulsing shine, a
 * back button and a more button. It then adds a grid of label sprites paired with
 * ScoreNumberDisplay values, and the layout depends on whether ranking mode is on. onLeave repeats
 * the sound and scene switch of the back button.
 */
package com.jallatro.ui.dialog;

import com.jallatro.app.GameHub;
import com.jallatro.event.TimedRewardManager;
import com.jallatro.sound.MusicPlayer;
import com.jallatro.ui.util.RankingManager;
import game.ui.Button2;
import game.ui.PulseSprite;
import game.ui.Scene;
import game.ui.TextSprite;

public final class ResultScreen extends Scene
{
    /**
     * Single shared screen; getInstance creates it on the first call and reuses it afterwards.
     */
    public static ResultScreen instance;
    private TextSprite background;
    private Button2 backButton;
    private Button2 moreButton;
    private TextSprite titleLabel;
    private PulseSprite shineEffect;
    
    static {
        ResultScreen.instance = null;
    }
    
    public ResultScreen() {
        this.background = null;
        this.backButton = null;
        this.moreButton = null;
        this.titleLabel = null;
        this.shineEffect = null;
        this.register(23);
    }
    
    public static ResultScreen getInstance() {
        if (ResultScreen.instance == null) {
            ResultScreen.instance = new ResultScreen();
        }
        return ResultScreen.instance;
    }
    
    @Override
    public final void onEnter() {
        // The statistics are read here rather than in the constructor, so every visit shows the
        // values current at entry.
        super.onEnter();
        this.setSizeValues(810.0f, 490.0f);
        this.background = new TextSprite("Suc_back", 0.0f, 0.0f);
        this.addChild(this.background);
        // The second background half is a child of the first, placed 512 units to its right, so
        // the two move together.
        this.background.addChild(new TextSprite("Suc_back1", 512.0f, 0.0f));
        this.titleLabel = new TextSprite("Challenge_tittle", 218.0f, -3.0f);
        this.addChild(this.titleLabel);
        this.shineEffect = new PulseSprite("vip_btn_shine", -17.0f, 0.0f);
        this.shineEffect.setSpeed(3.0f);
        this.addChild(this.shineEffect);
        this.backButton = new ResultBackButton(this, "Suc_btn_back");
        this.backButton.setHoverText("Suc_btn_back_pre");
        // Both buttons are children of background, so their coordinates (220, 405) and (442, 405)
        // are relative to it.
        this.background.addChild(this.backButton);
        this.moreButton = new ResultMoreButton(this, "Suc_btn_more");
        this.moreButton.setHoverText("Suc_btn_more_pre");
        this.background.addChild(this.moreButton);
        // Ranking layout: headshots, kills and grenade kills on the left; score, RankingManager's
        // total and elapsed seconds on the right. Labels sit at x 150 and 420, numbers at x 295
        // and 565, and the rows are at y 148, 213 and 288.
        if (GameHub.getInstance().progress.rankingMode) {
            this.background.addChild(new TextSprite("text_headshot", 150.0f, 148.0f));
            this.background.addChild(new TextSprite("text_score", 420.0f, 148.0f));
            this.background.addChild(new TextSprite("text_kill", 150.0f, 213.0f));
            this.background.addChild(new TextSprite("text_totalscore", 420.0f, 213.0f));
            this.background.addChild(new TextSprite("text_rescue", 150.0f, 288.0f));
            this.background.addChild(new TextSprite("text_gametime", 420.0f, 288.0f));
            this.background.addChild(new ScoreNumberDisplay(GameHub.getInstance().progress.getHeadshots(), 295.0f, 148.0f));
            this.background.addChild(new ScoreNumberDisplay(GameHub.getInstance().progress.getScore(), 565.0f, 148.0f));
            this.background.addChild(new ScoreNumberDisplay(GameHub.getInstance().progress.getKills(), 295.0f, 213.0f));
            this.background.addChild(new ScoreNumberDisplay(RankingManager.getInstance().data.total, 565.0f, 213.0f));
            // In this layout and in the other one, the text_rescue label is paired with
            // getGrenadeKills.
            this.background.addChild(new ScoreNumberDisplay(GameHub.getInstance().progress.getGrenadeKills(), 295.0f, 288.0f));
            this.background.addChild(new ScoreNumberDisplay(GameHub.getInstance().progress.elapsedSeconds, 565.0f, 288.0f));
        }
        else {
            // Non-ranking layout on the same grid: elapsed seconds, kills and score on the left;
            // headshots, grenade kills and a high-score cell on the right.
            this.background.addChild(new TextSprite("text_gametime", 150.0f, 148.0f));
            this.background.addChild(new TextSprite("text_kill", 150.0f, 213.0f));
            this.background.addChild(new TextSprite("text_headshot", 420.0f, 148.0f));
            this.background.addChild(new TextSprite("text_rescue", 420.0f, 213.0f));
            this.background.addChild(new TextSprite("text_score", 150.0f, 288.0f));
            this.background.addChild(new TextSprite("text_highscore", 420.0f, 288.0f));
            this.background.addChild(new ScoreNumberDisplay(GameHub.getInstance().progress.elapsedSeconds, 295.0f, 148.0f));
            this.background.addChild(new ScoreNumberDisplay(GameHub.getInstance().progress.getKills(), 295.0f, 213.0f));
            this.background.addChild(new ScoreNumberDisplay(GameHub.getInstance().progress.getHeadshots(), 565.0f, 148.0f));
            this.background.addChild(new ScoreNumberDisplay(GameHub.getInstance().progress.getGrenadeKills(), 565.0f, 213.0f));
            this.background.addChild(new ScoreNumberDisplay(GameHub.getInstance().progress.getScore(), 295.0f, 288.0f));
            // A timed round's high-score cell shows TimedRewardManager's best timed score.
            if (GameHub.getInstance().progress.timedMode) {
                this.background.addChild(new ScoreNumberDisplay(TimedRewardManager.getInstance().getProgress(), 565.0f, 288.0f));
            }
            else {
                // Outside timed mode, the high-score cell shows progress.bestStreak.
                this.background.addChild(new ScoreNumberDisplay(GameHub.getInstance().progress.bestStreak, 565.0f, 288.0f));
            }
        }
    }
    
    @Override
    public final void onLeave() {
        // Leaving the scene repeats ResultBackButton's click: effect 10, then scene 4.
        MusicPlayer.playEffect(10);
        GameHub.getInstance().scene.setScene((byte)4);
    }
}
