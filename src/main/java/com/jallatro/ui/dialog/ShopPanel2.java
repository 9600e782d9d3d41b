/*
 * Money shop page with six buy tiles and two channel buttons that choose which payment page is
 * shown. Page 0, set by the weixin button, gives every tile pay channel 2 and shows the buy
 * labels. Page 1, set by the message button, gives channel 1 and shows the return labels. Outside
 * the test app, page 1 is forced, both channel buttons are hidden, and a countdown label is added.
 * Each channel button's light runs a repeating hide, wait and show sequence that setLightsPaused
 * can pause.
 */
package com.jallatro.ui.dialog;

import app.action.ActionManager;
import app.action.MoveToAction;
import app.action.SequenceAction;
import com.jallatro.app.GameHub;
import game.ui.Button2;
import game.ui.Label;
import game.ui.Rect2;
import game.ui.Size;
import game.ui.TextSprite;
import game.ui.Vec2;

final class ShopPanel2 extends WeaponPanelBase {

    private ShopItem[] buttons;
    private Button2 weixinButton;
    TextSprite weixinLight;
    private SequenceAction weixinBlink;
    private Button2 messageButton;
    TextSprite messageLight;
    private SequenceAction messageBlink;
    private TextSprite returnButton;
    /**
     * Passed to every tile as its button id; it stays 0 while the tiles are built.
     */
    private int mode;
    public int page;
    private CountdownTimer stateLabel;
    private boolean locked;

    public ShopPanel2() {
        buttons = new ShopItem[6];
        weixinButton = null;
        weixinLight = null;
        weixinBlink = null;
        messageButton = null;
        messageLight = null;
        messageBlink = null;
        returnButton = null;
        mode = 0;
        page = 0;
        stateLabel = null;
        locked = false;
        setSizeValues(810F, 490F);
        // The offer state is read once here and becomes every tile's kind, which decides the tag
        // sprites each tile gets.
        int purchaseState = getPurchaseState();
        weixinButton = new WeixinButton(this, "sp_bt_money_weixin");
        weixinButton.setHoverText("sp_bt_money_weixin_pre");
        weixinButton.setHitArea(new Rect2(83F, 162F));
        addChild(weixinButton);
        weixinLight = new TextSprite("sp_money_btn_light", 0.0F, 117F);
        weixinLight.scaleAligned(1.0F, 0.1F, 2);
        weixinButton.addChild(weixinLight);
        // Blink cycle: a one-second MoveToAction in mode 2 toward (1.0, 4.15), then the light is
        // hidden, then a two-second wait that resets and shows it. The sequence is given a repeat
        // count of -1, and the message light runs the same cycle.
        weixinBlink = new SequenceAction();
        weixinBlink.addAction(new MoveToAction(1.0F, new Vec2(1.0F, 4.15F), 2));
        weixinBlink.addAction(new WeixinHideCallback(this));
        weixinBlink.addAction(new WeixinBlinkAction(this));
        weixinBlink.setRepeat(-1);
        TextSprite weixinSprite = weixinLight;
        ActionManager.getInstance().addAction(weixinSprite, weixinBlink);
        weixinButton.addChild(new TextSprite("sp_money_weixin", 4F, 51F));
        weixinButton.addChild(new TextSprite("sp_money_frame_weixin", -14F, -8F));
        weixinButton.addChild(new TextSprite("sp_money_weixin_return", -16F, 13F));
        messageButton = new MessageButton(this, "sp_bt_money_message");
        messageButton.setHoverText("sp_bt_money_message_pre");
        messageButton.setHitArea(new Rect2(83F, 162F));
        addChild(messageButton);
        messageLight = new TextSprite("sp_money_btn_light", 0.0F, 117F);
        messageLight.scaleAligned(1.0F, 0.1F, 2);
        messageButton.addChild(messageLight);
        messageBlink = new SequenceAction();
        messageBlink.addAction(new MoveToAction(1.0F, new Vec2(1.0F, 4.15F), 2));
        messageBlink.addAction(new MessageHideCallback(this));
        messageBlink.addAction(new MessageBlinkAction(this));
        messageBlink.setRepeat(-1);
        TextSprite messageSprite = messageLight;
        ActionManager.getInstance().addAction(messageSprite, messageBlink);
        messageButton.addChild(new TextSprite("sp_money_frame_message", -7F, -3F));
        messageButton.addChild(new TextSprite("sp_money_message", 4F, 51F));
        for (int i = 0; i < 4; i++) {
            GameHub.isTestApp();
            buttons[i] = new ShopItem(i * 2 + 2, purchaseState, mode, GameHub.isSimReady());
            // Three tiles per row, 224 units apart, with rows 145 apart; i = 3 lands at (34, 215),
            // under tile 0.
            buttons[i].setPosition(34 + i % 3 * 224, 70 + i / 3 * 145);
            addChild(buttons[i]);
        }

        // The 20 and 30 tiles use the constructor without the ctcc flag and fill the rest of the
        // second row.
        buttons[4] = new ShopItem(20, purchaseState, mode);
        buttons[4].setPosition(258F, 215F);
        addChild(buttons[4]);
        buttons[5] = new ShopItem(30, purchaseState, mode);
        buttons[5].setPosition(482F, 215F);
        addChild(buttons[5]);
        addChild(new Label("\u5BA2\u670D\u7535\u8BDD\uFF1A000-00000000", new Vec2(360F, 373F), new Size(800F, 16F), 6, (byte) 0));
        returnButton = new TextSprite("shop_notic_buy", 38F, 342F);
        returnButton.setOffset(1.2578F, 1.0F);
        addChild(returnButton);
        // Outside the test app only page 1 can be reached: the channel buttons are hidden and
        // disabled, and the countdown label starts hidden with a placeholder time until
        // refreshState sets the real one.
        if (!GameHub.isTestApp()) {
            page = 1;
            messageButton.setVisible(false);
            messageButton.setEnabled(false);
            weixinButton.setVisible(false);
            weixinButton.setEnabled(false);
            locked = true;
            stateLabel = new CountdownTimer(3);
            stateLabel.setPosition(310F, 41F);
            stateLabel.setTime(99999);
            stateLabel.setVisible(false);
            addChild(stateLabel);
        }
        // setPage has to run after the tiles exist, because it moves and relabels them;
        // refreshState then applies the offer state.
        setPage(page);
        refreshState();
    }

