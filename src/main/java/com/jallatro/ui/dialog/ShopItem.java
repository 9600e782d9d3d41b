/*
 * A 204 by 127 shop tile that pairs a buy button with optional tag sprites and turns a click into
 * a payment request. The constructor builds the button and the tags from the item id and kind.
 * purchase maps the id to a product, a price and an amount, then either requests a recharge
 * directly or opens a pay dialog on the channel set through setPayChannel. The show, hide and
 * refresh methods choose which labels are visible for the owning panel's current page.
 */
package com.jallatro.ui.dialog;

import com.jallatro.app.GameHub;
import com.jallatro.recharge.RechargeManager;
import com.jallatro.tools.GameConfig;
import game.ui.Button2;
import game.ui.Rect2;
import game.ui.TextSprite;
import game.ui.Widget;

final class ShopItem extends Widget {

    private Button2 buyButton;
    private TextSprite awardTag;
    private TextSprite returnLabel;
    private TextSprite timeLimitTag;
    int itemId;
    int kind;
    /**
     * Channel used by the recharge request and the pay dialog. It starts at 0 and changes only
     * through setPayChannel; the constructor's channel argument becomes the buy button's id
     * instead.
     */
    private int payChannel;

    public ShopItem(int id, int itemKind, int channel) {
        buyButton = null;
        awardTag = null;
        returnLabel = null;
        timeLimitTag = null;
        itemId = 0;
        kind = 0;
        payChannel = 0;
        setup(id, itemKind, channel, false);
    }

    public ShopItem(int id, int itemKind, int channel, boolean ctcc) {
        buyButton = null;
        awardTag = null;
        returnLabel = null;
        timeLimitTag = null;
        itemId = 0;
        kind = 0;
        payChannel = 0;
        setup(id, itemKind, channel, ctcc);
    }

    private void setup(int id, int itemKind, int channel, boolean ctcc) {

        setSizeValues(204F, 127F);
        itemId = id;
        kind = itemKind;
        // Only id 20 with the ctcc flag gets a CtccBuyButton and its own buy-text position; every
        // other tile uses a ShopBuyButton named from its id, such as "shop_buy_4".
        if (ctcc && id == 20) {
            buyButton = new CtccBuyButton(this, "shop_buy_20_CTCC");
            buyButton.setId(channel);
            addChild(buyButton);
            addChild(new TextSprite("shop_buyText", 3F, 190F));
        } else {
            buyButton = new ShopBuyButton(this, (new StringBuilder()).append("shop_buy_").append(id).toString());
            buyButton.setId(channel);
            addChild(buyButton);
            addChild(new TextSprite("shop_buyText", 1F, 48F));
        }
        // Kind 1 tiles with an id above 6 get award and first-buy sprites, and kind 2 tiles get
        // return and time-limit sprites. For any other combination both tags stay null, which the
        // show and hide methods check for.
        if (itemKind == 1 && id > 6) {
            timeLimitTag = new TextSprite((new StringBuilder()).append("shop_award_").append(id).toString(), 42F, -8F);
            awardTag = new TextSprite("shop_first_buy", 0.0F, -10F);
        } else if (itemKind == 2) {
            timeLimitTag = new TextSprite((new StringBuilder()).append("shop_return_").append(id).toString(), 42F, -8F);
            awardTag = new TextSprite("shop_time_limit", 0.0F, -10F);
        }
        // The return label is always created, so showBuyState and showReturnState use it without a
        // null check.
        returnLabel = new TextSprite((new StringBuilder()).append("sp_money_return_").append(id).toString(), 0.0F, -2F);
        buyButton.addChild(returnLabel);
        buyButton.addChild(timeLimitTag);
        buyButton.addChild(awardTag);
        buyButton.setHitArea(new Rect2(204F, 127F));
    }

    public final void purchase() {
        // product id, price in yuan and amount bought for each item
        int productId = 4;
        int price = 2;
        int amount = 0;
        // Item 4 gives product 2, price 4 and amount 20000. Item 8 keeps the default product 4
        // with price 8 and amount 80000. An unlisted id gives product 0, price 0 and amount 0.
        switch (itemId) {
            case 2:
                productId = 1;
                amount = 10000;
                break;

            case 4:
                amount = 20000;
                price = 4;
                productId = 2;
                break;

            case 6:
                productId = 3;
                amount = 30000;
                price = 6;
                break;

            case 8:
                price = 8;
                amount = 80000;
                break;

            case 20:
                productId = 5;
                price = 20;
                amount = 200000;
                break;

            case 30:
                price = 30;
                amount = 330000;
                productId = 6;
                break;

            default:
                productId = 0;
                price = 0;
                break;
        }
        // Until GameConfig.tutorialDone is set, the recharge is requested directly on the pay
        // channel. After that, a confirmation dialog built from fixed text around the price and
        // amount is shown instead. In game mode 7 this branch requests nothing.
        if (!GameConfig.tutorialDone) {
            RechargeManager.requestRechargeByChannel(productId, payChannel);
        } else if (GameConfig.gameMode != 7) {
            GameHub.getInstance().dialogs.showPayDialog((new StringBuilder()).append("\u662F\u5426\u82B1\u8D39").append(price).append("\u5143").append("\uFF0C\u8D2D\u4E70").append(amount).append("\u949E\u7968?").toString(), productId, payChannel);
        }
    }

    public final void setPayChannel(int channel) {
        payChannel = channel;
    }

    public final void setBuyImage(String s) {
        buyButton.setText(s);
    }

    public final void setButtonEnabled(boolean flag) {
        buyButton.setEnabled(flag);
    }

    /**
     * Page 0 view, called by ShopPanel2.setPage: the return label is shown and both tags are
     * hidden.
     */
    public final void showBuyState() {
        returnLabel.setVisible(true);
        if (awardTag != null) {
            awardTag.setVisible(false);
        }
        if (timeLimitTag != null) {
            timeLimitTag.setVisible(false);
        }
    }

    /**
     * Page 1 view outside the test app, the reverse of showBuyState.
     */
    public final void showReturnState() {
        returnLabel.setVisible(false);
        if (awardTag != null) {
            awardTag.setVisible(true);
        }
        if (timeLimitTag != null) {
            timeLimitTag.setVisible(true);
        }
    }

    public final void hideExtras() {
        if (returnLabel != null) {
            returnLabel.setVisible(false);
        }
        if (awardTag != null) {
            awardTag.setVisible(false);
        }
        if (timeLimitTag != null) {
            timeLimitTag.setVisible(false);
        }
    }

    /**
     * Replaces both tags with the return and time-limit sprites whatever the tile's kind, and adds
     * them to the tile itself rather than the buy button; afterwards neither tag is null.
     */
    public final void refreshReturnLabels() {
        if (returnLabel != null) {
            returnLabel.setVisible(false);
        }
        if (timeLimitTag != null) {
            timeLimitTag.remove();
            timeLimitTag = new TextSprite((new StringBuilder()).append("shop_return_").append(itemId).toString(), 42F, -8F);
            addChild(timeLimitTag);
        } else {
            timeLimitTag = new TextSprite((new StringBuilder()).append("shop_return_").append(itemId).toString(), 42F, -8F);
            addChild(timeLimitTag);
        }
        if (awardTag != null) {
            awardTag.remove();
            awardTag = new TextSprite("shop_time_limit", 0.0F, -10F);
            addChild(awardTag);
        } else {
            awardTag = new TextSprite("shop_time_limit", 0.0F, -10F);
            addChild(awardTag);
        }
    }
}
