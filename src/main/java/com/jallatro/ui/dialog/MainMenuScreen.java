/*
 * Builds and animates the main menu scene. onEnter creates a sprite tree under root, hides the
 * buttons and logo, disables input, then either drops root in from 480 px above or, when
 * previousScene is 18, only slides the rings in. The static helpers chain entry steps through
 * ActionManager, each attaching SequenceAction chains to sprites, and several chains end in an
 * action constructed around the screen. setState records the next state and plays the exit slide.
 * onUpdate re-enables input and handles posted messages, a pending return and a one-time reward
 * grant, while button classes share promptTimer, promptDelay and lastClickTime through
 * package-visible fields.
 */
package com.jallatro.ui.dialog;

import android.util.Log;

import com.jallatro.app.GameHub;
import com.jallatro.core.GuideController;
import com.jallatro.sound.MusicPlayer;
import com.jallatro.pay.util.PubUtils;
import com.jallatro.prefs.PrefsHelper;
import com.jallatro.riskSnipe.assets.MainActivity;
import com.jallatro.tools.GameConfig;
import com.jallatro.newyear.EventConfig;
import com.jallatro.ui.util.MatchIntroScreen;

import app.action.ActionManager;
import app.action.CountdownAction;
import app.action.IntTweenAction;
import app.action.MoveToAction;
import app.action.SequenceAction;
import app.action.SlideAction;
import game.ui.Button2;
import game.ui.PulseSprite;
import game.ui.Rect2;
import game.ui.Scene;
import game.ui.TextSprite;
import game.ui.Widget;

import java.util.Timer;

public final class MainMenuScreen extends Scene {

    private TextSprite commonBg = null;
    private TextSprite greyBg = null;
    private Widget root = null;
    private Widget mainGroup = null;
    TextSprite mainBg = null;
    private TextSprite mainRing = null;

    /**
     * Hidden until refreshMenu shows it and fades its value from 40 to 0.
     */
    TextSprite ringShine = null;
    private TextSprite ringLeft = null;
    private TextSprite ringRight = null;

    private TextSprite mainShot = null;
    TextSprite logo = null;
    TextSprite logoBack = null;
    TextSprite logoText = null;
    TextSprite logoBullet = null;
    TextSprite logoShine = null;
    /**
     * Starts at x = -1600; refreshMenu's 2400 slide carries it to x = 800, across the 800-wide
     * root.
     */
    TextSprite frame1 = null;
    private TextSprite frame2 = null;
    TextSprite cross = null;
    Button2 playButton = null;

    PulseSprite playShine = null;
    TextSprite playBtnShine = null;
    Button2 exchangeButton = null;
    TextSprite exchangeShine = null;
    Button2 rightButton1 = null;
    Button2 rightButton2 = null;
    TextSprite rightButton1Shine = null, rightButton2Shine = null;
    Button2 aboutButton = null;
    Button2 musicButton, moreButton;
    /**
     * Set by markReturn and cleared by onUpdate only once playNextTask(0) succeeds.
     */
    private boolean returnPending = false;
    /**
     * Starts at 2, the value register receives in the constructor; setState overwrites it with the
     * target, e.g. 3, 4 or 19.
     */
    byte state = 2;
    /**
     * Epoch milliseconds of the last accepted ExchangeButton click; the initial 0 lets the first
     * click through.
     */
    long lastClickTime = 0;
    private boolean inited = false;
    // Set while an external page is being opened, to ignore repeated clicks
    Timer promptTimer = null;
    /**
     * Milliseconds before the scheduled ReactivateTimerTask runs.
     */
    int promptDelay = 2000;
    /**
     * Set only by getInstance on its first call; a screen made directly with the public
     * constructor does not land here.
     */
    public static MainMenuScreen instance = null;
    public static MainMenuScreen getInstance(){
    	if(instance == null){
    		instance = new MainMenuScreen();
    	}
    	return instance;
    }
    public MainMenuScreen() {
        register(2);
    }

    /**
     * The music pause/resume and the button label both read musicOn after it has been flipped,
     * so they reflect the new setting. soundOn is flipped alongside it.
     */
    static void toggleMusic(MainMenuScreen screen) {
        // The click effect is requested before either flag changes.
        MusicPlayer.playEffect(10);
        GameConfig.musicOn = !GameConfig.musicOn;
        if (!GameConfig.musicOn) {
            MusicPlayer.pauseMusic();
        } else {
            MusicPlayer.resumeMusic();
        }
        GameConfig.soundOn = !GameConfig.soundOn;
        if (!GameConfig.musicOn) {
            screen.musicButton.setText("main_btn_music_off");
        } else {
            screen.musicButton.setText("main_btn_music_on");
        }
    }

