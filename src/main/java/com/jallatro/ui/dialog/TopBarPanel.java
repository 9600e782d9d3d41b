/*
 * Top bar with a title sprite, a back button, and a shop button carrying the money amount and a
 * pulsing plus icon. The two buttons call back into onBack and onShop, which subclasses can
 * override.
 */
package com.jallatro.ui.dialog;

import com.jallatro.app.GameHub;
import com.jallatro.sound.MusicPlayer;
import com.jallatro.scene.SceneManager;
import game.ui.Button2;
import game.ui.Label;
import game.ui.PulseSprite;
import game.ui.Size;
import game.ui.TextSprite;
import game.ui.Vec2;
import game.ui.Widget;

public class TopBarPanel extends Widget {
   private TextSprite topBg = null;
   private TextSprite titleLabel = null;
   private Button2 backButton = null;
   private Button2 shopButton = null;
   private Label moneyLabel = null;

   public TopBarPanel(String title) {
      this.setSizeValues(800.0F, 100.0F);
      this.topBg = new TextSprite("Top_bg", 217.0F, 0.0F);
      this.addChild(this.topBg);
      this.titleLabel = new TextSprite(title, 140.0F, 7.0F);
      this.topBg.addChild(this.titleLabel);
      this.backButton = new BackButton(this, "Top_btn_back");
      this.backButton.setHoverText("Top_btn_back_pre");
      this.addChild(this.backButton);
      this.shopButton = new ShopButton(this, "Top_btn_shop");
      this.shopButton.setHoverText("Top_btn_shop_pre");
      this.addChild(this.shopButton);
      this.moneyLabel = new Label("", new Vec2(84.0F, 17.0F), new Size(200.0F, 20.0F), 37);
      this.shopButton.addChild(this.moneyLabel);
      // Money is read only here and in refreshMoney, so the label stays stale until refreshMoney
      // is called after a change.
      this.moneyLabel.setText("" + GameHub.getInstance().progress.getMoney());
      TextSprite plusIcon = new TextSprite("local_plus_nor", 180.0F, 0.0F);
      this.shopButton.addChild(plusIcon);
      PulseSprite plusPulse = new PulseSprite("local_plus_pre", 0.0F, 0.0F);
      plusPulse.setSpeed(2.0F);
      plusIcon.addChild(plusPulse);
   }

   /**
    * Does nothing here; the back button has an effect only through a subclass override.
    */
   protected void onBack() {
   }

   public final void setTitle(String title) {
      this.titleLabel.setText(title);
      // Moves the title to x 132, 8 units left of the 140 used by the constructor.
      this.titleLabel.setPosition(132.0F, 7.0F);
   }

   public void onShop() {
      MusicPlayer.playEffect(10);
      ShopPanel.getInstance().setTab(0);
      SceneManager.setScene((byte)32);
   }

   public final void refreshMoney() {
      this.moneyLabel.setText("" + GameHub.getInstance().progress.getMoney());
   }
}