    // 2: time-limited offer running, 1: not yet unlocked, 0: neither
    private static int getPurchaseState() {
        long remaining = GameHub.getInstance().progress.getRemainingTime();
        int state = 0;
        if (remaining > 0L) {
            state = 2;
        } else if (!GameHub.getInstance().progress.hasOfferStarted()) {
            state = 1;
        }
        return state;
    }

    public final void refreshState() {
        int state = getPurchaseState();
        // The countdown label exists only outside the test app; the remaining time is cast to int
        // before it is shown.
        if (2 == state && stateLabel != null) {
            long remaining = GameHub.getInstance().progress.getRemainingTime();
            stateLabel.setTime((int) remaining);
            stateLabel.setVisible(true);
        } else if (state == 0) {
            if (stateLabel != null) stateLabel.setVisible(false);
            for (int i = 0; i < buttons.length; i++) {
                buttons[i].hideExtras();
            }
        }
    }

    public final void setPage(int newPage) {
        page = newPage;
        if (newPage == 0) {
            for (int i = 0; i < buttons.length; i++) {
                buttons[i].showBuyState();
                buttons[i].setPayChannel(2);
                if (GameHub.isSimReady()) {
                    // When GameHub.isSimReady() is true, page 0 lays out all six tiles in two rows
                    // of three and restores tile 4's normal buy image. These fixed positions are
                    // applied again on each pass of the loop.
                    buttons[2].setPosition(482F, 70F);
                    buttons[3].setPosition(34F, 215F);
                    buttons[4].setPosition(258F, 215F);
                    buttons[4].setBuyImage("shop_buy_20");
                    buttons[5].setPosition(482F, 215F);
                    buttons[5].setVisible(true);
                    buttons[5].setButtonEnabled(true);
                }
            }

        } else if (1 == newPage) {
            for (int i = 0; i < buttons.length; i++) {
                if (GameHub.isTestApp()) {
                    buttons[i].setPayChannel(1);
                    buttons[i].hideExtras();
                } else {
                    buttons[i].setPayChannel(1);
                    buttons[i].showReturnState();
                }
                if (GameHub.isSimReady()) {
                    // In the same case, page 1 moves tile 4 (item 20) into the top row beside
                    // tiles 0 and 1, puts tiles 2 and 3 below, and hides tile 5, leaving five
                    // tiles.
                    buttons[2].setPosition(34F, 215F);
                    buttons[3].setPosition(258F, 215F);
                    buttons[4].setPosition(482F, 70F);
                    buttons[4].setBuyImage("shop_buy_20_CTCC");
                    buttons[5].setVisible(false);
                    buttons[5].setButtonEnabled(false);
                }
            }

        }
    }

    @Override
    public final void setEnabled(boolean flag) {
        // Only the six buy buttons follow the flag; the weixin and message buttons keep their own
        // state.
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setButtonEnabled(flag);
        }
    }

    public final void resetItems() {
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].refreshReturnLabels();
        }
    }

    public final void setLightsPaused(boolean flag) {
        // Lights are paused or resumed only in the test app. Both are first reset to (1.0, 0.1),
        // the scale the constructor gives them, so a resumed cycle starts from there.
        if (GameHub.isTestApp()) {
            weixinLight.scaleAligned(1.0F, 0.1F, 2);
            weixinBlink.setPaused(flag);
            messageLight.scaleAligned(1.0F, 0.1F, 2);
            messageBlink.setPaused(flag);
        }
    }
}