    /**
     * Opening dialogs page 3 needs a connection; without one, the prompt text is stored in
     * pendingMessage before message 304 is posted, the same order showServiceContact uses.
     */
    protected static void showActivityInfo() {
        MusicPlayer.playEffect(10);
        if (GameHub.hasInternet()) {
            GameHub.getInstance().dialogs.openPage(3);
        } else {
            GameConfig.pendingMessage = "请开启网络查看最新活动信息。";
            GameHub.sendMessage(304);
        }
    }

    /**
     * ringShine starts at value 40 and tweens to 0 over 0.5 s. frame1 slides in after 0.1 s, and
     * SlideInPanelsAction runs 0.15 s after this call on logoBack's queue.
     */
    static void refreshMenu(MainMenuScreen screen) {
        screen.ringShine.setVisible(true);
        screen.ringShine.setValue(40);
        IntTweenAction shineFade = new IntTweenAction(0.5f, 0);
        DisableInputAction shineFaded = new DisableInputAction(screen);
        SequenceAction shineSeq = new SequenceAction(shineFade, shineFaded);
        ActionManager.getInstance().addAction(screen.ringShine, shineSeq);
        CountdownAction frameDelay = new CountdownAction(0.1f);
        SlideAction frameSlide = new SlideAction(0.5f, 2400, 0);
        SequenceAction frameSeq = new SequenceAction(frameDelay, frameSlide);
        ActionManager.getInstance().addAction(screen.frame1, frameSeq);
        MusicPlayer.playEffect(69);
        // These offsets (logoBack and logo 700 left, logoBullet 700 right) apply at once; this
        // method never moves them back, and the only later step queued here is SlideInPanelsAction
        // after 0.15 s.
        screen.logoBack.setPosition(screen.logoBack.getX() - 700, screen.logoBack.getY());
        screen.logo.setPosition(screen.logo.getX() - 700, screen.logo.getY());
        screen.logoBullet.setX(screen.logoBullet.getX() + 700);
        CountdownAction logoDelay = new CountdownAction(0.15f);
        SlideInPanelsAction logoDelayed = new SlideInPanelsAction(screen);
        SequenceAction logoSeq = new SequenceAction(logoDelay, logoDelayed);
        ActionManager.getInstance().addAction(screen.logoBack, logoSeq);
    }

    /**
     * Unlike showActivityInfo, posts 304 straight to MainActivity.handler rather than through
     * GameHub.sendMessage, after storing the contact text in pendingMessage.
     */
    protected static void showServiceContact() {
        MusicPlayer.playEffect(10);
        GameConfig.pendingMessage = "如果您对游戏有任何意见或建议，请联系客服\n客服邮箱：support@mail.example\n客服电话：000-00000000";
        MainActivity.handler.sendEmptyMessage(304);
    }

