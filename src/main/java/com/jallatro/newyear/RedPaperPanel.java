/*
 * Panel of one red paper offer: a pulsing glow, a clickable paper image, a show button and a
 * hidden back button, all built in the constructor. The buttons call the onOpen hook and then
 * openRedPaper, which starts the paper show screen in this panel's mode. drawPrize decides the
 * reward: modes 0 and 1 add 20 crackers and grant 10 of item kind 4, while any other mode draws
 * from the prize table, replaces picks while markEligible reports one, grants each result and
 * shows them in PaperShowDialog.
 */
package com.jallatro.newyear;

import java.util.ArrayList;
import java.util.Random;
import app.action.ActionManager;
import app.action.MoveToAction;
import app.action.SequenceAction;
import com.jallatro.app.GameHub;
import game.ui.Button2;
import game.ui.PulseSprite;
import game.ui.Rect2;
import game.ui.TextSprite;
import game.ui.Widget;

class RedPaperPanel extends Widget {
   /**
    * Chooses both the paper image, where 2 gives the three paper image, and the branch taken in
    * drawPrize.
    */
   private int mode = 0;
   private TextSprite background = null;
   private TextSprite chooseSprite = null;
   private PulseSprite glowSprite = null;
   private Button2 paperButton = null;
   private Button2 showButton = null;
   private Button2 backButton = null;
   /**
    * Used as the glow pulse speed and as the first argument of both scale actions built in the
    * constructor.
    */
   private float glowScale = 2.0F;
   private float shrinkScale = 1.2F;
   private float normalScale = 1.0F;
   private MoveToAction shrinkAnim = null;
   private MoveToAction growAnim = null;
   private SequenceAction scaleAction = null;
   /**
    * Per-draw state lives in these entries: drawPrize sets every eligible flag to true, and the
    * weighted pick clears the flag on the entry it chooses.
    */
   private RewardItem[] prizeEntries = new RewardItem[]{new RewardItem("时间冻结*10", 2, 180.0F, 0.5F, 10, 2), new RewardItem("空中支援*10", 4, 47.36842F, 1.9F, 10, 4), new RewardItem("时间冻结*5", 2, 360.0F, 0.25F, 5, 2), new RewardItem("空中支援*5", 4, 100.0F, 0.9F, 5, 4), new RewardItem("85式狙击枪", 6, 89.10891F, 1.01F, 1, 2), new RewardItem("纳米战术套装", 5, 450.0F, 0.2F, 1, 3), new RewardItem("下联字符*2（随机）", 9, 128.5714F, 0.7F, 2, 0), new RewardItem("鞭炮*20", 7, 75.0F, 1.2F, 20, 0), new RewardItem("鞭炮*10", 7, 150.0F, 0.6F, 10, 0), new RewardItem("5000钞票", 0, 900.0F, 0.1F, 1, 5000), new RewardItem("30000钞票", 0, 150.0F, 0.6F, 1, 30000), new RewardItem("50000钞票", 0, 90.0F, 1.0F, 1, 50000), new RewardItem("下联字符一套", 8, 45.0F, 2.0F, 1, 0), new RewardItem("黄金巴雷特", 6, 4.736842F, 19.0F, 1, 9), new RewardItem("黄金AWM", 6, 9.0F, 10.0F, 1, 6), new RewardItem("150000钞票", 0, 30.0F, 3.0F, 1, 150000), new RewardItem("100000钞票", 0, 45.0F, 2.0F, 1, 100000)};
   public final float SCALE_START;
   public final float PANEL_OFFSET_Y;
   /**
    * One static generator serves the weighted picks of every panel.
    */
   private static final Random PRIZE_RANDOM = new Random();

   public RedPaperPanel(int buttonId, int mode) {
      this.SCALE_START = 2.0F;
      this.PANEL_OFFSET_Y = 25.0F;
      this.mode = mode;
      this.background = new TextSprite("newyear_redpaper_back", 0.0F, 0.0F);
      this.addChild(this.background);
      this.glowSprite = new PulseSprite("newyear_redpaper_back_light", 38.0F, -58.0F);
      this.glowSprite.setRange(15, 3);
      this.glowSprite.setSpeed(this.glowScale);
      this.background.addChild(this.glowSprite);
      String paperImage;
      if(this.mode == 2) {
         paperImage = "newyear_redpaper_three_paper";
      } else {
         paperImage = "newyear_redpaper_happy_paper";
      }

      this.paperButton = new PaperButton(this, paperImage);
      this.paperButton.setHoverText(paperImage);
      this.paperButton.setHitArea(new Rect2(61.0F, 58.0F, 180.0F, 220.0F));
      this.paperButton.setId(buttonId);
      this.background.addChild(this.paperButton);
      this.showButton = new ShowPaperButton(this, "newyear_paper_show_show");
      this.showButton.setHoverText("newyear_paper_show_show_pre");
      this.showButton.setSizeValues(255.0F, 75.0F);
      this.showButton.setId(buttonId);
      this.background.addChild(this.showButton);
      // Starts hidden and disabled; nothing in this class turns it on.
      this.backButton = new BackButton(this, "");
      this.backButton.setHoverText("");
      this.backButton.setId(buttonId);
      this.backButton.setVisible(false);
      this.backButton.setEnabled(false);
      this.background.addChild(this.backButton);
      // Shrink to 1.2 and back to 1.0, set to repeat with -1 and added to the action manager once
      // per panel, so each new panel registers its own pulse.
      this.shrinkAnim = new MoveToAction(this.glowScale, this.shrinkScale, this.shrinkScale);
      this.growAnim = new MoveToAction(this.glowScale, this.normalScale, this.normalScale);
      this.scaleAction = new SequenceAction(this.shrinkAnim, this.growAnim);
      this.scaleAction.setRepeat(-1);
      ActionManager.getInstance().addAction(this.glowSprite, this.scaleAction);
      this.chooseSprite = new TextSprite("newyear_redpaper_choose", 15.0F, -84.0F);
      this.chooseSprite.setVisible(false);
      this.background.addChild(this.chooseSprite);
   }

