/*
 * Widget for one armor in the weapon-select list, showing its image, its price and a button that
 * switches between buy and equip, or an equipped title in the button's place. The constructor
 * reads price and ownership from GameHub progress. updateButtons, also run by refresh, re-reads
 * ownership and armorIndex to pick which of the three views shows. WeaponSelectBuyButton reads
 * equipped and weaponType to decide its action.
 */
package com.jallatro.ui.dialog;

import com.jallatro.app.GameHub;
import game.ui.Button2;
import game.ui.Label;
import game.ui.Rect2;
import game.ui.Size;
import game.ui.TextSprite;
import game.ui.Vec2;
import game.ui.Widget;

final class WeaponSelectItem extends Widget {
   int weaponType;
   public TextSprite guardImage;
   public TextSprite moneyBar;
   private Label priceText;
   private int price;
   public Button2 buyButton;
   private TextSprite equippedTitle;
   /**
    * True when getArmorState returns 0; updateButtons keeps it true for the equip and equipped
    * views.
    */
   boolean equipped;


   public WeaponSelectItem(int type) {
      this.weaponType = 0;
      this.guardImage = null;
      this.moneyBar = null;
      this.priceText = null;
      this.price = 1000;
      this.buyButton = null;
      this.equippedTitle = null;
      this.equipped = false;
      this.weaponType = type;
      this.setSize(new Size(380.0F, 170.0F));
      int guardType = this.weaponType;
      this.guardImage = new TextSprite("weaponSelect_guard_" + guardType, 0.0F, 0.0F);
      this.guardImage.setSizeValues(343.0F, 161.0F);
      this.addChild(this.guardImage);
      this.moneyBar = new TextSprite("weaponSelect_money_bar", 5.0F, 105.0F);
      this.guardImage.addChild(this.moneyBar);
      this.price = GameHub.getInstance().progress.getArmorPrice(type);
      // The price is read only here; updateButtons does not change this text.
      this.priceText = new Label("" + this.price, new Vec2(53.0F, 115.0F), new Size(50.0F, 20.0F), 43);
      this.guardImage.addChild(this.priceText);
      this.equipped = GameHub.getInstance().progress.getArmorState(type) == 0;
      this.buyButton = new WeaponSelectBuyButton(this, "weaponSelect_buy");
      this.buyButton.setHoverText("weaponSelect_buy_pre");
      this.buyButton.setHitArea(new Rect2(142.0F, 52.0F));
      // Placed at (201, 110), the same spot as the buy button, so updateButtons shows one or the
      // other.
      this.equippedTitle = new TextSprite("weponSelect_title_equiped", 201.0F, 110.0F);
      this.addChild(this.buyButton);
      this.addChild(this.equippedTitle);
      if(type != GameHub.getInstance().progress.armorIndex) {
         ;
      }

      this.updateButtons();
   }

   public final void refresh() {
      if(this.weaponType != GameHub.getInstance().progress.armorIndex) {
         ;
      }

      this.updateButtons();
   }

   public final void updateButtons() {
      this.equipped = GameHub.getInstance().progress.getArmorState(this.weaponType) == 0;
      // 0: can be bought, 1: owned and can be equipped, 2: currently equipped
      int state;
      // armorIndex is checked first, so the equipped view wins even when getArmorState is not 0.
      // Type 2 with armorIndex 2 gives state 2, while type 1 with armor state 0 and another
      // armorIndex gives state 1.
      if(this.weaponType == GameHub.getInstance().progress.armorIndex) {
         state = 2;
      } else if(this.equipped) {
         state = 1;
      } else {
         state = 0;
      }

      if(state == 0) {
         this.buyButton.setEnabled(true);
         this.buyButton.setText("weaponSelect_buy");
         this.buyButton.setHoverText("weaponSelect_buy_pre");
         this.equippedTitle.setVisible(false);
         this.buyButton.setVisible(true);
         this.equipped = false;
      } else if(state == 1) {
         this.buyButton.setEnabled(true);
         this.buyButton.setText("weaponSelect_equip");
         this.buyButton.setHoverText("weaponSelect_equip_pre");
         this.equippedTitle.setVisible(false);
         this.buyButton.setVisible(true);
         this.equipped = true;
      } else {
         this.equippedTitle.setVisible(true);
         this.buyButton.setVisible(false);
         this.buyButton.setEnabled(false);
         this.equipped = true;
      }

   }

   public final void showEquippedTitle() {
      // Hides the button without reading progress or changing equipped; a later updateButtons
      // decides again.
      this.buyButton.setVisible(false);
      this.buyButton.setEnabled(false);
      this.equippedTitle.setVisible(true);
   }
}
