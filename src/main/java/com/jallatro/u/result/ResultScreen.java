/*
 * Result scene for an AiOpponent match, registered as id 31. onEnter builds the banner, two
 * Credits sprites, an exit button, both nicknames, six point rows per side and two totals. It adds
 * New Year decorations when that edition flag is set. update paints a grey backdrop before the
 * base class draws the children. The exit button and onLeave both request scene 30.
 */
package com.jallatro.u.result;

import app.ai.AiOpponent;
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
import game.ui.Widget;

public final class ResultScreen extends Scene {
    /**
     * Created lazily by getInstance. The constructor calls register(31), so each direct new
     * ResultScreen() registers id 31 again.
     */
    public static ResultScreen instance = null;
    /**
     * Banner sprite set in both branches of onEnter, holding either the Wining or the Failing
     * image.
     */
    private TextSprite widget_failing = null;
    private TextSprite widget_credit_1 = null;
    private TextSprite widget_credit_2 = null;
    private Button2 widget_exit = null;
    private Label leftName = null;
    private Label rightName = null;
    private Label leftS1 = null;
    private Label leftS2 = null;
    private Label leftS3 = null;
    private Label leftS4 = null;
    private Label leftS5 = null;
    private Label leftS6 = null;
    private Label rightS1 = null;
    private Label rightS2 = null;
    private Label rightS3 = null;
    private Label rightS4 = null;
    private Label rightS5 = null;
    private Label rightS6 = null;
    private Label left_sum = null;
    private Label right_sum = null;
    
    public ResultScreen() {
        register(31);
    }

    public static ResultScreen getInstance() {
        if (instance == null) {
            instance = new ResultScreen();
        }
        return instance;
    }

    @Override
    public final void update(long l, Object object) {
        // Drawn before super.update, so the child widgets render over this 800x480 grey rect at
        // alpha 255.
        SpriteDrawer.drawSized((FrameBuffer)object, "grey", 0, 0, 800, 480, 255);
        super.update(l, object);
    }

