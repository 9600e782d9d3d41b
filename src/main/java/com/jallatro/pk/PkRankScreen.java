/*
 * Scene registered as 25 that shows the result of a PK match. Entering it first submits the PvP
 * result through PkManager, then builds images, a win button, two nickname labels, six weighted
 * score rows per side and two totals, plus decorations when new-year edition is on. Each frame
 * draws a full grey backdrop before the base update. Leaving the scene and clicking the win button
 * both play effect 10 and switch to scene 24.
 */
package com.jallatro.pk;

import com.threed.jpct.FrameBuffer;
import com.jallatro.app.GameHub;
import com.jallatro.sound.MusicPlayer;
import com.jallatro.tools.GameConfig;
import com.jallatro.tools.SpriteDrawer;
import com.jallatro.scene.SceneManager;
import game.ui.Button2;
import game.ui.Label;
import game.ui.Scene;
import game.ui.Size;
import game.ui.TextSprite;
import game.ui.Vec2;

public final class PkRankScreen extends Scene {

    public static PkRankScreen instance = null;

    public static PkRankScreen getInstance() {
        if (instance == null) {
            instance = new PkRankScreen();
        }
        return instance;
    }

    /**
     * Every sprite and label field starts null and is filled by onEnter.
     */
    private TextSprite rankUpImage = null;
    private TextSprite rankDownImage = null;
    private TextSprite winningImage = null;
    private TextSprite creditsLeftImage = null;
    private TextSprite creditsRightImage = null;
    private Button2 winButton = null;
    private Label rankLabel = null;
    private Label nicknameLabel = null;
    private Label leftScore1 = null;
    private Label leftScore2 = null;
    private Label leftScore3 = null;
    private Label leftScore4 = null;
    private Label leftScore5 = null;
    private Label leftScore6 = null;
    private Label rightScore1 = null;
    private Label rightScore2 = null;
    private Label rightScore3 = null;
    private Label rightScore4 = null;
    private Label rightScore5 = null;
    private Label rightScore6 = null;
    private Label leftScoreTotal = null;
    private Label rightScoreTotal = null;

/**
 * Each construction calls register(25); getInstance constructs only once.
 */
public PkRankScreen() {
        register(25);
    }
@Override
public final void update(long l, Object obj) {
        // Same full-screen grey fill as PkIntroScreen, drawn before the base update.
        SpriteDrawer.drawSized((FrameBuffer) obj, "grey", 0, 0, 800, 480, 0xff);
        super.update(l, obj);
    }

/**
 * Builds the whole view on each entry, adding new children every time onEnter runs.
 */
@Override
public final void onEnter() {
        super.onEnter();
        setSizeValues(810f, 490f);
        // Runs before any label below reads PkManager or GameHub.ai data.
        PkManager.getInstance().submitPvpResult();
        rankUpImage = new TextSprite("RankUp", 90f, 89f);
        addChild(rankUpImage);
        rankDownImage = new TextSprite("RankDown", 439f, 86f);
        addChild(rankDownImage);
        winningImage = new TextSprite("Wining", 277f, 14f);
        addChild(winningImage);
        creditsLeftImage = new TextSprite("Credits", 62f, 205f);
        addChild(creditsLeftImage);
        creditsRightImage = new TextSprite("Credits", 426f, 205f);
        addChild(creditsRightImage);
        winButton = new PkWinButton(this, "WinButton");
        winButton.setHoverText("WinButtonDown");
        addChild(winButton);
        // rankLabel shows the local PkManager nickname at 120,143 and nicknameLabel the target
        // player's nickname at 468,111; every label here is 100x25 with 4 as its last argument.
        rankLabel = new Label(PkManager.getInstance().getNickName(), new Vec2(120f, 143f), new Size(100f, 25f), 4);
        addChild(rankLabel);
        nicknameLabel = new Label(PkManager.getInstance().getTargetPlayInfo().getNickName(), new Vec2(468f, 111f), new Size(100f, 25f), 4);
        addChild(nicknameLabel);
        // The left column reads ai.opponentStats. Each row multiplies a counter by a fixed weight
        // and appends a one-character suffix: shot0 misses x1, shot0 hits x2, shot2 misses x2,
        // shot2 hits x4, shot1 misses x3, shot1 hits x6. For example, 3 shot1Hits shows 18 plus
        // the suffix.
        leftScore1 = new Label((new StringBuilder()).append(GameHub.getInstance().ai.opponentStats.shot0Misses).append("\u5206").toString(), new Vec2(207f, 251f), new Size(100f, 25f), 4);
        addChild(leftScore1);
        leftScore2 = new Label((new StringBuilder()).append(2 * GameHub.getInstance().ai.opponentStats.shot0Hits).append("\u5206").toString(), new Vec2(310f, 251f), new Size(100f, 25f), 4);
        addChild(leftScore2);
        leftScore3 = new Label((new StringBuilder()).append(2 * GameHub.getInstance().ai.opponentStats.shot2Misses).append("\u5206").toString(), new Vec2(207f, 296f), new Size(100f, 25f), 4);
        addChild(leftScore3);
        leftScore4 = new Label((new StringBuilder()).append(4 * GameHub.getInstance().ai.opponentStats.shot2Hits).append("\u5206").toString(), new Vec2(310f, 296f), new Size(100f, 25f), 4);
        addChild(leftScore4);
        leftScore5 = new Label((new StringBuilder()).append(3 * GameHub.getInstance().ai.opponentStats.shot1Misses).append("\u5206").toString(), new Vec2(207f, 339f), new Size(100f, 25f), 4);
        addChild(leftScore5);
        leftScore6 = new Label((new StringBuilder()).append(6 * GameHub.getInstance().ai.opponentStats.shot1Hits).append("\u5206").toString(), new Vec2(311f, 339f), new Size(100f, 25f), 4);
        addChild(leftScore6);
        // The right column reads ai.playerStats with the same weights, placed about 364 to the
        // right of the left column.
        rightScore1 = new Label((new StringBuilder()).append(GameHub.getInstance().ai.playerStats.shot0Misses).append("\u5206").toString(), new Vec2(571f, 252f), new Size(100f, 25f), 4);
        addChild(rightScore1);
        rightScore2 = new Label((new StringBuilder()).append(2 * GameHub.getInstance().ai.playerStats.shot0Hits).append("\u5206").toString(), new Vec2(673f, 252f), new Size(100f, 25f), 4);
        addChild(rightScore2);
        rightScore3 = new Label((new StringBuilder()).append(2 * GameHub.getInstance().ai.playerStats.shot2Misses).append("\u5206").toString(), new Vec2(572f, 296f), new Size(100f, 25f), 4);
        addChild(rightScore3);
        rightScore4 = new Label((new StringBuilder()).append(4 * GameHub.getInstance().ai.playerStats.shot2Hits).append("\u5206").toString(), new Vec2(674f, 296f), new Size(100f, 25f), 4);
        addChild(rightScore4);
        rightScore5 = new Label((new StringBuilder()).append(3 * GameHub.getInstance().ai.playerStats.shot1Misses).append("\u5206").toString(), new Vec2(572f, 339f), new Size(100f, 25f), 4);
        addChild(rightScore5);
        rightScore6 = new Label((new StringBuilder()).append(6 * GameHub.getInstance().ai.playerStats.shot1Hits).append("\u5206").toString(), new Vec2(675f, 339f), new Size(100f, 25f), 4);
        addChild(rightScore6);
        // Totals are read from score, not summed from the six rows above.
        leftScoreTotal = new Label((new StringBuilder()).append(GameHub.getInstance().ai.opponentStats.score).append("\u5206").toString(), new Vec2(251f, 381f), new Size(100f, 25f), 4);
        addChild(leftScoreTotal);
        rightScoreTotal = new Label((new StringBuilder()).append(GameHub.getInstance().ai.playerStats.score).append("\u5206").toString(), new Vec2(612f, 380f), new Size(100f, 25f), 4);
        addChild(rightScoreTotal);
        // Lanterns and snow are added only when GameConfig.newYearEdition is set.
        if(GameConfig.newYearEdition)
        {
            // The couplet variable is reused for the right lantern after the left one is added,
            // and the two take different offsets.
            TextSprite couplet = new TextSprite("NY_decor_lantern_couplet_left", 38f, -5f);
            couplet.setOffset(0.7109f, 0.7246f);
            addChild(couplet);
            couplet = new TextSprite("NY_decor_lantern_couplet_right", 701f, -5f);
            couplet.setOffset(0.6171f, 0.5507f);
            addChild(couplet);
            addChild(new TextSprite("NY_decor_snowcracker", -7f, 409f));
            addChild(new TextSprite("NY_decor_snow4", -12f, 461f));
            addChild(new TextSprite("NY_decor_snow3", 107f, 456f));
        }
    }

    /**
     * Leaving plays effect 10 and requests scene 24, the same as a PkWinButton click.
     */
    @Override
    public final void onLeave() {
        MusicPlayer.playEffect(10);
        SceneManager.setScene((byte) 24);
    }

}