   /**
    * Empty hook that each button calls before its own action; subclasses can override it.
    */
   public void onOpen() {
   }

   public final void setChooseVisible(boolean visible) {
      this.chooseSprite.setVisible(visible);
   }

   public final void openRedPaper() {
      PaperShowScreen.getInstance().setMode(this.mode);
      PaperShowScreen.getInstance().start();
   }

   public final boolean drawPrize() {
      ArrayList drawnList = null;
      boolean drawn = false;
      // Modes 0 and 1 take the fixed grant in the else branch, and there the return value comes
      // from grantItem.
      if(this.mode != 0 && this.mode != 1) {
         PrizeDrawer picker = new PrizeDrawer();
         RewardItem[] entries = this.prizeEntries;
         if(entries != null) {
            for(int idx = 0; idx < entries.length; ++idx) {
               // Every entry is reset so picks from an earlier draw exclude nothing.
               entries[idx].eligible = true;
            }

            picker.ignoreEligibility = false;
            picker.drawItems(entries);

            // replace picked entries until the total value of the draw fits the allowed range
            for(int replaceIndex = PrizeDrawer.markEligible(picker.results, entries); replaceIndex >= 0; replaceIndex = PrizeDrawer.markEligible(picker.results, entries)) {
               // otherTotal sums the values of all results except the one at replaceIndex, which
               // the ++pos step skips.
               int length = entries.length;
               int otherTotal = 0;

               for(int pos = 0; pos < picker.results.size(); ++pos) {
                  if(pos == replaceIndex) {
                     ++pos;
                  }

                  if(pos < picker.results.size()) {
                     otherTotal += ((RewardItem)picker.results.get(pos)).value;
                  }
               }

               // The replacement must bring the total into the range 2000 to 25000: with the other
               // results summing to 1500, minValue is 500 and maxValue is 23500.
               int minValue = (int)(2000.0F - (float)otherTotal);
               int maxValue = (int)(25000.0F - (float)otherTotal);
               // start becomes the first entry whose value exceeds minValue, or 0 when none does.
               int start = 0;
               while(true) {
                  if(start >= entries.length) {
                     start = 0;
                     break;
                  }

                  if(minValue < entries[start].value) {
                     break;
                  }

                  ++start;
               }

               // end becomes the last entry whose value is below maxValue, or entries.length when
               // none is; positions from start up to end form the candidate range.
               int end = entries.length - 1;
               while(true) {
                  if(end < 0) {
                     end = length;
                     break;
                  }

                  if(maxValue > entries[end].value) {
                     break;
                  }

                  --end;
               }

               // The old pick is removed before the new one is appended, so the replacement always
               // goes at the end of the results list.
               picker.results.remove(replaceIndex);
               ArrayList order = picker.results;
               RewardItem chosen;
               if(entries == null) {
                  chosen = null;
               } else if(start >= end) {
                  chosen = entries[start];
               } else {
                  // weighted random pick among the entries in [start, end)
                  chosen = null;
                  int totalWeight = 0;
                  for(int pos = start; pos < end; ++pos) {
                     chosen = entries[pos];
                     if(picker.ignoreEligibility || chosen.eligible) {
                        totalWeight += chosen.weight;
                     }
                  }

                  // nextInt needs totalWeight above zero, so the range must hold at least one
                  // eligible entry with positive weight.
                  Random random = PRIZE_RANDOM;
                  // With weights 5 and 3, rolls 0 to 4 pick the first entry and rolls 5 to 7 pick
                  // the second.
                  int roll = random.nextInt(totalWeight);
                  int weightSum = 0;
                  for(; start < end; ++start) {
                     chosen = entries[start];
                     if(picker.ignoreEligibility || chosen.eligible) {
                        weightSum += chosen.weight;
                        if(roll < weightSum) {
                           // Clearing eligible keeps this entry out of later replacement picks in
                           // the same draw.
                           chosen.eligible = false;
                           break;
                        }
                     }
                  }
               }

               order.add(chosen);
            }

            drawnList = picker.results;
         }

         // drawn becomes true only when at least one result was granted and shown.
         if(drawnList != null && !drawnList.isEmpty()) {
            for(RewardItem entry : (ArrayList<RewardItem>)drawnList) {
               entry.grantReward();
            }

            PaperShowDialog.getInstance().start();
            PaperShowDialog.getInstance().showPapers(drawnList);
            drawn = true;
         }
      } else {
         // Adds 20 to the cracker count and grants amount 10 of item kind 4; the grant's result is
         // what drawPrize returns.
         EventConfig.getInstance().changeCrackerCount(20);
         drawn = GameHub.getInstance().progress.grantItem(4, 10);
      }

      return drawn;
   }
}