	@Override
    public final void onEnter() {
        super.onEnter();
        // The scene is sized 810x490, 10 px larger than the backdrop in each direction.
        setSizeValues(810, 480 + 10);
        AiOpponent aiOpponent = GameHub.getInstance().ai;
        // Strictly greater, so a tie such as 40 to 40 takes the else branch and shows Failing.
        if (aiOpponent.opponentStats.score > aiOpponent.playerStats.score) {
            widget_failing = new TextSprite("Wining", 277, 14);
            addChild(widget_failing);
        } else {
            // The Failing banner goes inside an 800x200 holder at (0, 50) marked not updatable;
            // the Wining banner is added to the scene directly.
            Widget widget = new Widget();
            widget.setSizeValues(800, 200);
            widget.setPosition(0, 50);
            widget.setUpdatable(false);
            widget_failing = new TextSprite("Failing", 227, 14);
            addChild(widget);
            widget.addChild(widget_failing);
        }
        widget_credit_1 = new TextSprite("Credits", 62, 205);
        addChild(widget_credit_1);
        widget_credit_2 = new TextSprite("Credits", 426, 205);
        addChild(widget_credit_2);
        // The exit button shows WinButton normally and WinButtonDown as hover text.
        widget_exit = new ExitButton(this, "WinButton");
        widget_exit.setHoverText("WinButtonDown");
        addChild(widget_exit);
        // The left column pairs the getMine() nickname with opponentStats rows and total. The
        // right column pairs getOther() with playerStats.
        leftName = new Label(PlayerData.getInstance().getMine().getNickName(), new Vec2(120, 143), new Size(100, 25), 4);
        addChild(leftName);
        rightName = new Label(PlayerData.getInstance().getOther().getNickName(), new Vec2(468, 111), new Size(100, 25), 4);
        addChild(rightName);
        // Rows show points, not counts: each count is multiplied by its point value, e.g.
        // shot1Hits 3 shows "18分". shot0Misses is shown as it is.
        leftS1 = new Label(new StringBuilder().append(aiOpponent.opponentStats.shot0Misses).append("分").toString(), new Vec2(207, 251), new Size(100, 25), 4);
        addChild(leftS1);
        // Misses sit at x about 207 and hits at x about 310. Rows at y 251, 296 and 339 hold shot
        // types 0, 2 and 1 in that order.
        leftS2 = new Label(new StringBuilder().append(aiOpponent.opponentStats.shot0Hits * 2).append("分").toString(), new Vec2(310, 251), new Size(100, 25), 4);
        addChild(leftS2);
        leftS3 = new Label(new StringBuilder().append(aiOpponent.opponentStats.shot2Misses * 2).append("分").toString(), new Vec2(207, 296), new Size(100, 25), 4);
        addChild(leftS3);
        leftS4 = new Label(new StringBuilder().append(aiOpponent.opponentStats.shot2Hits * 4).append("分").toString(), new Vec2(310, 296), new Size(100, 25), 4);
        addChild(leftS4);
        leftS5 = new Label(new StringBuilder().append(aiOpponent.opponentStats.shot1Misses * 3).append("分").toString(), new Vec2(207, 339), new Size(100, 25), 4);
        addChild(leftS5);
        leftS6 = new Label(new StringBuilder().append(aiOpponent.opponentStats.shot1Hits * 6).append("分").toString(), new Vec2(311, 339), new Size(100, 25), 4);
        addChild(leftS6);
        // Player rows mirror the opponent rows about 364 px to the right (571 against 207), with
        // the same multipliers.
        rightS1 = new Label(new StringBuilder().append(aiOpponent.playerStats.shot0Misses).append("分").toString(), new Vec2(571, 252), new Size(100, 25), 4);
        addChild(rightS1);
        rightS2 = new Label(new StringBuilder().append(aiOpponent.playerStats.shot0Hits * 2).append("分").toString(), new Vec2(673, 252), new Size(100, 25), 4);
        addChild(rightS2);
        rightS3 = new Label(new StringBuilder().append(aiOpponent.playerStats.shot2Misses * 2).append("分").toString(), new Vec2(572, 296), new Size(100, 25), 4);
        addChild(rightS3);
        rightS4 = new Label(new StringBuilder().append(aiOpponent.playerStats.shot2Hits * 4).append("分").toString(), new Vec2(674, 296), new Size(100, 25), 4);
        addChild(rightS4);
        rightS5 = new Label(new StringBuilder().append(aiOpponent.playerStats.shot1Misses * 3).append("分").toString(), new Vec2(572, 339), new Size(100, 25), 4);
        addChild(rightS5);
        rightS6 = new Label(new StringBuilder().append(aiOpponent.playerStats.shot1Hits * 6).append("分").toString(), new Vec2(675, 339), new Size(100, 25), 4);
        addChild(rightS6);
        // Totals are read from score, not summed from the rows above.
        left_sum = new Label(new StringBuilder().append(aiOpponent.opponentStats.score).append("分").toString(), new Vec2(251, 381), new Size(100, 25), 4);
        addChild(left_sum);
        right_sum = new Label(new StringBuilder().append(aiOpponent.playerStats.score).append("分").toString(), new Vec2(612, 380), new Size(100, 25), 4);
        addChild(right_sum);
        // Decorations appear only when GameConfig.newYearEdition is set. They are added after all score
        // labels.
        if (GameConfig.newYearEdition) {
	        // The lantern couplets sit at x 38 and x 701 with y -5, starting just above the
	        // scene's top edge. Their setOffset values are passed as given.
	        TextSprite textSprite_lantern_left = new TextSprite("NY_decor_lantern_couplet_left", 38, -5);
	        textSprite_lantern_left.setOffset(0.7109f, 0.7246f);
	        addChild(textSprite_lantern_left);
	        TextSprite textSprite_lantern_right = new TextSprite("NY_decor_lantern_couplet_right", 701, -5);
	        textSprite_lantern_right.setOffset(0.6171f, 0.5507f);
	        addChild(textSprite_lantern_right);
	        TextSprite textSprite_snowcracker = new TextSprite("NY_decor_snowcracker", -7, 409);
	        addChild(textSprite_snowcracker);
	        // The snow sprites are placed relative to the snowcracker at (-7, 409), which puts
	        // them at (-12, 461) and (107, 456).
	        TextSprite textSprite_snow = new TextSprite("NY_decor_snow4", -7 - 5, 409 + 52);
	        addChild(textSprite_snow);
	        TextSprite textSprite_snow2 = new TextSprite("NY_decor_snow3", 114 - 7, 409 + 47);
	        addChild(textSprite_snow2);
        }
    }

    @Override
    public final void onLeave() {
        // Plays the click sound and requests scene 30, the same target as ExitButton.
        MusicPlayer.playEffect(10);
        SceneManager.setScene((byte) 30);
    }
}
