/*
 * Runs a five-box prize dialog as a Scene. onEnter resets the round, decides from a stored chance
 * string whether this round may win, and builds the panel, box buttons, labels and action buttons.
 * rerollPrizes fills the unselected boxes by weighted draws from prizePool, then replaces boxes
 * until the five values sum to 30000..50000; updateBox and showBoxPrize draw each box. startReveal
 * applies the chosen box's prize, and showRewardFly or onPurchaseSuccess apply the other four.
 * update runs a 2-second countdown once lastTickTime is set, and settle, guarded by a flag, ends
 * the round once however it closes.
 */
package com.jallatro.ui.dialog;

import android.util.Log;

import com.jallatro.app.GameHub;
import com.jallatro.floattext.Rect2;
import com.jallatro.recharge.RechargeManager;
import com.jallatro.sdk.MessagePoster;
import com.jallatro.sound.MusicPlayer;
import com.jallatro.tools.GameConfig;
import com.jallatro.scene.SceneManager;
import app.action.ActionManager;
import app.action.SequenceAction;
import app.action.SlideAction;
import game.ui.Button2;
import game.ui.Label;
import game.ui.Scene;
import game.ui.Size;
import game.ui.TextSprite;
import game.ui.Vec2;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Random;

public final class LotteryBox extends Scene {
   public static LotteryBox instance = null;
   public String rewardText;
   public final int maxRolls = 30;
   public final int maxSpins = 50;
   private boolean settled = false;
   boolean freeDraw = false;
   private boolean canWin = true;
   TextSprite rmbImage;
   private TextSprite getAllCountText = null;
   private Button2 closeButton = null;
   private TextSprite dialogCorner = null;
   private TextSprite[] spareImages = new TextSprite[2];
   TextSprite tipImage;
   private TextSprite getAllImage = null;
   private TextSprite spareImage = null;
   Button2[] boxButtons = new Button2[5];
   TextSprite[] boxImages = new TextSprite[5];
   TextSprite[] boxLights = new TextSprite[5];
   private Label[] boxTexts = new Label[5];
   Button2 confirmButton;
   Button2 giveUpButton;
   private TextSprite greyMask = null;
   private TextSprite backPanel = null;
   private TextSprite backRightPanel = null;
   int rollCount = 0;
   Vec2 boxOrigin = new Vec2(36.0F, 151.0F);
   /**
    * Zero keeps the countdown in update idle; onPurchaseFail sets it to the current time, which
    * starts the 2-second ticks, and onEnter clears it again.
    */
   long lastTickTime = 0L;
   /**
    * Counts down from 10 on screen; -1 triggers the timeout in update and -2 marks it done.
    */
   int countdown = 10;
   Label countText = null;
   /**
    * One prize per box, in the same order as boxButtons; onEnter empties it, so each slot must be
    * filled before its value, name or icon is read.
    */
   MissionRewardItem[] prizes = new MissionRewardItem[5];
   MissionRewardItem[] prizeTableMain = new MissionRewardItem[]{new MissionRewardItem("101钞票", 0, 450.0F, 0.02F, 1, 101), new MissionRewardItem("146钞票", 0, 300.0F, 0.03F, 1, 146), new MissionRewardItem("208钞票", 0, 225.0F, 0.04F, 1, 208), new MissionRewardItem("232钞票", 0, 180.0F, 0.05F, 1, 232), new MissionRewardItem("322钞票", 0, 150.0F, 0.06F, 1, 322), new MissionRewardItem("425钞票", 0, 112.5F, 0.08F, 1, 425), new MissionRewardItem("538钞票", 0, 90.0F, 0.1F, 1, 538), new MissionRewardItem("611钞票", 0, 50.0F, 0.18F, 1, 611), new MissionRewardItem("雷达扫描*1", 3, 28.125F, 0.32F, 1, 3), new MissionRewardItem("时间冻结*1", 2, 18.0F, 0.5F, 1, 2), new MissionRewardItem("空中支援*1", 4, 4.5F, 2.0F, 1, 4)};
   /**
    * Entries are shared, mutable objects: draws and balanceSlot clear their visible flag during a
    * round, and onEnter sets it back for all of them.
    */
   private MissionRewardItem[] prizePool = new MissionRewardItem[]{new MissionRewardItem("101钞票", 0, 1.0F, 0.02F, 1, 101), new MissionRewardItem("146钞票", 0, 1.0F, 0.03F, 1, 146), new MissionRewardItem("208钞票", 0, 1.0F, 0.04F, 1, 208), new MissionRewardItem("232钞票", 0, 1.0F, 0.05F, 1, 232), new MissionRewardItem("322钞票", 0, 1.0F, 0.06F, 1, 322), new MissionRewardItem("425钞票", 0, 1.0F, 0.08F, 1, 425), new MissionRewardItem("538钞票", 0, 1.0F, 0.1F, 1, 538), new MissionRewardItem("611钞票", 0, 1.0F, 0.18F, 1, 611), new MissionRewardItem("雷达扫描*1", 3, 1.0F, 0.32F, 1, 3), new MissionRewardItem("时间冻结*1", 2, 1.0F, 0.5F, 1, 2), new MissionRewardItem("空中支援*1", 4, 1.0F, 1.0F, 1, 4), new MissionRewardItem("钛金战术套装", 5, 1.0F, 1.4F, 1, 2), new MissionRewardItem("纳米战术套装", 5, 1.0F, 2.0F, 1, 3), new MissionRewardItem("18000钞票", 0, 1.0F, 1.8F, 1, 18000), new MissionRewardItem("幸运子弹两组", 7, 1.0F, 2.1F, 2, 21000), new MissionRewardItem("M-21狙击枪", 6, 1.0F, 2.2F, 1, 1), new MissionRewardItem("85式狙击枪", 6, 1.0F, 5.6F, 1, 2), new MissionRewardItem("30000钞票", 0, 1.0F, 3.0F, 1, 30000), new MissionRewardItem("36000钞票", 0, 1.0F, 3.6F, 1, 36000), new MissionRewardItem("50000钞票", 0, 1.0F, 5.0F, 1, 50000), new MissionRewardItem("幸运子弹五组", 7, 1.0F, 2.1F, 5, 52000), new MissionRewardItem("120000钞票", 0, 1.0F, 12.0F, 1, 120000), new MissionRewardItem("150000钞票", 0, 1.0F, 15.0F, 1, 150000), new MissionRewardItem("200000钞票", 0, 1.0F, 20.0F, 1, 200000), new MissionRewardItem("280000钞票", 0, 1.0F, 28.0F, 1, 280000), new MissionRewardItem("火龙狙", 6, 1.0F, 8.0F, 1, 3), new MissionRewardItem("AK-107", 6, 1.0F, 19.8F, 1, 4)};
   /**
    * -1 means no box is chosen yet; fillPrizes then fills all five, but showRewardFly and
    * startReveal index prizes with it and need a value in 0..4.
    */
   int selectedIndex = -1;

