/*
 * Weapon-selection scene registered under id 6 and reached through a lazy singleton. onEnter
 * builds a background, a WeaponTitle top bar, a MissionDialog2 panel holding a ShopPage carousel
 * and two arrow sprites, then starts slide actions. The title slides alone, while the panel slides
 * and then runs ScrollUpAction. update shows or hides the arrows each frame from the carousel's
 * nearest item. animateOut, reached from onLeave and from the title's back handler, slides both
 * parts away and ends with ScrollDownAction, which calls onStartPressed to choose the next scene.
 */
package com.jallatro.ui.dialog;

import com.jallatro.app.GameHub;
import com.jallatro.sound.MusicPlayer;
import app.action.ActionManager;
import app.action.LazySlideAction;
import app.action.SequenceAction;
import game.ui.Scene;
import game.ui.TextSprite;

public final class WeaponSelectScreen2 extends Scene
{
    public static WeaponSelectScreen2 instance;
    private TextSprite background;
    private TopBarPanel titleLabel;
    private MissionDialog2 weaponList;
    /**
     * Package-visible so ScrollUpAction can scroll it; it is null until onEnter runs.
     */
    ShopPage weaponGrid;
    private TextSprite arrowUp;
    private TextSprite arrowDown;
    private int currentIndex;
    /**
     * Shared speed value passed to every slide action on this screen.
     */
    private float scrollSpeed;
    
    static {
        WeaponSelectScreen2.instance = null;
    }
    
    public WeaponSelectScreen2() {
        this.background = null;
        this.titleLabel = null;
        this.weaponList = null;
        this.weaponGrid = null;
        this.arrowUp = null;
        this.arrowDown = null;
        this.currentIndex = 0;
        this.scrollSpeed = 0.2f;
        this.register(6);
    }
    
    public static WeaponSelectScreen2 getInstance() {
        if (WeaponSelectScreen2.instance == null) {
            WeaponSelectScreen2.instance = new WeaponSelectScreen2();
        }
        return WeaponSelectScreen2.instance;
    }
    
    /**
     * Plays effect 10, then picks the next scene: 24 when isPkMode is set, else 3 during the event
     * period, else 4. isPkMode is checked first.
     */
    public static void onStartPressed() {
        MusicPlayer.playEffect(10);
        if (GameHub.getInstance().progress.isPkMode) {
            GameHub.getInstance().scene.setScene((byte)24);
        }
        else if (GameHub.getInstance().progress.isEventPeriod()) {
            GameHub.getInstance().scene.setScene((byte)3);
        }
        else {
            GameHub.getInstance().scene.setScene((byte)4);
        }
    }
    
    /**
     * Refreshes the money in the title, then updates the new and the previous ShopItemPair sides
     * and stores the new index. The row is index/2 and an odd index means the right side, so index
     * 3 is row 1, right side.
     */
    public final void selectIndex(final int currentIndex) {
        this.titleLabel.refreshMoney();
        ((ShopItemPair) this.weaponGrid.items.get(currentIndex / 2)).selectSide(currentIndex % 2 == 1);
        ((ShopItemPair) this.weaponGrid.items.get(this.currentIndex / 2)).selectSide(this.currentIndex % 2 == 1);
        this.currentIndex = currentIndex;
    }
    
    @Override
    public final void update(final long time, final Object data) {
        // Arrow visibility is recomputed every frame before the base update; the down arrow hides
        // once the nearest index is at least size minus 2.
        if (this.weaponGrid.findNearestIndex() <= 0) {
            this.arrowUp.setVisible(false);
        }
        else {
            this.arrowUp.setVisible(true);
        }
        if (this.weaponGrid.findNearestIndex() >= this.weaponGrid.items.size() - 2) {
            this.arrowDown.setVisible(false);
        }
        else {
            this.arrowDown.setVisible(true);
        }
        super.update(time, data);
    }
    
    @Override
    public final void onEnter() {
        this.setSizeValues(850.0f, 850.0f);
        (this.background = new TextSprite("Common_bg", 0.0f, 0.0f)).setScaleX(1.5722656f, false);
        this.addChild(this.background);
        this.titleLabel = new WeaponTitle(this, "weponSelect_title_wepon");
        this.titleLabel.setPosition(0.0f, -50.0f);
        this.background.addChild(this.titleLabel);
        this.weaponList = new MissionDialog2("weaponSelect_sing_weapon", 490.0f);
        this.background.addChild(this.weaponList);
        this.weaponGrid = new ShopPage();
        this.weaponGrid.setPosition(48.0f, 33.0f);
        this.weaponGrid.layoutItems();
        this.weaponList.addChild(this.weaponGrid);
        this.arrowUp = new TextSprite("weaponSelect_arraw_up", 380.0f, 11.0f);
        this.weaponList.addChild(this.arrowUp);
        this.arrowDown = new TextSprite("weaponSelect_arraw_down", 380.0f, 368.0f);
        this.weaponList.addChild(this.arrowDown);
        // Each entry resets currentIndex to the equipped weapon index.
        this.currentIndex = GameHub.getInstance().progress.weaponIndex;
        // The title slide is built with (0, 0) and runs alone. The panel slide, built with (0,
        // 60), is wrapped in a SequenceAction so that ScrollUpAction runs only after it finishes.
        final LazySlideAction lazySlideAction = new LazySlideAction(this.scrollSpeed, 0.0f, 0.0f);
        final TopBarPanel titleLabel = this.titleLabel;
        ActionManager.getInstance().addAction(titleLabel, lazySlideAction);
        final LazySlideAction lazySlideAction2 = new LazySlideAction(this.scrollSpeed, 0.0f, 60.0f);
        final SequenceAction sequenceAction = new SequenceAction(lazySlideAction2, new ScrollUpAction(this));
        final MissionDialog2 weaponList = this.weaponList;
        ActionManager.getInstance().addAction(weaponList, sequenceAction);
        MusicPlayer.playEffect(74);
    }
    
    @Override
    public final void onLeave() {
        this.animateOut();
    }
    
    public final void resetTitle() {
        this.titleLabel.refreshMoney();
    }
    
    public final void animateOut() {
        // Mirrors onEnter: the title slide uses (0, -85) and the panel slide uses (0, 485),
        // followed by ScrollDownAction. The scene switch therefore happens only after the panel's
        // slide ends.
        final LazySlideAction lazySlideAction = new LazySlideAction(this.scrollSpeed, 0.0f, -85.0f);
        final TopBarPanel titleLabel = this.titleLabel;
        ActionManager.getInstance().addAction(titleLabel, lazySlideAction);
        final LazySlideAction lazySlideAction2 = new LazySlideAction(this.scrollSpeed, 0.0f, 485.0f);
        final SequenceAction sequenceAction = new SequenceAction(lazySlideAction2, new ScrollDownAction(this));
        final MissionDialog2 weaponList = this.weaponList;
        ActionManager.getInstance().addAction(weaponList, sequenceAction);
        MusicPlayer.playEffect(74);
    }
}