    static void resetLogoAnimation(MainMenuScreen screen) {
        // Each button is offset and then slid back by the same vector, netting zero: exchange
        // (-400, +100) against (400, -100), right1 (+400, +50) against (-400, -50), right2 (+500,
        // +100) against (-500, -100).
        screen.exchangeButton.setVisible(true);
        screen.exchangeButton.setPosition(screen.exchangeButton.getX() - 400, screen.exchangeButton.getY() + 100);
        screen.rightButton1.setVisible(true);
        screen.rightButton1.setPosition(screen.rightButton1.getX() + 400, screen.rightButton1.getY() + 50);
        screen.rightButton2.setVisible(true);
        screen.rightButton2.setPosition(screen.rightButton2.getX() + 500, screen.rightButton2.getY() + 100);
        MoveToAction exchangeGrow = new MoveToAction(0.01f, 1.6f, 1.6f);
        MoveToAction right1Grow = new MoveToAction(0.01f, 1.6f, 1.6f);
        MoveToAction right2Grow = new MoveToAction(0.01f, 1.6f, 1.6f);
        // Shrink times 0.05, 0.15 and 0.25 s, and slide times 0.07, 0.17 and 0.27 s, stagger the
        // three buttons so they settle in the order exchange, right1, right2.
        MoveToAction exchangeShrink = new MoveToAction(0.05f, 1, 1);
        MoveToAction right1Shrink = new MoveToAction(0.15f, 1, 1);
        MoveToAction right2Shrink = new MoveToAction(0.25f, 1, 1);
        SlideAction exchangeSlide = new SlideAction(0.07f, 400, -100);
        SlideAction right1Slide = new SlideAction(0.17f, -400, -50);
        SlideAction right2Slide = new SlideAction(0.27f, -500, -100);
        ShowHButtonAction exchangeScaled = new ShowHButtonAction(screen);
        ShowKButtonAction right1Scaled = new ShowKButtonAction(screen);
        ShowLButtonAction right2Scaled = new ShowLButtonAction(screen);
        CountdownAction exchangeDelay = new CountdownAction(0.5f);
        CountdownAction right1Delay = new CountdownAction(0.5f);
        CountdownAction right2Delay = new CountdownAction(0.5f);
        HideHButtonAction exchangeDelayed = new HideHButtonAction(screen);
        HideKButtonAction right1Delayed = new HideKButtonAction(screen);
        HideLButtonAction right2Delayed = new HideLButtonAction(screen);

        // Each sequence pops the button to scale 1.6 in 0.01 s, shrinks to 1, runs its Show
        // action, waits 0.5 s, then runs its Hide action.
        SequenceAction exchangeSeq = new SequenceAction(exchangeGrow, exchangeShrink);
        exchangeSeq.addAction(exchangeScaled);
        exchangeSeq.addAction(exchangeDelay);
        exchangeSeq.addAction(exchangeDelayed);
        ActionManager.getInstance().addAction(screen.exchangeButton, exchangeSeq);
        // The slide goes on the same button as a separate action, not as a step inside the scale
        // sequence.
        ActionManager.getInstance().addAction(screen.exchangeButton, exchangeSlide);

        SequenceAction right1Seq = new SequenceAction(right1Grow, right1Shrink);
        right1Seq.addAction(right1Scaled);
        right1Seq.addAction(right1Delay);
        right1Seq.addAction(right1Delayed);
        ActionManager.getInstance().addAction(screen.rightButton1, right1Seq);
        ActionManager.getInstance().addAction(screen.rightButton1, right1Slide);

        SequenceAction right2Seq = new SequenceAction(right2Grow, right2Shrink);
        right2Seq.addAction(right2Scaled);
        right2Seq.addAction(right2Delay);
        right2Seq.addAction(right2Delayed);
        ActionManager.getInstance().addAction(screen.rightButton2, right2Seq);
        ActionManager.getInstance().addAction(screen.rightButton2, right2Slide);

        screen.cross.setVisible(true);
        // cross starts at value 30 and pops to scale 3, then shrinks to 0.55 over 0.15 s before
        // ShowZAction runs.
        screen.cross.setValue(30);
        MoveToAction crossGrow = new MoveToAction(0.01f, 3, 3);
        MoveToAction crossShrink = new MoveToAction(0.15f, 0.55f, 0.55f);
        ShowZAction crossScaled = new ShowZAction(screen);
        SequenceAction crossSeq = new SequenceAction(crossGrow, crossShrink);
        crossSeq.addAction(crossScaled);
        ActionManager.getInstance().addAction(screen.cross, crossSeq);
    }

    /**
     * Opens the carrier page through GameHub, then plays click effect 10; the method asks no
     * question of its own.
     */
    static void confirmExit() {
        GameHub.openCarrierPage();
        MusicPlayer.playEffect(10);
    }

    /**
     * Used by onEnter when previousScene is 18. Each ring is offset by the opposite of its slide
     * vector, ringLeft (-200, +200) against (200, -200), ringRight the mirror, and both slides
     * take 0.1 s with reverse(true).
     */
    final void slideRingsIn() {
        ringLeft.setPosition(ringLeft.getX() - 200, ringLeft.getY() + 200);
        SlideAction act = new SlideAction(0.1f, 200, -200);
        RefreshAction act2 = new RefreshAction(this);
        act.reverse(true);
        // Only ringLeft's chain continues to RefreshAction; ringRight's slide stands alone.
        SequenceAction seq = new SequenceAction(act, act2);
        ActionManager.getInstance().addAction(ringLeft, seq);
        MusicPlayer.playEffect(73);

        ringRight.setPosition(ringRight.getX() + 200, ringRight.getY() - 200);
        SlideAction act3 = new SlideAction(0.1f, -200, 200);
        act3.reverse(true);
        ActionManager.getInstance().addAction(ringRight, act3);
    }

