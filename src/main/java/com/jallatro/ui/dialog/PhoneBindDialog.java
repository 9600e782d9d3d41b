/*
 * Builds and runs a dimmed, single-instance dialog for entering and submitting a phone number. Its
 * layout comes from the ranking manager's game activity 10, which supplies an extended field and
 * up to five content lines. Submit stays disabled until showPhoneNumber stores a number in
 * phoneNumber and shows it in the hint label; PhoneSubmitButton then sends that field to the
 * ranking manager. Both closing paths stop the screen, play sound effect 10 and call
 * PlayerState.playNextTask(2).
 */
package com.jallatro.ui.dialog;

import com.pxiaoao.CsRankingManager;
import com.pxiaoao.pojo.activity.GameActivity;
import com.threed.jpct.FrameBuffer;
import com.jallatro.event.PlayerState;
import com.jallatro.sound.MusicPlayer;
import com.jallatro.tools.SpriteDrawer;
import game.ui.Button2;
import game.ui.Label;
import game.ui.Rect2;
import game.ui.Screen;
import game.ui.Size;
import game.ui.TextSprite;
import game.ui.Vec2;

public final class PhoneBindDialog extends Screen {
   /**
    * Shared instance, created on the first getInstance call and reused afterwards.
    */
   public static PhoneBindDialog instance = null;
   /**
    * Package-visible because PhoneSubmitButton reads it on submit; it stays null until
    * showPhoneNumber is called.
    */
   String phoneNumber;
   private TextSprite backPanel = null;
   private TextSprite backBorder = null;
   private Button2 closeButton = null;
   private Button2 phoneButton = null;
   private Button2 inputButton = null;
   private Label extendedLabel = null;
   private Label hintLabel = null;
   /**
    * Holds at most five activity content lines; slots past the number of split lines stay null.
    */
   private Label[] contentLabels = new Label[5];

   public static PhoneBindDialog getInstance() {
      if (instance == null) {
         instance = new PhoneBindDialog();
      }

      return instance;
   }

   @Override
   public final void update(long elapsed, Object canvas) {
      // Fills the whole 800x480 frame with the grey sprite before super.update draws the children,
      // so the dialog appears over a dimmed scene.
      SpriteDrawer.drawSized((FrameBuffer)canvas, "grey", 0, 0, 800, 480, 255);
      super.update(elapsed, canvas);
   }

   public final void showPhoneNumber(String number) {
      this.phoneNumber = number;
      this.hintLabel.setText(this.phoneNumber);
      // A stored number turns on the submit button and moves it to state 0, undoing the disabled
      // state 1 set in assignIndex.
      this.phoneButton.setEnabled(true);
      this.phoneButton.setState((byte)0);
   }

   @Override
   public final void assignIndex() {
      super.assignIndex();
      this.setSizeValues(810.0F, 490.0F);
      this.backPanel = new TextSprite("Phone_Back", 70.0F, 30.0F);
      this.addChild(this.backPanel);
      this.backBorder = new TextSprite("Phone_Back1", 512.0F, 0.0F);
      this.backPanel.addChild(this.backBorder);
      this.phoneButton = new PhoneSubmitButton(this, "Phone_btn");
      this.phoneButton.setHoverText("Phone_btn_pre");
      this.phoneButton.setId(this.index);
      this.backPanel.addChild(this.phoneButton);
      // Submit starts in state 1 and disabled, so nothing can be sent before showPhoneNumber
      // supplies a number.
      this.phoneButton.setState((byte)1);
      this.phoneButton.setEnabled(false);
      this.closeButton = new PhoneCloseButton(this, "Common_close_pre");
      this.closeButton.setHoverText("Common_close");
      this.closeButton.setId(this.index);
      this.backPanel.addChild(this.closeButton);
      GameActivity activity = CsRankingManager.getInstance().getGameActivity(10);
      // When activity 10 is missing, only the background, border, submit and close buttons are
      // added.
      if (activity != null) {
         this.inputButton = new PhoneInputButton(this, "");
         this.inputButton.setHitArea(new Rect2(300.0F, 40.0F));
         this.inputButton.setId(this.index);
         this.backPanel.addChild(this.inputButton);
         this.extendedLabel = new Label(activity.getExtendedField(), new Vec2(398.0F, 11.0F), new Size(50.0F, 20.0F), 37);
         this.backPanel.addChild(this.extendedLabel);
         // String.split takes a regex, so every "br" in the content starts a new line; for example
         // "AbrBbrC" gives three labels at y = 120, 150 and 180.
         String[] lines = activity.getContent().split("br");

         // Math.min caps the loop at the array size, so a sixth or later line is dropped.
         for(int i = 0; i < Math.min(5, lines.length); ++i) {
            this.contentLabels[i] = new Label(lines[i], new Vec2(360.0F, (float)(i * 30 + 120)), new Size(200.0F, 20.0F), 37);
            this.backPanel.addChild(this.contentLabels[i]);
         }

         // Placeholder hint that showPhoneNumber later replaces with the entered number.
         this.hintLabel = new Label("点击输入手机号码", new Vec2(360.0F, 290.0F), new Size(300.0F, 20.0F), 37);
         this.backPanel.addChild(this.hintLabel);
      }
   }

   /**
    * Used by both buttons; the next queued task is started only after the screen has stopped.
    */
   public final void closeDialog() {
      this.stop();
      MusicPlayer.playEffect(10);
      PlayerState.playNextTask(2);
   }

   /**
    * Does the same as closeDialog, but calls the base stop directly.
    */
   @Override
   public final void stopIfRunning() {
      super.stop();
      MusicPlayer.playEffect(10);
      PlayerState.playNextTask(2);
   }
}
