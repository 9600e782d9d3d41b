/*
 * Singleton dialog for a timed daily event, fed by TimedRewardManager. assignIndex builds the
 * layout, turns each reward record into a DayEventRow inside a scrolling Carousel, creates two
 * listeners for the enter button, then calls refresh and starts the manager's timer. refresh
 * switches the enter button between its enter, award and not-open states and moves the row
 * highlight to the current tier. Each frame, update shows a down or up arrow frame depending on
 * how far the carousel is scrolled.
 */
package com.jallatro.ui.dialog;

import com.jallatro.event.TimedRewardManager;
import ui.carousel.Carousel;
import game.ui.Button2;
import game.ui.ButtonHandler;
import game.ui.Label;
import game.ui.Rect2;
import game.ui.Screen;
import game.ui.Size;
import game.ui.TextSprite;
import game.ui.Vec2;
import java.util.ArrayList;
import java.util.Objects;

public final class DayEventDialog extends Screen {
   private TextSprite background = null;
   private TextSprite titleLabel = null;
   private TextSprite awardText = null;
   private TextSprite rankTitle = null;
   private Label scoreLabel = null;
   private Label scoreValue = null;
   private Label tipLabel = null;
   private TextSprite dayImage = null;
   private TextSprite timeBar = null;
   private Label timeLabel = null;
   private Button2 enterButton = null;
   private Button2 closeButton = null;
   private ArrayList rankEntries = null;
   private Carousel rankList = null;
   private TextSprite pkFrame = null;
   private int selectedIndex = -1;
   private int priority = 0;
   private ButtonHandler enterCallback;
   private ButtonHandler awardCallback;
   private static DayEventDialog instance = null;

   private DayEventDialog() {
   }

   public static DayEventDialog getInstance() {
      if (instance == null) {
         instance = new DayEventDialog();
      }

      return instance;
   }

   /**
    * Rows are ranked from 1 and take columns 0 and 4 of each String[] reward record; this must run
    * before assignIndex adds the rows to rankList.
    */
   private void loadRankEntries() {
      this.rankEntries = new ArrayList();
      this.rankEntries.clear();
      ArrayList rewards = TimedRewardManager.getInstance().getRewards();

      for(int i = 0; i < rewards.size(); ++i) {
         this.rankEntries.add(new DayEventRow(this, i + 1, ((String[])rewards.get(i))[0], ((String[])rewards.get(i))[4]));
      }

   }

   @Override
   public final void update(long time, Object target) {
      // With 12 rows the threshold is 3: nearest index 0 to 2 shows the down frame, 3 shows the up
      // frame, and anything higher hides it.
      if (this.rankList.findNearestIndex() < this.rankList.items.size() - 9) {
         this.pkFrame.setText("pk_frame_lef_down");
         this.pkFrame.setVisible(true);
      } else if (this.rankList.findNearestIndex() == this.rankList.items.size() - 9) {
         this.pkFrame.setText("pk_frame_lef_up");
         this.pkFrame.setVisible(true);
      } else {
         this.pkFrame.setVisible(false);
      }

      super.update(time, target);
   }