    /**
     * The play button pops to scale 2 and shrinks to 1 over 0.2 s; ShowFAction runs
     * after that.
     */
    static void resetPanels(MainMenuScreen screen) {
        // onEnter hides playButton, so it must become visible before the pop plays.
        screen.playButton.setVisible(true);
        MoveToAction grow = new MoveToAction(0.01f, 2, 2);
        MoveToAction shrink = new MoveToAction(0.2f, 1, 1);
        SequenceAction seq = new SequenceAction(grow, shrink);
        seq.addAction(new ShowFAction(screen));
        ActionManager.getInstance().addAction(screen.playButton, seq);
        MusicPlayer.playEffect(71);
    }

    static void resetPlayArea(MainMenuScreen screen) {
        // The background slides 0.3 s, scales to 1.1 over 0.3 s, then enters the sway, which moves
        // 10 down and 10 up over 1.7 s each with a 0.2 s pause, a 3.6 s cycle with no net drift.
        SlideAction bgSlide = new SlideAction(0.3f, 100, -20);
        MoveToAction bgScale = new MoveToAction(0.3f, 1.1f, 1.1f);
        SlideAction swayDown = new SlideAction(1.7f, 0, 10);
        SlideAction swayUp = new SlideAction(1.7f, 0, -10);
        CountdownAction swayDelay = new CountdownAction(0.2f);
        // endless sway of the background
        SequenceAction sway = new SequenceAction(swayDown, swayUp);
        sway.addAction(swayDelay);
        sway.setRepeat(-1);
        SequenceAction bgSeq = new SequenceAction(bgSlide, bgScale);
        bgSeq.addAction(sway);
        ActionManager.getInstance().addAction(screen.mainBg, bgSeq);
        MusicPlayer.playEffect(74);
        screen.aboutButton.setVisible(true);
        screen.musicButton.setVisible(true);
        // Like the background, each button is offset by the reverse of its slide: about -100 then
        // +100 over 0.3 s, music -200 then +200 over 0.1 s.
        screen.aboutButton.setPosition(screen.aboutButton.getX() - 100, screen.aboutButton.getY());
        screen.musicButton.setPosition(screen.musicButton.getX() - 200, screen.musicButton.getY());
        // moreButton exists only for appID 7424, so both of its uses are guarded; moreSeq is built
        // either way but only queued when the button exists.
        if (screen.moreButton != null) {
            screen.moreButton.setPosition(screen.moreButton.getX() + 50, screen.moreButton.getY());
        }
        SlideAction aboutSlide = new SlideAction(0.3f, 100, 0);
        SlideAction musicSlide = new SlideAction(0.1f, 200, 0);
        CountdownAction moreDelay = new CountdownAction(0.1f);
        ShowOAction moreDelayed = new ShowOAction(screen);
        SlideAction moreSlide = new SlideAction(0.2f, -50, 0);
        // moreButton waits 0.1 s, runs ShowOAction, then slides 50 left over 0.2 s, undoing its
        // +50 offset.
        SequenceAction moreSeq = new SequenceAction(moreDelay, moreDelayed);
        moreSeq.addAction(moreSlide);
        ActionManager.getInstance().addAction(screen.aboutButton, aboutSlide);
        ActionManager.getInstance().addAction(screen.musicButton, musicSlide);
        if (screen.moreButton != null) {
            ActionManager.getInstance().addAction(screen.moreButton, moreSeq);
        }
    }

    /**
     * Clears promptTimer so the next guarded click can start a new timer; the returned value is
     * always null.
     */
    static Timer reactivatePrompt(MainMenuScreen screen) {
        screen.promptTimer = null;
        return null;
    }

    /**
     * Returns false while a timer is pending; otherwise starts one and returns true, the same
     * guard the rule buttons run inline in canClick.
     */
    static boolean tryStartPrompt(MainMenuScreen screen) {
        if (screen.promptTimer != null) {
            return false;
        }
        screen.promptTimer = new Timer();
        // java.util.Timer runs the scheduled task on its own background thread, not on the thread
        // that called schedule.
        screen.promptTimer.schedule(new ReactivateTimerTask(screen), screen.promptDelay);
        return true;
    }