   public LotteryBox() {
      this.register(17);
   }

   /**
    * Creates the shared instance on the first call and returns it afterwards; the constructor
    * stays public, so other instances can still be made.
    */
   public static LotteryBox getInstance() {
      if (instance == null) {
         instance = new LotteryBox();
      }

      return instance;
   }

   /**
    * Weighted pick over items[startIndex, endIndex), using each item's weight. When the range is
    * empty (startIndex >= endIndex), it returns items[startIndex] without drawing, so startIndex
    * must still be a valid index. A null array gives null.
    */
   public static MissionRewardItem pickWeighted(MissionRewardItem[] items, int startIndex, int endIndex) {
      MissionRewardItem item = null;
      if (items != null) {
         if (startIndex < endIndex) {
            int totalWeight = 0;

            int threshold;
            for(threshold = startIndex; threshold < endIndex; ++threshold) {
               item = items[threshold];
               totalWeight += item.weight;
            }

            Random rng = new Random();
            // nextInt needs a positive bound, so the weight total over the range must be above zero.
            threshold = rng.nextInt(totalWeight);
            totalWeight = 0;

            // Example: weights 2, 3 and 5 total 10; a threshold of 4 passes the first item
            // (running sum 2), stops at the second (running sum 5), marks it not visible and
            // returns it.
            for(int i = startIndex; i < endIndex; ++i) {
               item = items[i];
               totalWeight += item.weight;
               if (threshold < totalWeight) {
                  item.visible = false;
                  return item;
               }
            }
         } else {
            // An empty range returns items[startIndex] as is, without marking it not visible.
            item = items[startIndex];
         }
      }

      return item;
   }

