/*
 * Singleton scene that shows four weapon slots on a sign under a title bar. onEnter builds the
 * whole tree and slides the title and sign in. Leaving, through onLeave or the title's onBack,
 * runs animateIn, which slides both away. Only after the sign's slide does FinishAction call
 * setScene with 4. selectSlot needs onEnter to have run first, since title and slots are created
 * there.
 */
package com.jallatro.ui.dialog;

import app.action.ActionManager;
import app.action.CallbackAction;
import app.action.LazySlideAction;
import app.action.SequenceAction;
import com.jallatro.app.GameHub;
import com.jallatro.sound.MusicPlayer;
import game.ui.Scene;
import game.ui.TextSprite;

public final class WeaponSelectScreen extends Scene {
    
    public static WeaponSelectScreen instance = null;
    private TextSprite background = null;
    private TopBarPanel title = null;
    private MissionDialog2 sign = null;
    private WeaponSelectItem[] slots = new WeaponSelectItem[ 4 ];
    private int selectedIndex = 0;
    private float scale = 0.2F;

    public WeaponSelectScreen() {
        register(15);
    }

    /**
     * Creates the screen on the first call and returns the stored instance afterwards.
     */
    public static WeaponSelectScreen getInstance() {
        if (instance == null) {
            instance = new WeaponSelectScreen();
        }
        return instance;
    }

    public static void playEnterEffect() {
        MusicPlayer.playEffect(10);
        GameHub.getInstance().scene.setScene((byte) 4);
    }

    /**
     * Updates the newly chosen slot and the previous one before recording index; if index equals
     * the current one, that slot is updated twice. index must be 0 to 3.
     */
    public final void selectSlot(int index) {
        title.refreshMoney();
        slots[index].updateButtons();
        slots[selectedIndex].updateButtons();
        selectedIndex = index;
    }

    @Override
    public final void onEnter() {
        super.onEnter();
        
		setSizeValues(810.0F, 490.0F);
        background = new TextSprite("Common_bg", 0.0F, 0.0F);
        background.setScaleX(1.5722656F, false);
        addChild(background);
        title = new TitleTapAction(this, "weaponSelect_title_guard");
        title.setPosition(0.0F, -50.0F);
        background.addChild(title);
        sign = new MissionDialog2("weaponSelect_sign_guard", 490.0F);
        sign.adjustImage();
		background.addChild(sign);
        for (int i = 0; i < 4; i++) {
            slots[ i ] = new WeaponSelectItem(i);
            // Two-column grid: i = 0..3 lands at (48,33), (405,33), (48,203), (405,203).
            slots[ i ].setPosition( i % 2 * 357 + 48, i / 2 * 170 + 33);
            sign.addChild(slots[ i ]);
        }

        selectedIndex = GameHub.getInstance().progress.armorIndex;
        LazySlideAction slide1 = new LazySlideAction(scale, 0.0F, 0.0F);
        
        
		ActionManager.getInstance().addAction(title, slide1);
        LazySlideAction slide2 = new LazySlideAction(scale, 0.0F, 60.0F);
        
		ActionManager.getInstance().addAction(sign, slide2);
        MusicPlayer.playEffect(74);
    }

    @Override
    public final void onLeave() {
        MusicPlayer.playEffect(10);
        animateIn();
    }

    public final void animateIn() {
        LazySlideAction slide1 = new LazySlideAction(scale, 0.0F, -85.0F);
        ActionManager.getInstance().addAction(title, slide1);
        LazySlideAction slide2 = new LazySlideAction(scale, 0.0F, 485.0F);
        CallbackAction finish = new FinishAction(this);
        // The sign's slide and FinishAction share one sequence, so the scene switch waits until
        // the slide finishes.
        SequenceAction finishSlide = new SequenceAction(slide2, finish);
        ActionManager.getInstance().addAction(sign, finishSlide);
        MusicPlayer.playEffect(74);
    }
}