    /**
     * Exit animation and the reverse of the entry in onEnter. root slides 480 up over 0.3 s, then
     * ShowQAction runs, while greyBg tweens from 20 to 0.
     */
    public final void setState(byte st) {
        // state holds the target value from the moment the exit slide starts, not only after it
        // ends.
        state = st;
        SlideAction act = new SlideAction(0.3f, 0, -480);
        ShowQAction act2 = new ShowQAction(this);
        SequenceAction seq = new SequenceAction(act, act2);
        ActionManager.getInstance().addAction(root, seq);
        greyBg.setValue(20);
        IntTweenAction tween = new IntTweenAction(0.3f, 0);
        ActionManager.getInstance().addAction(greyBg, tween);
        MusicPlayer.playEffect(74);
    }

    @Override
    public final void onEnter() {
        super.onEnter();
        // The scene is 810 x 490, slightly larger than root's 800 x 480, and greyBg's 805 x 485
        // sits between them.
        setSizeValues(810, 490);
        commonBg = new TextSprite("Common_bg", 0, 0);
        commonBg.setScaleX(1.5722656f, false);
        addChild(commonBg);

        greyBg = new TextSprite("grey", 0, 0);
        greyBg.setSizeValues(805, 485);
        commonBg.addChild(greyBg);

        root = new Widget();
        root.setSizeValues(800, 480);
        addChild(root);

        mainGroup = new Widget();
        mainGroup.setUpdatable(false);
        mainGroup.setPosition(280, 140);
        mainGroup.setSizeValues(250, 250);
        root.addChild(mainGroup);
        mainBg = new TextSprite("main_bg", -133, -127);
        mainGroup.addChild(mainBg);

        mainRing = new TextSprite("main_ring", 239, 105);
        root.addChild(mainRing);
        root.addChild(new TextSprite("main_ring_left", 204, 129));
        root.addChild(new TextSprite("main_ring_right", 261, 71));
        ringLeft = new TextSprite("main_ring_left", 204, 129);
        root.addChild(ringLeft);
        ringRight = new TextSprite("main_ring_right", 261, 71);
        root.addChild(ringRight);
        mainShot = new TextSprite("main_shot", 276, 140);
        root.addChild(mainShot);
        ringShine = new TextSprite("main_ring_shine", 207, 65);
        root.addChild(ringShine);
        ringShine.setVisible(false);
        //logo
        logoBack = new TextSprite("main_logoBack", 180, 20);
        root.addChild(logoBack);
        frame1 = new TextSprite("main_frame1", -1600, 140);
        root.addChild(frame1);
        frame2 = new TextSprite("main_frame2", 512, 0);
        frame1.addChild(frame2);

        logoBullet = new TextSprite("main_logo_bullet", 296, 132);
        root.addChild(logoBullet);

        // logoText is created only for app IDs outside the four listed, so it can stay null; the
        // hide step near the end checks for that.
        int appID = PubUtils.parseInt(PubUtils.getAppID(MainActivity.appContext));
        if(appID != 7433 && appID != 7841
        		&& appID != 7560
        		&& appID != 7694){
        	 logoText = new TextSprite("main_logo_text", 436, 137);
             logoText.setVisible(false);
             root.addChild(logoText);
        }

        logo = new TextSprite("main_logo", 190, 30);
        root.addChild(logo);
        logoShine = new TextSprite("main_logo_shine", 57, 5);
        root.addChild(logoShine);
        logoShine.setVisible(false);

        //cross
        cross = new TextSprite("main_cross", 343, 47);
        root.addChild(cross);
        cross.setVisible(false);

        //left button

        exchangeButton = new ExchangeButton(this, "main_btn_left");
        exchangeButton.setHoverText("main_btn_left_pre");
        exchangeButton.addChild(new TextSprite("main_btntext_duihuan", 30, 35));
        exchangeButton.setHitArea(new Rect2(10, 20, 120, 60));
        root.addChild(exchangeButton);
        exchangeShine = new TextSprite("main_btn_shine2", 206, 285);
        root.addChild(exchangeShine);
        exchangeShine.setVisible(false);

        //right buttons
        if(EventConfig.getInstance().isActivityActive()){
        	rightButton1 = new NewYearButton(this, "NY_btn_right1");
            rightButton1.setHoverText("NY_btn_right1_pre");
            rightButton1.addChild(new TextSprite("NY_text_R1", 30, 30));
            rightButton2 = new AnnouncementButton(this, "NY_btn_right2");
            rightButton2.setHoverText("NY_btn_right2_pre");
            rightButton2.addChild(new TextSprite("NY_text_R2", 60, 30));
        }else{
        	rightButton1 = new ActionFButton(this, "main_btn_right1");
            rightButton1.setHoverText("main_btn_right1_pre");
            rightButton1.addChild(new TextSprite("main_btntext_match", 44, 30, 0.7f, 0.7f));
            rightButton2 = new ActionEButton(this, "main_btn_right2");
            rightButton2.setHoverText("main_btn_right2_pre");
            rightButton2.addChild(new TextSprite("main_btntext_event", 65, 35));
        }

        rightButton1.setHitArea(new Rect2(30, 20, 130, 50));
        root.addChild(rightButton1);
        rightButton1Shine = new TextSprite("main_btn_shine2", 506, 315);
        root.addChild(rightButton1Shine);
        rightButton1Shine.setVisible(false);

        rightButton2.setHitArea(new Rect2(20, 20, 110, 50));
        root.addChild(rightButton2);
        rightButton2Shine = new TextSprite("main_btn_shine2", 543, 239);
        root.addChild(rightButton2Shine);
        rightButton2Shine.setVisible(false);

        //play
        playButton = new ActionIButton(this, "main_btn_play");
        playButton.setHoverText("main_btn_play_pre");
        root.addChild(playButton);
        playBtnShine = new TextSprite("main_btn_shine1", 275, 337);
        root.addChild(playBtnShine);
        playBtnShine.setVisible(false);
	
        playShine = new PulseSprite("main_btn_play_shine", 122, 131);
        playShine.setSpeed(3.0f);
        root.addChild(playShine);
        playShine.pause();
        playShine.setVisible(false);

        //about and music
        aboutButton = new ModeButton(this, "main_btn_about");
        aboutButton.setHoverText("main_btn_about_pre");
        aboutButton.setHitArea(new Rect2(-10, -10, 56, 56));
        root.addChild(aboutButton);
        musicButton = new MissionButton(this, "main_btn_music_on");
        musicButton.setHoverText("main_btn_music_pre");
        musicButton.setHitArea(new Rect2(-10, -10, 56, 56));
        root.addChild(musicButton);
        // The label follows musicOn, the same flag toggleMusic flips.
        if (!GameConfig.musicOn) {
            musicButton.setText("main_btn_music_off");
        } else {
            musicButton.setText("main_btn_music_on");
        }

        //more
        if (PubUtils.parseInt(PubUtils.getAppID(MainActivity.appContext)) == 7424) {
            moreButton = new ExitButton2(this, "main_btn_more");
            moreButton.setHoverText("main_btn_more_pre");
            moreButton.setHitArea(new Rect2(-10, -10, 62, 62));
            root.addChild(moreButton);
        }


        // The couplet sprites are children of commonBg, not root, so the root slide leaves them in
        // place.
        if (GameConfig.newYearEdition) {
            TextSprite sp = new TextSprite("NY_decor_lantern_couplet_left", 28, 0);
            commonBg.addChild(sp);
            sp = new TextSprite("NY_decor_lantern_couplet_right", 696, 0);
            commonBg.addChild(sp);
        }
        
        // 用户协议和防沉迷
        TextSprite rp = new TextSprite("main_user_rule", 550, 450);
        root.addChild(rp);
        
        // The three buttons have empty textures and are placed only by their hit areas, at x
        // offsets 0, 64 and 130 inside rp.
        Button2 up = new ConfirmActivityButton(this, "");
        up.setHitArea(new Rect2(0, -25, 64, 50));
        rp.addChild(up);
        up = new UserRuleButton(this, "");
        up.setHitArea(new Rect2(64, -25, 64, 50));
        rp.addChild(up);
        up = new ChildRuleButton(this, "");
        up.setHitArea(new Rect2(64 + 66, -25, 128, 50));
        rp.addChild(up);

        // The entry helpers make these elements visible again; onUpdate calls setEnabled(true) on
        // each update, so input stays off only until the first update.
        setEnabled(false);
        logo.setVisible(false);
        logoBack.setVisible(false);
        logoBullet.setVisible(false);
        exchangeButton.setVisible(false);
        rightButton1.setVisible(false);
        rightButton2.setVisible(false);
        playButton.setVisible(false);
        aboutButton.setVisible(false);
        musicButton.setVisible(false);
        if (moreButton != null) {
            moreButton.setVisible(false);
        }
        if (logoText != null) {
            logoText.setVisible(false);
        }
        // Offset undone by bgSlide in resetPlayArea.
        mainBg.setPosition(mainBg.getX() - 100, mainBg.getY() + 20);
        // Unless previousScene is 18, root starts 480 above and slides down 480 over 0.3 s
        // while greyBg tweens from 0 to 20. At 18 only the rings slide in.
        if (GameConfig.previousScene != 18) {
            root.setPosition(root.getX(), root.getY() - 480);
            greyBg.setValue(0);
            IntTweenAction tween = new IntTweenAction(0.3f, 20);
            ActionManager.getInstance().addAction(greyBg, tween);
            SlideAction act = new SlideAction(0.3f, 0, 480);
            ReturnAction2 act2 = new ReturnAction2(this);
            SequenceAction seq = new SequenceAction(act, act2);
            ActionManager.getInstance().addAction(root, seq);
            MusicPlayer.playEffect(74);
        } else {
            slideRingsIn();
        }
    }

