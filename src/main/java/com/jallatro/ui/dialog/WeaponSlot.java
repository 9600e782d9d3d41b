/*
 * Builds one weapon card: gun image, price bar and label, an optional original-price tag, an
 * action button and an equipped-title sprite. Prices and ownership come from GameHub's progress
 * data; the constructor builds the sprites and updateState then chooses which of them are shown.
 * Weapon id 10 gets a WeaponTargetButton and no price display, and every other id gets a
 * WeaponBuyButton. The static equip and confirmPurchase are the handlers those buttons call, and
 * the package-visible equipped flag tells each button which one applies.
 */
package com.jallatro.ui.dialog;

import com.jallatro.app.GameHub;
import com.jallatro.sound.MusicPlayer;
import com.jallatro.tools.GameConfig;
import game.ui.Button2;
import game.ui.Label;
import game.ui.Rect2;
import game.ui.Size;
import game.ui.TextSprite;
import game.ui.Vec2;
import game.ui.Widget;

final class WeaponSlot extends Widget {
    /**
     * Weapon id, 0 to 10 in WeaponRow; it selects the gun sprite name and keys every progress
     * lookup.
     */
    int weaponId;
    private TextSprite gunIcon;
    private TextSprite moneyBar;
    private Label priceText;
    /**
     * Price quoted by confirmPurchase; it is set from getWeaponPrice, using the special-day
     * variant when one applies at construction.
     */
    int price;
    public Button2 actionButton;
    private TextSprite equippedTitle;
    private TextSprite originalPrice;
    private Label originalPriceText;
    /**
     * True when getWeaponState returns 0, or when updateState finds this slot is the current
     * weapon; the buttons read it to choose between equip and the buy or target path.
     */
    boolean equipped;
    
    public WeaponSlot(final int weaponId) {
        this.weaponId = 0;
        this.gunIcon = null;
        this.moneyBar = null;
        this.priceText = null;
        // getWeaponPrice replaces the 1000 default a few lines below.
        this.price = 1000;
        this.actionButton = null;
        this.equippedTitle = null;
        this.originalPrice = null;
        this.originalPriceText = null;
        this.equipped = false;
        this.weaponId = weaponId;
        this.setSize(new Size(380.0f, 170.0f));
        (this.gunIcon = new TextSprite("weaponSelect_gun_" + this.weaponId, 0.0f, 0.0f)).setSizeValues(343.0f, 161.0f);
        this.addChild(this.gunIcon);
        this.moneyBar = new TextSprite("weaponSelect_money_bar", 5.0f, 105.0f);
        this.gunIcon.addChild(this.moneyBar);
        this.price = GameHub.getInstance().progress.getWeaponPrice(this.weaponId, false);
        this.priceText = new Label("" + this.price, new Vec2(53.0f, 115.0f), new Size(50.0f, 20.0f), 43);
        this.gunIcon.addChild(this.priceText);
        // On a special day the card also shows the original price in a separate tag, and both
        // price and priceText switch to the special price. originalPrice and originalPriceText are
        // created only in this case.
        if (GameHub.getInstance().progress.isSpecialDay(this.weaponId)) {
            this.originalPrice = new TextSprite("Weapon_price_org", 208.0f, 25.0f);
            final int originalPrice = GameHub.getInstance().progress.getOriginalPrice(this.weaponId);
            this.originalPriceText = new Label(String.valueOf(originalPrice), new Vec2(50.0f, 5.0f), new Size(150.0f, 20.0f), 4);
            this.addChild(this.originalPrice);
            this.originalPrice.addChild(this.originalPriceText);
            this.price = GameHub.getInstance().progress.getWeaponPrice(this.weaponId, true);
            this.priceText.setText("" + this.price);
        }
        // Provisional value; updateState recomputes it at the end of the constructor.
        this.equipped = (GameHub.getInstance().progress.getWeaponState(this.weaponId) == 0);
        // Id 10 hides the price and money bar and gets a target button instead of a buy button.
        if (this.weaponId == 10) {
            this.priceText.setVisible(false);
            this.moneyBar.setVisible(false);
            this.actionButton = new WeaponTargetButton(this, "weapon_target");
        }
        else {
            this.actionButton = new WeaponBuyButton(this, "weaponSelect_buy");
        }
        // Both button kinds start with the buy hover text and a hit area built from Rect2(142,
        // 52); updateState sets the final text.
        this.actionButton.setHoverText("weaponSelect_buy_pre");
        this.actionButton.setHitArea(new Rect2(142.0f, 52.0f));
        this.equippedTitle = new TextSprite("weponSelect_title_equiped", 201.0f, 110.0f);
        this.addChild(this.actionButton);
        this.addChild(this.equippedTitle);
        if (this.weaponId != GameHub.getInstance().progress.weaponIndex) {
            final boolean ownedNotEquipped = this.equipped;
        }
        // Must run after the button and title exist, because it sets their visibility and text.
        this.updateState();
    }
    
