/*
 * Widget that shows one reward, an icon plus a count or a label, and whose buildView adds that
 * reward to GameHub progress. type picks the icon and layout, subType picks the icon for type 2,
 * and amount fills the count text. Type 8 holds no reward of its own and instead builds three type
 * 2 child items whose amounts come from GameConfig.waveSizes.
 */
package com.jallatro.ui.dialog;

import com.jallatro.app.GameHub;
import com.jallatro.tools.GameConfig;
import game.ui.Label;
import game.ui.Size;
import game.ui.TextSprite;
import game.ui.Vec2;
import game.ui.Widget;

public final class TargetAwardItem extends Widget {
   final TargetAwardDialog owner;
   private TextSprite itemIcon;
   private Label countLabel;
   int subType;
   int type;
   int amount;
   public String label;

   public TargetAwardItem(TargetAwardDialog owner, String label, int type, int subType, int amount) {
      this.owner = owner;
      this.itemIcon = null;
      this.countLabel = null;
      this.subType = 0;
      this.type = 0;
      this.amount = 0;
      this.label = "";
      this.label = label;
      this.type = type;
      this.subType = subType;
      this.amount = amount;
   }

   /**
    * Each call adds this item's reward to progress, so calling it twice grants twice. For type 8,
    * the three child items run their own buildView, which adds their rewards.
    */
   public final void buildView() {
      this.setSizeValues(400.0F, 300.0F);
      Object textures = TextSprite.textureManager;
      String iconName = null;
      TargetAwardItem airSupport;
      TargetAwardItem timeFreeze;
      TargetAwardItem radarScan;
      switch(this.type) {
      case 0:
         iconName = "target_money_heap";
         break;
      case 1:
         // Type 1 leaves iconName null, unlike unlisted types, which get an empty name.
         break;
      case 2:
         switch(this.subType) {
         case 2:
            iconName = "Item_Freezing";
            break;
         case 3:
            iconName = "Item_Scan";
            break;
         case 4:
            iconName = "Item_GoldenBullet";
            break;
         default:
            // Any other subType, for example 1, gets an empty icon name.
            iconName = "";
         }
         break;
      case 3:
         iconName = "LottyBox_Gun";
         break;
      case 4:
         iconName = "LottyBox_Bulletproof";
         break;
      case 8:
         iconName = "newyear_paper_show_item_cracker";
         break;
      default:
         iconName = "";
      }

      this.itemIcon = new TextSprite(iconName, 0.0F, 0.0F);
      this.addChild(this.itemIcon);
      String text;
      Label countText;
      switch(this.type) {
      // Types 3 and 4 show the label text; every other type shows X followed by the amount, so
      // amount 5 gives X5.
      case 3:
      case 4:
         text = this.label;
         countText = new Label(text, new Vec2(65.0F, 59.0F), new Size(30.0F, 22.0F), 37);
         break;
      default:
         text = "X" + this.amount;
         countText = new Label(text, new Vec2(65.0F, 59.0F), new Size(30.0F, 22.0F), 37);
      }

      this.countLabel = countText;
      this.addChild(this.countLabel);
      switch(this.type) {
      case 0:
         // Type 0 moves its icon 30 left and 6 up from (0, 0), ending at (-30, -6), and applies
         // 0.9 by 0.9 through setOffset.
         this.itemIcon.setPosition(this.itemIcon.getX() - 30.0F, this.itemIcon.getY() - 6.0F);
         this.itemIcon.setOffset(0.9F, 0.9F);
         break;
      case 2:
         switch(this.subType) {
         default:
         }
         break;
      case 8:
         // Each child is a type 2 item with its own buildView, so its icon comes from subType 4, 2
         // or 3 and its count text from waveSizes[0], [1] or [2]. The label passed in is not
         // shown, since type 2 shows X and the amount.
         airSupport = new TargetAwardItem(this.owner, "\u7a7a\u4e2d\u652f\u63f4X" + GameConfig.waveSizes[0], 2, 4, GameConfig.waveSizes[0]);
         airSupport.buildView();
         // The children sit 128 apart around this item's x, which is read when buildView runs.
         airSupport.setPosition(this.getX() - 128.0F, this.getY());
         this.addChild(airSupport);
         timeFreeze = new TargetAwardItem(this.owner, "\u65f6\u95f4\u51bb\u7ed3X" + GameConfig.waveSizes[1], 2, 2, GameConfig.waveSizes[1]);
         timeFreeze.buildView();
         timeFreeze.setPosition(this.getX(), this.getY());
         this.addChild(timeFreeze);
         radarScan = new TargetAwardItem(this.owner, "\u96f7\u8fbe\u626b\u63cfX" + GameConfig.waveSizes[2], 2, 3, GameConfig.waveSizes[2]);
         radarScan.buildView();
         radarScan.setPosition(this.getX() + 128.0F, this.getY());
         this.addChild(radarScan);
         // This item's own icon and count are hidden, so only the three children show.
         this.countLabel.setVisible(false);
         this.itemIcon.setVisible(false);
         break;
      default:
         break;
      }

      // Type 8 grants nothing of its own: its three child items granted theirs above.
      if(8 != this.type) {
         GameHub.getInstance().progress.buy(this.type, this.subType, this.amount);
      }

   }
}