    @Override
    public final void onLeave() {
        // Leaving the menu shows the exit confirmation dialog rather than switching scenes here.
        GameHub.getInstance().dialogs.showExitConfirm();
    }
    	
    protected final void onUpdate() {
        // Nothing here clears upgradeFlag or previousScene, so while these conditions hold,
        // messages 319 and 309 are posted on each update.
        if (MainActivity.getCurrent().upgradeFlag) {
            GameHub.sendMessage(319);
        }
        if (GameConfig.previousScene == 18 && GuideController.isGuideDone()) {
            GameHub.sendMessage(309);
        }
        if (returnPending) {
            // When playNextTask(0) fails, the flag stays set and the call is retried on the next
            // update; postLogin2 runs once per successful return.
            if (GameHub.getInstance().progress.playNextTask(0)) {
                returnPending = false;
                com.jallatro.sdk.MessagePoster.postLogin2();
            }
        }
        setEnabled(true);
        if (GameConfig.previousScene == 18) {
            Log.v("SSSS", "----------------------------------------");
            GameHub.sendMessage(201);
        }
        // A stored value longer than two characters, e.g. "abc", grants 10000 tickets and 5 each
        // of items 2, 3 and 4; "" or "ab" grants nothing.
        String oldStage = PrefsHelper.getString("0", "");
        if (oldStage.length() > 2) {
            GameHub.sendMessage(320);
            GameHub.getInstance().progress.addTickets(10000, "");
            GameHub.getInstance().progress.grantItem(2, 5);
            GameHub.getInstance().progress.grantItem(3, 5);
            GameHub.getInstance().progress.grantItem(4, 5);
            // Clearing the value to "" makes the grant one-time, since the length check then
            // fails.
            PrefsHelper.putString("0", "");
        }
    }