   @Override
   public final void assignIndex() {
      this.setSizeValues(800.0F, 480.0F);
      super.assignIndex();
      // Two full-screen grey layers are stacked beneath the dialog content.
      TextSprite dimLayer = new TextSprite("grey", 0.0F, 0.0F);
      dimLayer.setSizeValues(800.0F, 480.0F);
      TextSprite dimLayer2 = new TextSprite("grey", 0.0F, 0.0F);
      dimLayer2.setSizeValues(800.0F, 480.0F);
      this.addChild(dimLayer);
      this.addChild(dimLayer2);
      this.background = new TextSprite("dlg_dayevent_bg", 31.0F, 28.0F);
      this.background.setSizeValues(512.0F, 433.0F);
      this.background.setOffset(1.4395F, 1.0F);
      this.addChild(this.background);
      this.titleLabel = new TextSprite("dlg_dayevent_title", 94.0F, 5.0F);
      TextSprite titleRight = new TextSprite("dlg_dayevent_title_r", 511.0F, 0.0F);
      this.titleLabel.addChild(titleRight);
      this.addChild(this.titleLabel);
      this.awardText = new TextSprite("dlg_dayevent_text_award", 80.0F, 83.0F);
      this.addChild(this.awardText);
      this.rankTitle = new TextSprite("dlg_dayevent_rank_title", 104.0F, 125.0F);
      this.addChild(this.rankTitle);
      this.scoreLabel = new Label("当前最高积分: ", new Vec2(125.0F, 361.0F), new Size(100.0F, 16.0F), 39);
      this.addChild(this.scoreLabel);
      this.scoreValue = new Label("" + TimedRewardManager.getInstance().getProgress(), new Vec2(110.0F, 1.0F), new Size(100.0F, 16.0F), 39);
      this.scoreLabel.addChild(this.scoreValue);
      this.dayImage = new TextSprite("dlg_dayevent_img", 429.0F, 95.0F);
      this.addChild(this.dayImage);
      this.timeBar = new TextSprite("dlg_dayevent_time", 483.0F, 340.0F);
      this.addChild(this.timeBar);
      this.timeLabel = new Label(TimedRewardManager.getInstance().getTimeWindowText(), new Vec2(75.0F, 18.0F), new Size(100.0F, 20.0F), 42);
      this.timeBar.addChild(this.timeLabel);
      // The enter button is a CloseButton and the close button an ExitButton; both get this
      // screen's index as id.
      this.enterButton = new CloseButton(this, "dlg_dayevent_enter");
      this.enterButton.setHoverText("dlg_dayevent_enter_pre");
      this.enterButton.setId(this.index);
      this.addChild(this.enterButton);
      this.closeButton = new ExitButton(this, "Common_close_pre");
      this.closeButton.setHoverText("Common_close");
      this.closeButton.setId(this.index);
      this.closeButton.setHitArea(new Rect2(-10.0F, -10.0F, 50.0F, 50.0F));
      this.addChild(this.closeButton);
      // Rows are built here and added to rankList only after the carousel is created below.
      this.loadRankEntries();
      this.rankList = new Carousel(284.0F, 195.0F, 1);
      this.rankList.setAlignment(0);
      this.rankList.setPosition(89.0F, 148.0F);
      this.addChild(this.rankList);
      this.rankList.setPriority(this.index);
      this.pkFrame = new TextSprite("pk_frame_lef_down", 346.0F, 306.0F);
      this.pkFrame.setVisible(false);
      this.addChild(this.pkFrame);

      for(int i = 0; i < this.rankEntries.size(); ++i) {
         DayEventRow row = (DayEventRow)this.rankEntries.get(i);
         this.rankList.addItem(row);
      }

      this.tipLabel = new Label("联网后可以获得最新的奖励信息", new Vec2(119.0F, 393.0F), new Size(100.0F, 14.0F), 51);
      this.addChild(this.tipLabel);
      // Both listeners wrap the enter button; refresh swaps between them, so they must exist
      // before refresh is called.
      this.enterCallback = new ClaimRewardListener(this, Objects.requireNonNull(this.enterButton));
      this.awardCallback = new ShopListener(this, Objects.requireNonNull(this.enterButton));
      // refresh also needs timeLabel, scoreValue and rankEntries, which is why it runs last,
      // before the timer starts.
      this.refresh();
      TimedRewardManager.getInstance().startTimer();
   }

   /**
    * Can be called repeatedly: each call resets the enter button's images, enabled state and
    * listener, and moves the highlight from the previous tier row to the current one.
    */
   public final void refresh() {
      // Inside the event window the button uses the enter images and enterCallback; outside it
      // uses the award images and awardCallback, and is then disabled with the not-open image when
      // the tier index is below 0 or isClaimedToday is true.
      if (TimedRewardManager.getInstance().isInWindow()) {
         this.enterButton.setText("dlg_dayevent_enter");
         this.enterButton.setHoverText("dlg_dayevent_enter_pre");
         this.enterButton.setEnabled(true);
         this.enterButton.setListener(this.enterCallback);
      } else {
         this.enterButton.setText("dlg_dayevent_award");
         this.enterButton.setHoverText("dlg_dayevent_award_pre");
         this.enterButton.setEnabled(true);
         this.enterButton.setListener(this.awardCallback);
         if (TimedRewardManager.getInstance().getCurrentTierIndex() < 0 || TimedRewardManager.getInstance().isClaimedToday()) {
            this.enterButton.setText("dlg_dayevent_notopen");
            this.enterButton.setEnabled(false);
         }
      }

      this.timeLabel.setText(TimedRewardManager.getInstance().getTimeWindowText());
      // Hides the previously highlighted tier before priority changes.
      if (this.priority >= 0 && this.priority < this.rankEntries.size()) {
         ((DayEventRow)this.rankEntries.get(this.priority)).setVisible2(false);
      }

      // priority starts at 0, so the first refresh hides row 0 before highlighting; a tier index
      // of -1 leaves no row highlighted.
      this.priority = TimedRewardManager.getInstance().getCurrentTierIndex();
      this.scoreValue.setText("" + TimedRewardManager.getInstance().getProgress());
      if (this.rankEntries != null && this.priority >= 0 && this.priority < this.rankEntries.size()) {
         ((DayEventRow)this.rankEntries.get(this.priority)).setVisible2(true);
      }

   }
}
