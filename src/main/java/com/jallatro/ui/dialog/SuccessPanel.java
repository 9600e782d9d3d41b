/*
 * Singleton scene that builds a results board from the player's progress each time it is entered.
 * The board shows elapsed time, kills, headshots and combo count, a row of stars, an optional
 * percentage prize line, two bonus counts, and back and confirm buttons. The scene is disabled on
 * entry; onPause enables it and sends message 202, and only after that does onLeave play a sound
 * and switch to scene 3.
 */
package com.jallatro.ui.dialog;

import com.jallatro.app.GameHub;
import com.jallatro.event.PlayerState;
import com.jallatro.scene.SceneManager;
import com.jallatro.sound.MusicPlayer;
import com.jallatro.tools.GameConfig;
import game.ui.Button2;
import game.ui.Label;
import game.ui.PulseSprite;
import game.ui.Scene;
import game.ui.Size;
import game.ui.TextSprite;
import game.ui.Vec2;

public final class SuccessPanel extends Scene {
    public static SuccessPanel instance = null;
    private TextSprite backPanel;
    private Button2 backButton;
    private Button2 confirmButton;
    private TextSprite[] starIcons;
    private TextSprite title;
    private ScoreNumberDisplay headshotLabel;
    private ScoreNumberDisplay killLabel;
    private ScoreNumberDisplay gameTimeLabel;
    private ScoreNumberDisplay comboLabel;
    private Label coinCountLabel;
    private Label ammoCountLabel;
    private TextSprite prizeLabel;
    private Label prizePercentLabel;
    private PulseSprite vipShine;

    public SuccessPanel() {
        backPanel = null;
        backButton = null;
        confirmButton = null;
        starIcons = new TextSprite[3];
        title = null;
        headshotLabel = null;
        killLabel = null;
        gameTimeLabel = null;
        comboLabel = null;
        coinCountLabel = null;
        ammoCountLabel = null;
        prizeLabel = null;
        prizePercentLabel = null;
        vipShine = null;
        // Registers the scene under id 12; all widgets are created in onEnter, not here.
        register(12);
    }

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static SuccessPanel getInstance() {
        if (instance == null) {
            instance = new SuccessPanel();
        }
        return instance;
    }