   // state 0: closed gift box, 1: box back, 2: opened box showing its prize
   private void updateBox(int index, int state) {
      if (state == 0) {
         this.boxButtons[index].setText("lotterybox_box");
         this.boxImages[index].setPosition(22.0F, 15.0F);
         this.boxImages[index].setText("lotterybox_gift");
         this.boxImages[index].setVisible(true);
         this.boxTexts[index].setVisible(false);
      } else if (1 == state) {
         this.boxButtons[index].setText("lotterybox_box_back");
         this.boxImages[index].setVisible(false);
         this.boxTexts[index].setVisible(false);
      } else if (2 == state) {
         this.boxButtons[index].setText("lotterybox_box");
         this.boxImages[index].setText(this.prizes[index].iconName);
         String text = this.prizes[index].name;
         this.boxTexts[index].setText(text);
         // boxTexts hang off backPanel rather than the box button, so each x adds boxOrigin.x plus
         // the 127-px column step, and subtracting a multiple of the name length moves longer
         // names left to keep them near the box centre.
         switch(this.prizes[index].type) {
         case 0:
            // Example for box 1 holding a five-character cash name: 36 + 127 + 58 - 25 gives x =
            // 196, and y is 151 + 83 = 234.
            this.boxTexts[index].setPosition(this.boxOrigin.x + (float)(index * 127) + 58.0F - (float)(text.length() * 5), this.boxOrigin.y + 83.0F);
            // Only cash resets the image position here; other types keep the position set earlier,
            // such as 22,15 from the closed state.
            this.boxImages[index].setPosition(30.0F, 30.0F);
            break;
         // Type 1 leaves the label wherever it was last placed.
         case 1:
            break;
         // Label order does not affect matching in a Java switch; types not listed use the same 60
         // and 7 offsets as types 2, 3, 4 and 7.
         default:
            this.boxTexts[index].setPosition(this.boxOrigin.x + (float)(index * 127) + 60.0F - (float)(text.length() * 7), this.boxOrigin.y + 83.0F);
            break;
         case 2:
         case 3:
         case 4:
         case 7:
            this.boxTexts[index].setPosition(this.boxOrigin.x + (float)(index * 127) + 60.0F - (float)(text.length() * 7), this.boxOrigin.y + 83.0F);
            break;
         case 5:
            this.boxTexts[index].setPosition(this.boxOrigin.x + (float)(index * 127) + 55.0F - (float)(text.length() * 7), this.boxOrigin.y + 83.0F);
            break;
         case 6:
            // Weapons are placed by slot; slot 4 uses a fixed 30-px offset with no length term,
            // and any other slot leaves the label where it was.
            switch(this.prizes[index].slot) {
            case 1:
               this.boxTexts[index].setPosition(this.boxOrigin.x + (float)(index * 127) + 68.0F - (float)(text.length() * 7), this.boxOrigin.y + 83.0F);
               break;
            case 2:
               this.boxTexts[index].setPosition(this.boxOrigin.x + (float)(index * 127) + 67.0F - (float)(text.length() * 7), this.boxOrigin.y + 83.0F);
               break;
            case 3:
               this.boxTexts[index].setPosition(this.boxOrigin.x + (float)(index * 127) + 55.0F - (float)(text.length() * 7), this.boxOrigin.y + 83.0F);
               break;
            case 4:
               this.boxTexts[index].setPosition(this.boxOrigin.x + (float)(index * 127) + 30.0F, this.boxOrigin.y + 83.0F);
            }
         }

         this.boxTexts[index].setVisible(true);
         this.boxImages[index].setVisible(true);
      }

   }

   // draws weighted prizes from the pool into every slot except the selected one
   private boolean fillPrizes(MissionRewardItem[] pool, MissionRewardItem[] dest) {
      // Returns true whenever pool is non-null. One generator serves every draw, and
      // placing a prize subtracts its weight from weightSum.
      boolean matched = false;
      if (pool != null) {
         int weightSum = 0;

         int i;
         for(i = 0; i < pool.length; ++i) {
            // weightSum counts every entry, visible or not, while the draw below walks only
            // visible ones; the two match when all entries start visible, as onEnter leaves them.
            weightSum += pool[i].weight;
         }

         Random rng = new Random();
         int boxCount = 0;

         while(boxCount < 5) {
            int rand;
            try {
               // i is reused as the drawn threshold and rand as the running sum over visible
               // entries.
               i = rng.nextInt(weightSum);
               rand = 0;
            } catch (Exception e) {
               Log.v("CL", "卡死了");
               Log.v("CL", "" + weightSum);
               continue;
            }

            for(int j = 0; j < pool.length; ++j) {
               MissionRewardItem prize = pool[j];
               if (!prize.visible) {
                  continue;
               }

               rand += prize.weight;
               if (i < rand) {
                  // Example with selectedIndex 2: boxes 0 and 1 are filled, then boxCount hits 2
                  // and jumps to 3, so boxes 3 and 4 follow and box 2 keeps its prize. With
                  // selectedIndex 4 the jump makes boxCount 5, nothing is placed and the outer
                  // loop ends.
                  if (boxCount == this.selectedIndex) {
                     ++boxCount;
                  }

                  if (boxCount < dest.length) {
                     dest[boxCount] = prize;
                     pool[j].visible = false;
                     // Taking the drawn weight out of weightSum keeps the next threshold within
                     // the entries still visible, so one pool entry lands in at most one box.
                     weightSum -= pool[j].weight;
                     ++boxCount;
                     break;
                  }
               }
            }
         }

         matched = true;
      }

      return matched;
   }