    /**
     * The flag is consumed by onUpdate, which posts the login message once the next task starts.
     */
    public final void markReturn() {
        returnPending = true;
    }

    public final void advanceStage() {
        // Guide done: tryStage(4) success leads to state 3. Otherwise setStage(1) and message 309
        // happen even if tryStage(16) then fails; success resets currentStage to 0 and leads to
        // state 19.
        if (GuideController.isGuideDone()) {
            if (GameHub.getInstance().gameLoader.tryStage(4)) {
                setState((byte) 3);
                GameHub.sendMessage(310);
            }
        } else {
            GameHub.getInstance().progress.setStage(1);
            GameHub.sendMessage(309);
            if (GameHub.getInstance().gameLoader.tryStage(16)) {
                GameConfig.currentStage = 0;
                setState((byte) 19);
                GameHub.sendMessage(310);
            }
        }
    }

    public final void enterSpecialStage() {
        // On success the intro screen is stopped if running, ranking mode is set and the stage
        // reset to 0 before switching to state 4; unlike advanceStage, no message 310 is posted.
        if (GameHub.getInstance().gameLoader.tryStage(64)) {
            if (MatchIntroScreen.getInstance().isRunning()) {
                MatchIntroScreen.getInstance().stop();
            }
            GameHub.getInstance().progress.rankingMode = true;
            GameHub.getInstance().progress.setStage(0);
            setState((byte) 4);

        }
    }
}