    /**
     * Equips only in game modes 19, 6 and 32, each time through progress.equip(3, weaponId); in
     * any other mode the click only plays the sound.
     */
    static void equip(final WeaponSlot slot) {
        MusicPlayer.playEffect(10);
        if (GameConfig.gameMode == 19) {
            GameHub.getInstance().progress.equip(3, slot.weaponId);
        }
        else if (GameConfig.gameMode == 6) {
            GameHub.getInstance().progress.equip(3, slot.weaponId);
        }
        else if (GameConfig.gameMode == 32) {
            GameHub.getInstance().progress.equip(3, slot.weaponId);
        }
    }
    
    /**
     * Quotes this.price, which is the special-day price if one applied when the card was built.
     * The purchase itself goes through showPayDialog with code 3 and the weapon id.
     */
    static void confirmPurchase(final WeaponSlot slot) {
        MusicPlayer.playEffect(10);
        final String message = String.format("购买该武器需要花费 %d，您是否确认购买", Integer.valueOf(slot.price));
        GameHub.getInstance().dialogs.showPayDialog(message, 3, slot.weaponId);
    }
    
    /**
     * Re-reads ownership and the current weapon index from progress; WeaponRow.refresh calls it on
     * both slots.
     */
    public final void refresh() {
        if (this.weaponId != GameHub.getInstance().progress.weaponIndex) {
            final boolean ownedNotEquipped = this.equipped;
        }
        this.updateState();
    }
    
    public final void updateState() {
        // 0: not owned, 1: owned, 2: currently equipped
        int equipped = 0;
        // Example: weapon 4 with getWeaponState 0 while weaponIndex is 2 gives state 1; if
        // weaponIndex were 4, it would give state 2 whatever getWeaponState returns.
        this.equipped = (0 == GameHub.getInstance().progress.getWeaponState(this.weaponId));
        if (this.weaponId == GameHub.getInstance().progress.weaponIndex) {
            equipped = 2;
        }
        else if (this.equipped) {
            equipped = 1;
        }
        if (equipped == 0) {
            if (this.weaponId == 10) {
                this.actionButton.setText("weapon_target");
                this.actionButton.setHoverText("weapon_target_pre");
            }
            else {
                this.actionButton.setText("weaponSelect_buy");
                this.actionButton.setHoverText("weaponSelect_buy_pre");
            }
            this.actionButton.setEnabled(true);
            this.equippedTitle.setVisible(false);
            this.actionButton.setVisible(true);
            this.equipped = false;
        }
        else if (equipped == 1) {
            this.actionButton.setEnabled(true);
            this.actionButton.setText("weaponSelect_equip");
            this.actionButton.setHoverText("weaponSelect_equip_pre");
            this.equippedTitle.setVisible(false);
            this.actionButton.setVisible(true);
            this.equipped = true;
            // Once the weapon is owned, the special-day tag is hidden and the label goes back to
            // the non-special price. These lines use the tag objects that the constructor creates
            // only when isSpecialDay was true for this id.
            if (GameHub.getInstance().progress.isSpecialDay(this.weaponId)) {
                this.originalPriceText.setVisible(false);
                this.priceText.setText("" + GameHub.getInstance().progress.getWeaponPrice(this.weaponId, false));
                this.originalPrice.setVisible(false);
            }
        }
        else {
            // State 2: the button is hidden and disabled, and the equipped title is shown in its
            // place.
            this.equippedTitle.setVisible(true);
            this.actionButton.setVisible(false);
            this.actionButton.setEnabled(false);
            this.equipped = true;
            if (GameHub.getInstance().progress.isSpecialDay(this.weaponId)) {
                this.originalPriceText.setVisible(false);
                this.priceText.setText("" + GameHub.getInstance().progress.getWeaponPrice(this.weaponId, false));
                this.originalPrice.setVisible(false);
            }
        }
    }
    
    /**
     * Same visible result as state 2 of updateState, but it leaves the equipped flag and the
     * prices untouched.
     */
    public final void showLocked() {
        this.actionButton.setVisible(false);
        this.actionButton.setEnabled(false);
        this.equippedTitle.setVisible(true);
    }
}