   // returns -1 when the total value is within 30000..50000, otherwise the slot to replace
   private int balanceSlot(MissionRewardItem[] pool, MissionRewardItem[] dest) {
      // Called as balanceSlot(prizes, prizePool): the first array is the five boxes, summed by
      // value, and the second is the pool whose entries get marked. -2 comes back only for a null
      // first array.
      int result = -2;
      int boxSelect = 1;
      if (pool != null) {
         int total = 0;

         int target;
         for(target = 0; target < pool.length; ++target) {
            total += pool[target].value;
         }

         // Example: box values 18000, 611, 538, 3 and 21000 sum to 40152, so -1 comes back and no
         // entry is hidden.
         if (total >= 30000 && total <= 50000) {
            result = -1;
         } else {
            // When the total is too low, it finds the non-selected box with the smallest value,
            // marks pool entries below it as not visible, and returns that box index for
            // replacement.
            if (total < 30000) {
               if (pool == null) {
                  boxSelect = 0;
               } else {
                  // The first candidate is box 0, or box 1 when box 0 is selected, and the
                  // increment in the scan steps over the selected box.
                  MissionRewardItem matched = pool[0];
                  boxSelect = 0;
                  if (this.selectedIndex == 0) {
                     matched = pool[1];
                     boxSelect = 1;
                  }

                  for(int i = 0; i < pool.length; ++i) {
                     if (i == this.selectedIndex) {
                        ++i;
                     }

                     if (i < pool.length && matched.value > pool[i].value) {
                        matched = pool[i];
                        boxSelect = i;
                     }
                  }
               }

               // Example: if the cheapest unselected box is worth 146, the 101 cash entry and
               // every entry worth 1 to 4 are hidden in the second array.
               for(target = 0; target < dest.length; ++target) {
                  if (dest[target].value < pool[boxSelect].value) {
                     dest[target].visible = false;
                  }
               }
            } else if (total > 50000) {
               if (pool == null) {
                  boxSelect = 0;
               } else {
                  // Mirror of the low case: it picks the most valuable unselected box and hides
                  // every second-array entry worth more than it.
                  MissionRewardItem matched = pool[0];
                  boxSelect = 0;
                  if (this.selectedIndex == 0) {
                     matched = pool[1];
                     boxSelect = 1;
                  }

                  for(int i = 0; i < pool.length; ++i) {
                     if (i == this.selectedIndex) {
                        ++i;
                     }

                     if (i < pool.length && matched.value < pool[i].value) {
                        matched = pool[i];
                        boxSelect = i;
                     }
                  }
               }

               for(target = 0; target < dest.length; ++target) {
                  // Example: a box worth 120000 hides the 150000, 200000 and 280000 entries.
                  if (dest[target].value > pool[boxSelect].value) {
                     dest[target].visible = false;
                  }
               }
            } else {
               boxSelect = -2;
            }

            result = boxSelect;
         }
      }

      return result;
   }

   static void refreshBoxPrize(LotteryBox box, int index) {
      // Static wrapper so other classes can redraw one box in its opened state through the private
      // updateBox.
      box.updateBox(index, 2);
   }

   static void showBoxPrize(LotteryBox box, int index) {
      // Sets only the icon and shows it; the label is left to updateBox. For cash the image moves
      // relative to where it is, by 8 times its x scale right and 15 down, so each call shifts it
      // again.
      box.boxImages[index].setText(box.prizes[index].iconName);
      if (box.prizes[index].type == 0) {
         box.boxImages[index].setPosition(box.boxImages[index].getX() + 8.0F * box.boxImages[index].getScaleX(), box.boxImages[index].getY() + 15.0F);
      }

      box.boxImages[index].setVisible(true);
   }

   static void startWorker(LotteryBox box) {
      new BoxOpenAnimation(box).start();
   }

   final int startCountdown() {
      // Resets the counter to 10 and returns that start value; ticking still waits for
      // lastTickTime to be set.
      this.countdown = 10;
      return 10;
   }

   static MissionRewardItem randomPrize() {
      // Math.random is in [0, 1), so the price runs from 300 to 599 after truncation, and the name
      // is the number followed by the cash suffix used in the prize tables.
      int price = (int)(Math.random() * 300.0D + 300.0D);
      return new MissionRewardItem(price + "钞票", 0, 1.0F, 0.02F, 1, price);
   }