    @Override
    public final void onEnter() {
        super.onEnter();
        setSizeValues(810F, 490F);
        // Starts disabled so that onLeave does nothing until onPause has enabled the scene.
        setEnabled(false);
        backPanel = new TextSprite("Suc_back", 0.0F, 0.0F);
        addChild(backPanel);
        backPanel.addChild(new TextSprite("Suc_back1", 512F, 0.0F));
        title = new TextSprite("Suc_tittle", 218F, -3F);
        addChild(title);
        vipShine = new PulseSprite("vip_btn_shine", -17F, 0.0F);
        vipShine.setSpeed(3F);
        addChild(vipShine);
        TextSprite texts[] = new TextSprite[4];
        String textNames[] = {"text_gametime", "text_kill",
                "text_headshot", "text_combo"};
        for (int i1 = 0; i1 < 4; i1++) {
            // Two columns 315 apart and two rows 60 apart: game time at (130, 150), kills at (445,
            // 150), headshots at (130, 210) and combo at (445, 210).
            texts[i1] = new TextSprite(textNames[i1], i1 % 2 * 315 + 130, i1 / 2 * 60 + 150);
            backPanel.addChild(texts[i1]);

        }


        // Each value sits 145 units to the right of its caption, as a child of that caption
        // sprite.
        gameTimeLabel = new ScoreNumberDisplay(GameHub.getInstance().progress.elapsedSeconds, 145F, 0.0F);
        texts[0].addChild(gameTimeLabel);
        killLabel = new ScoreNumberDisplay(GameHub.getInstance().progress.kills, 145F, 0.0F);
        texts[1].addChild(killLabel);
        headshotLabel = new ScoreNumberDisplay(GameHub.getInstance().progress.headshots, 145F, 0.0F);
        texts[2].addChild(headshotLabel);
        comboLabel = new ScoreNumberDisplay(GameHub.getInstance().progress.comboCount, 145F, 0.0F);
        texts[3].addChild(comboLabel);
        backPanel.addChild(new TextSprite("text_level", 523F, 93F));
        int i = GameHub.getInstance().progress.getStarCount();
        // starIcons has three slots, so this relies on getStarCount returning 0 to 3; stars are
        // placed 25 units apart starting at x 604.
        for (int j = 0; j < i; j++) {
            starIcons[j] = new TextSprite("Mission_star", j * 25 + 604, 90F);

            backPanel.addChild(starIcons[j]);
        }

        backPanel.addChild(new TextSprite("Suc_line", 146F, 268F));
        PlayerState progress = GameHub.getInstance().progress;
        // The percentage comes from the static PlayerState.getCoinCount. At 0 or below no prize
        // line is added; a value of 15 adds a line reading "15%".
        int prizePercent = PlayerState.getCoinCount();
        if (prizePercent > 0) {
            prizeLabel = new TextSprite("Suc_prize", 512F, 271F);
            backPanel.addChild(prizeLabel);
            prizePercentLabel = new Label((new StringBuilder()).append(prizePercent).append("%").toString(), new Vec2(100F, 10F), new Size(150F, 20F), 1);
            prizeLabel.addChild(prizePercentLabel);
        }
        backPanel.addChild(new TextSprite("text_pize", 176F, 306F));
        backPanel.addChild(new TextSprite("Suc_prize_back", 288F, 282F));
        backPanel.addChild(new TextSprite("Suc_prize_back", 423F, 282F));
        backPanel.addChild(new TextSprite("lotterybox_money", 305F, 304F));
        backPanel.addChild(new TextSprite("Item_Bullets", 428F, 287F));
        ammoCountLabel = new Label((new StringBuilder()).append("X").append(GameHub.getInstance().progress.bonusA).toString(), new Vec2(330F, 370F), new Size(100F, 25F), 4);
        // Both bonus labels are "X" plus the count, shifted left by 7 units per character; for
        // example, "X120" moves from x 330 to 302.
        ammoCountLabel.setX(ammoCountLabel.getX() - 7 * ammoCountLabel.getText().length());
        coinCountLabel = new Label((new StringBuilder()).append("X").append(GameHub.getInstance().progress.bonusB).toString(), new Vec2(465F, 370F), new Size(100F, 25F), 4);
        coinCountLabel.setX(coinCountLabel.getX() - 7 * coinCountLabel.getText().length());
        backPanel.addChild(ammoCountLabel);
        backPanel.addChild(coinCountLabel);
        // The back button goes straight to scene 3; the confirm button is a ShopExitButton that
        // gets this scene as its owner.
        backButton = new SuccessBackButton2(this, "Suc_btn_back");
        backButton.setHoverText("Suc_btn_back_pre");
        backPanel.addChild(backButton);
        confirmButton = new ShopExitButton(this, "Suc_btn_con");
        confirmButton.setHoverText("Suc_btn_con_pre");
        backPanel.addChild(confirmButton);
        // The extra decorations appear only when GameConfig.newYearEdition is set.
        if (GameConfig.newYearEdition) {
            TextSprite lantern = new TextSprite("NY_decor_lantern_couplet_left", 20F, 0.0F);
            lantern.setOffset(0.8438F, 0.8438F);
            backPanel.addChild(lantern);
            TextSprite snowmanLeft = new TextSprite("NY_decor_snowman0", 627F, 372F);
            snowmanLeft.setOffset(0.7031F, 0.6914F);
            backPanel.addChild(snowmanLeft);
            TextSprite snowmanRight = new TextSprite("NY_decor_snowman1", 703F, 370F);
            snowmanRight.setOffset(0.7031F, 0.6914F);
            backPanel.addChild(snowmanRight);
            TextSprite snow = new TextSprite("NY_decor_snow4", 678F, 460F);
            backPanel.addChild(snow);
            snow = new TextSprite("NY_decor_snow0", 611F, 456F);
            backPanel.addChild(snow);
            snow = new TextSprite("NY_decor_snow2", 516F, 467F);
            backPanel.addChild(snow);
            snow = new TextSprite("NY_decor_snow1", 500F, 389F);
            backPanel.addChild(snow);
        }
        // Message 317 is sent only when a first clear left the lucky-bullet gift pending.
        if (GameHub.getInstance().progress.tutorialStep > 0) {
            GameHub.sendMessage(317);
        }
    }


    @Override
    public final void onLeave() {
        // Acts only after onPause has enabled the scene, since onEnter disables it.
        if (isEnabled()) {
            MusicPlayer.playEffect(10);
            SceneManager.setScene((byte) 3);
        }
    }


    @Override
    public final void onPause() {
        // Enables the scene so the next onLeave switches to scene 3, then sends message 202.
        setEnabled(true);
        GameHub.sendMessage(202);
    }

}
