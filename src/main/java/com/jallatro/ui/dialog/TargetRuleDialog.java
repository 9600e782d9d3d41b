/*
 * Singleton screen that lists target rewards by rank over a grey backdrop, with a start button
 * that closes it. assignIndex fills seven rows: six built from GameConfig.shopItems and one fixed
 * last row.
 */
package com.jallatro.ui.dialog;

import com.jallatro.tools.GameConfig;
import game.ui.Button2;
import game.ui.Label;
import game.ui.Screen;
import game.ui.Size;
import game.ui.TextSprite;
import game.ui.Vec2;

public final class TargetRuleDialog extends Screen {
   private static TargetRuleDialog instance = null;
   private TextSprite background = null;
   private TextSprite ruleBack = null;
   private TextSprite ruleTitle = null;
   private Button2 startButton = null;
   /**
    * Seven slots: six loop rows plus the fixed row added after the loop.
    */
   private Label[] rankLabels = new Label[7];
   private Label[] rewardLabels = new Label[7];


   private TargetRuleDialog() {}

   public static TargetRuleDialog getInstance() {
      if(instance == null) {
         instance = new TargetRuleDialog();
      }

      return instance;
   }

   @Override
   public final void assignIndex() {
      super.assignIndex();
      this.setSizeValues(800.0F, 480.0F);
      this.background = new TextSprite("grey", 0.0F, 0.0F);
      this.background.setSizeValues(800.0F, 480.0F);
      this.addChild(this.background);
      this.ruleBack = new TextSprite("target_rule", 144.0F, 59.0F);
      this.ruleBack.setSizeValues(512.0F, 312.0F);
      this.background.addChild(this.ruleBack);
      this.ruleTitle = new TextSprite("dlg_tsWeapon_Role", -79.0F, -30.0F);
      this.ruleTitle.setOffset(0.8594F, 0.8223F);
      this.ruleBack.addChild(this.ruleTitle);
      this.startButton = new TargetStartButton(this, "target_start");
      this.startButton.setHoverText("target_start_pre");
      this.startButton.setSizeValues(171.0F, 58.0F);
      this.startButton.setId(this.index);
      this.addChild(this.startButton);

      int row;
      // Row r shows rank 40 - r and the label of shopItems[40 - r] at y = 19r + 139. Row 0 is rank
      // 40 at y 139 and row 5 is rank 35 at y 234, so shopItems needs entries up to index 40.
      for(row = 0; row < 6; ++row) {
         this.rankLabels[row] = new Label("" + (40 - row), new Vec2(288.0F, row * 19 + 139), new Size(20.0F, 15.0F), 4);
         this.addChild(this.rankLabels[row]);
         this.rewardLabels[row] = new Label(GameConfig.shopItems[40 - row].label, new Vec2(390.0F, row * 19 + 139), new Size(20.0F, 15.0F), 6);
         this.addChild(this.rewardLabels[row]);
      }

      // row is 6 after the loop, so this fixed row lands at y 253, and its rank text starts 20
      // further left, at x 268.
      this.rankLabels[row] = this.rankLabels[row] = new Label("34\u53ca\u4ee5\u4e0b", new Vec2(268.0F, row * 19 + 139), new Size(20.0F, 15.0F), 4);
      this.addChild(this.rankLabels[row]);
      this.rewardLabels[row] = new Label("\u73af\u6570X300\u949e\u7968", new Vec2(390.0F, row * 19 + 139), new Size(20.0F, 15.0F), 6);
      this.addChild(this.rewardLabels[row]);
   }

   /**
    * Called by TargetStartButton; it only delegates to stopIfRunning.
    */
   public final void closeDialog() {
      this.stopIfRunning();
   }
}