   @Override
   public final void update(long elapsed, Object args) {
      // Ticking runs only after lastTickTime is set and while countdown is -1 or more; the timeout
      // branch lowers it to -2 before settling.
      if (this.lastTickTime > 0L && this.countdown >= -1) {
         long now = System.currentTimeMillis();
         if (this.countdown == -1) {
            --this.countdown;
            this.confirmButton.setText("LottyBox_BuyAll_pre");
            this.confirmButton.setEnabled(false);
            this.confirmButton.setVisible(false);
            this.settle();
            GameHub.getInstance().overlay.addEntry("", "全部领奖已超时，请下次把握机会哦！", 3.0F, 300.0F, 1.0F, 1.0F, 1.0F, 20, new Rect2(200, 400, 200, 400), 37);
         }

         // Each tick shows the value and then lowers it: from 10, the label reads 10 down to 0
         // over about 22 seconds, leaving countdown at -1 for the next update to time out.
         if (now - this.lastTickTime > 2000L) {
            this.lastTickTime = now;
            if (this.countdown < 0) {
               // The clamp keeps the label from showing a negative number.
               this.countdown = 0;
            }

            this.countText.setText("" + this.countdown);
            --this.countdown;
         }
      }

      super.update(elapsed, args);
   }

   @Override
   public final void onEnter() {
      super.onEnter();
      this.setSizeValues(810.0F, 490.0F);
      // Clearing lastTickTime stops the countdown until onPurchaseFail sets it, and clearing
      // settled lets settle run once for this round.
      this.lastTickTime = 0L;
      this.countdown = 10;
      this.settled = false;
      this.rollCount = 0;
      // The stored play counter grows by one on each entry and is used both to pick the chance
      // entry and, below, to compute the remaining-count sprite.
      int playTimes = GameHub.getInstance().menu.getInt(138, 0);
      ++playTimes;
      GameHub.getInstance().menu.putInt(138, playTimes);
      // A free draw skips the chance table and always allows the reveal.
      if (GameHub.getInstance().progress.getLevel() < GameConfig.startLevel && GameHub.getInstance().progress.getCurrentTier() == 2) {
         this.freeDraw = true;
         this.canWin = true;
      } else {
         // Example: a stored string of 30#50#80 on the second entry gives p = 50, so canWin holds
         // for n from 0 to 50, 51 of the 100 values; from the fourth entry on, the last value 80
         // is used.
         String chances = GameHub.getInstance().menu.getString(137, "");
         if (chances.length() > 0) {
            String[] chanceValues = chances.split("#");
            // If the split yields no entries, canWin keeps whatever value it had from the previous
            // round, since it is not reset here.
            if (chanceValues.length > 0) {
               int n = (int)(Math.random() * 100.0D);
               int chanceIndex;
               if (playTimes > chanceValues.length) {
                  chanceIndex = chanceValues.length - 1;
               } else {
                  chanceIndex = playTimes - 1;
               }

               // Integer.parseInt throws NumberFormatException on an entry that is not a plain
               // integer.
               int p = Integer.parseInt(chanceValues[chanceIndex]);
               this.canWin = n < p + 1;
            }
         } else {
            this.canWin = true;
         }

         this.freeDraw = false;
      }

      int i;
      // Draws and balanceSlot hide entries during a round, so every entry is made visible again
      // and the boxes are emptied before the new round.
      for(i = 0; i < this.prizePool.length; ++i) {
         if (this.prizePool[i] != null) {
            this.prizePool[i].visible = true;
         }
      }

      for(i = 0; i < this.prizeTableMain.length; ++i) {
         if (this.prizeTableMain[i] != null) {
            this.prizeTableMain[i].visible = true;
         }
      }

      for(i = 0; i < this.prizes.length; ++i) {
         this.prizes[i] = null;
      }

      this.greyMask = new TextSprite("grey", 0.0F, 0.0F);
      this.greyMask.setSizeValues(800.0F, 480.0F);
      this.greyMask.setValue(8);
      this.addChild(this.greyMask);
      this.backPanel = new TextSprite("lotterybox_back", 42.0F, 28.0F);
      this.backPanel.setSizeValues(512.0F, 416.0F);
      this.greyMask.addChild(this.backPanel);
      this.backRightPanel = new TextSprite("lotterybox_back_right", 511.0F, 0.0F);
      this.backRightPanel.setSizeValues(212.0F, 416.0F);
      this.backPanel.addChild(this.backRightPanel);
      // Example with the default 5: the first entry gives 5 - 1 + 1 = 5, and the seventh gives -1,
      // clamped to 1; the result stays within 1..9, so the sprite name ends in a single digit.
      playTimes = GameHub.getInstance().menu.getInt(139, 5) - playTimes + 1;
      if (playTimes <= 0) {
         playTimes = 1;
      }

      if (playTimes > 9) {
         playTimes = 9;
      }

      this.getAllCountText = new TextSprite("Lottery_Text_GetAllCount", 475.0F, 315.0F);
      this.backPanel.addChild(this.getAllCountText);
      TextSprite numText = new TextSprite("Lottery_Num" + playTimes, 91.0F, -7.0F);
      numText.setOffset(0.6F, 0.6F);
      this.getAllCountText.addChild(numText);
      this.getAllCountText.setVisible(false);
      // Give-up and confirm start hidden and disabled; onPurchaseFail is the only method in this
      // class that re-enables them.
      this.giveUpButton = new GiveUpButton(this, "lotterybox_giveup");
      this.giveUpButton.setVisible(false);
      this.giveUpButton.setEnabled(false);
      this.giveUpButton.setHoverText("lotterybox_giveup_pre");
      this.backPanel.addChild(this.giveUpButton);
      this.tipImage = new TextSprite("lotterybox_tip_please_choose", 275.0F, 352.0F);
      this.backPanel.addChild(this.tipImage);
      this.rmbImage = new TextSprite("Rmb_20_beige", 0.0F, 288.0F, 1.8F, 1.8F);
      this.rmbImage.setVisible(false);
      this.backPanel.addChild(this.rmbImage);
      this.confirmButton = new LotteryStartButton(this, "Common_Btn");
      this.confirmButton.setHoverText("Common_Btn_pre");
      this.confirmButton.setEnabled(false);
      this.confirmButton.setVisible(false);
      this.confirmButton.setSizeValues(282.0F, 85.0F);
      this.backPanel.addChild(this.confirmButton);
      this.getAllImage = new TextSprite("lotterybox_get_all", 61.0F, 18.0F);
      this.confirmButton.addChild(this.getAllImage);
      // A free draw swaps the buy-all caption for the free caption and nudges its position.
      if (this.freeDraw) {
         this.getAllImage.setText("lotterybox_get_free");
         this.getAllImage.setPosition(48.0F, 20.0F);
      }

      this.countText = new Label("" + this.countdown, new Vec2(225.0F, 30.0F), new Size(70.0F, 26.0F), 5);
      this.countText.setVisible(false);
      this.confirmButton.addChild(this.countText);

      for(i = 0; i < this.boxButtons.length; ++i) {
         // Boxes sit 127 px apart from boxOrigin, each with a hidden highlight sprite, and start
         // in the closed state drawn by updateBox.
         this.boxButtons[i] = new BoxSelectButton(this, "lotterybox_box", this.boxOrigin.x + (float)(i * 127), this.boxOrigin.y);
         // The hit area takes its width from the box-back image and a fixed 155-px height.
         this.boxButtons[i].setHitArea(new game.ui.Rect2(GameHub.getInstance().loader.getWidth("lotterybox_box_back"), 155.0F));
         this.backPanel.addChild(this.boxButtons[i]);
         this.boxTexts[i] = new Label("", new Vec2((float)(i * 127 + 15), 125.0F), new Size(80.0F, 15.0F), 37);
         this.backPanel.addChild(this.boxTexts[i]);
         this.boxImages[i] = new TextSprite("", 22.0F, 25.0F);
         this.boxButtons[i].addChild(this.boxImages[i]);
         this.boxLights[i] = new TextSprite("lotterybox_box_choose_light", this.boxOrigin.x - 4.0F + (float)(i * 127), this.boxOrigin.y - 7.0F);
         this.backPanel.addChild(this.boxLights[i]);
         this.boxLights[i].setVisible(false);
         this.updateBox(i, 0);
      }

      this.closeButton = new LotteryCloseButton(this, "Common_close_pre");
      this.closeButton.setHoverText("Common_close");
      this.dialogCorner = new TextSprite("Common_Dlg_RightTop", 527.0F, -2.0F);
      this.backPanel.addChild(this.dialogCorner);
      this.dialogCorner.addChild(this.closeButton);
      this.addChild(new Label("客服电话：0000-00000000", new Vec2(60.0F, 395.0F), new Size(100.0F, 16.0F), 37));
      if (GameConfig.newYearEdition) {
         TextSprite winWord = new TextSprite("NY_WordCol_BgL", -58.0F, 1.0F);
         winWord.setOffset(0.7109F, 0.7139F);
         this.backPanel.addChild(winWord);
         winWord = new TextSprite("NY_WordCol_BgR", 723.0F, 3.0F);
         winWord.setOffset(0.7109F, 0.7139F);
         this.backPanel.addChild(winWord);
         winWord = new TextSprite("NY_decor_snow1", 2.0F, -13.0F);
         this.backPanel.addChild(winWord);
         winWord = new TextSprite("NY_decor_snow2", 48.0F, -13.0F);
         this.backPanel.addChild(winWord);
         winWord = new TextSprite("NY_decor_snow3", 449.0F, -13.0F);
         this.backPanel.addChild(winWord);
         winWord = new TextSprite("NY_decor_snow4", 517.0F, -13.0F);
         this.backPanel.addChild(winWord);
         winWord = new TextSprite("NY_decor_snow0", 639.0F, -13.0F);
         this.backPanel.addChild(winWord);
      }

   }

   @Override
   public final void onLeave() {
      // Leaving the scene settles the round and posts the same close event as the give-up button.
      this.settle();
      MessagePoster.postEvent("6", "Lottery_Close", "", "");
   }

   public final void settle() {
      // The settled flag makes settle run once per round, however many of the close, give-up,
      // timeout and purchase paths reach it.
      if (!this.settled) {
         this.settled = true;
         MusicPlayer.playEffect(49);
         SceneManager.setScene((byte)12);
         // stageStars is indexed by level - 1, so the level must be at least 1; for values other
         // than 4 the prefix index is value - 1, so the value must be at least 1. A value of 1
         // posts both the "10" and the "4" events.
         int bossType = GameHub.getInstance().progress.stageStars[GameHub.getInstance().progress.getLevel() - 1];
         if (bossType == 1) {
            MessagePoster.postEvent("10", "" + GameHub.getInstance().progress.getLevel(), "", "" + 0);
         }

         if (bossType == 4) {
            MessagePoster.postEvent("9", MessagePoster.difficultyPrefixes[2] + GameHub.getInstance().progress.getLevel(), "", "" + 0);
         } else {
            MessagePoster.postEvent("4", MessagePoster.difficultyPrefixes[bossType - 1] + GameHub.getInstance().progress.getLevel(), "", "" + 0);
         }
      }

   }

   public final void showRewardFly() {
      // Locks both buttons, then applies the four unselected prizes; the selected prize was
      // already applied in startReveal, so only its slot is added to the total.
      this.confirmButton.setEnabled(false);
      this.giveUpButton.setEnabled(false);
      MusicPlayer.playEffect(10);
      GameHub.getInstance().menu.putBoolean(85, true);
      // allMonies sums the slot field of all five prizes, which becomes the +N label.
      int allMonies = this.prizes[this.selectedIndex].slot;

      for(int i = 0; i < this.prizes.length; ++i) {
         if (i != this.selectedIndex) {
            this.prizes[i].apply();
            allMonies += this.prizes[i].slot;
         }
      }

      TextSprite img = new TextSprite("lotterybox_money", 354.0F, 362.0F);
      this.addChild(img);
      img.addChild(new Label("+" + allMonies, new Vec2(60.0F, 5.0F), new Size(100.0F, 25.0F), 4));
      // The label's slide action runs first and LotteryRefreshTask after it, in sequence.
      SlideAction slideOut = new SlideAction(1.0F, 0.0F, -100.0F);
      LotteryRefreshTask refreshMain = new LotteryRefreshTask(this);
      SequenceAction sequence = new SequenceAction(slideOut, refreshMain);
      ActionManager.getInstance().addAction(img, sequence);
      // The event carries level * 10 + tier, e.g. level 3 on tier 2 gives 32, plus the roll count.
      MessagePoster.postEvent("6", "Lottery_Free", "" + (GameHub.getInstance().progress.getLevel() * 10 + GameHub.getInstance().progress.getCurrentTier()), "" + this.rollCount);
   }

   /**
    * Locks both buttons and requests a recharge; onPurchaseFail unlocks them again and
    * onPurchaseSuccess settles.
    */
   public final void onCancelPurchase() {
      this.confirmButton.setEnabled(false);
      this.giveUpButton.setEnabled(false);
      MusicPlayer.playEffect(10);
      RechargeManager.requestRecharge(13);
   }

   public final void onPurchaseSuccess() {
      // Applies only the four unselected prizes, since startReveal already applied the selected
      // one, then ends the round.
      MessagePoster.postEvent("6", "Lottery_Buy_Suc", "" + (GameHub.getInstance().progress.getLevel() * 10 + GameHub.getInstance().progress.getCurrentTier()), "" + this.rollCount);

      for(int i = 0; i < this.prizes.length; ++i) {
         if (i != this.selectedIndex) {
            this.prizes[i].apply();
         }
      }

      this.settle();
   }

   public final void onPurchaseFail() {
      // Re-enables both buttons and restarts the countdown clock from now, so update begins
      // ticking from the current countdown value.
      this.confirmButton.setEnabled(true);
      this.giveUpButton.setEnabled(true);
      this.lastTickTime = System.currentTimeMillis();
      MessagePoster.postEvent("6", "Lottery_Buy_Fail", "" + (GameHub.getInstance().progress.getLevel() * 10 + GameHub.getInstance().progress.getCurrentTier()), "" + this.rollCount);
   }

   /**
    * Locks all five boxes and both action buttons.
    */
   public final void disableButtons() {
      for(int i = 0; i < this.boxButtons.length; ++i) {
         this.boxButtons[i].setEnabled(false);
      }

      this.confirmButton.setEnabled(false);
      this.giveUpButton.setEnabled(false);
      this.confirmButton.setEnabled(false);
      this.confirmButton.setEnabled(false);
   }

   public final void startReveal() {
      // The chosen prize is applied before the win check, so it is granted even when canWin is
      // false and the round ends at once.
      this.prizes[this.selectedIndex].apply();
      if (!this.canWin) {
         this.settle();
      } else {
         // The remaining-count hint is shown only for paid rounds.
         if (!this.freeDraw && this.getAllCountText != null) {
            this.getAllCountText.setVisible(true);
         }

         PrizeRevealAnimation anim = new PrizeRevealAnimation(this);
         anim.start();
      }
   }

   protected final void fillRandomPrizes() {
      // Replaces every unselected box with a cash prize of 300 to 599.
      for(int i = 0; i < this.prizes.length; ++i) {
         if (i != this.selectedIndex) {
            this.prizes[i] = randomPrize();
         }
      }

   }

   protected final void rerollPrizes() {
      // After the weighted fill, keep replacing one box until balanceSlot returns -1, meaning the
      // five value values sum to 30000..50000.
      this.fillPrizes(this.prizePool, this.prizes);
      // sorted is a shallow copy, ordered by value, holding the same objects as prizePool, so a
      // draw that marks an entry not visible marks it in prizePool too.
      final MissionRewardItem[] sorted = this.prizePool.clone();
      Arrays.sort(sorted, new Comparator<MissionRewardItem>() {
         @Override
         public int compare(MissionRewardItem a, MissionRewardItem b) {
            return Integer.compare(a.value, b.value);
         }
      });

      for(int checkResult = this.balanceSlot(this.prizes, this.prizePool); checkResult >= 0; checkResult = this.balanceSlot(this.prizes, this.prizePool)) {
         int poolSize = this.prizePool.length;
         int usedY = 0;

         int i;
         // Sums value over every box except the one being replaced.
         for(i = 0; i < this.prizes.length; ++i) {
            // checkResult is the box balanceSlot chose; it is never the selected box.
            if (i == checkResult) {
               ++i;
            }

            if (i < this.prizes.length) {
               usedY += this.prizes[i].value;
            }
         }

         // narrow the pool to prizes that bring the total into 30000..50000
         int needY = 30000 - usedY;
         // Example: the other four boxes total 25000, so needY is 5000 and needYMax 25000; in the
         // sorted pool the first value at least 5000 is 18000 and the last at most 25000 is 21000,
         // so the draw is between those two.
         int needYMax = 50000 - usedY;
         int start = 0;

         // start becomes the first sorted index with value at least needY, or 0 if there is none.
         while(true) {
            if (start >= sorted.length) {
               start = 0;
               break;
            }

            if (needY <= sorted[start].value) {
               break;
            }

            ++start;
         }

         int end = sorted.length - 1;

         // end becomes one past the last sorted index with value at most needYMax, or the pool
         // length if there is none. It is passed as the exclusive upper bound.
         while(true) {
            if (end < 0) {
               end = poolSize;
               break;
            }

            if (needYMax >= sorted[end].value) {
               ++end;
               break;
            }

            --end;
         }

         // When start >= end, pickWeighted returns sorted[start] without drawing.
         this.prizes[checkResult] = pickWeighted(sorted, start, end);
      }

   }

   public final void showRewardMessage() {
      // Wraps the current rewardText in the congratulation text in place, so calling it twice
      // wraps it twice.
      this.rewardText = "恭喜获得了  " + this.rewardText + " 奖励";
      GameHub.sendMessage(301);
   }
}
