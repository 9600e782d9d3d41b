/*
 * Touch button that draws one of three image names: the default, a pressed image and a disabled
 * image. It registers with the shared TouchDispatcher when built and unregisters in destroy. A
 * touch down inside the hit box marks it clicked and shows the pressed image. The following touch
 * up restores the default image and returns canClick() only when the release is inside the hit
 * box. Its dispatcher priority is its id.
 */
package game.ui;

import app.touch.TouchDispatcher;
import app.touch.TouchListener;
import com.threed.jpct.FrameBuffer;
import com.threed.jpct.TextureManager;
import com.jallatro.app.GameHub;
import com.jallatro.tools.SpriteDrawer;

public class Button2 extends Widget implements TouchListener {
   public static TextureManager textureManager = TextureManager.getInstance();
   public static TouchDispatcher inputHandler = TouchDispatcher.getInstance();
   /**
    * Image name drawn now; setState switches it among the default, hover and disabled names.
    */
   private String text;
   private String defaultText;
   private String hoverText;
   private String disabledText;
   private Rect2 hitArea;
   private boolean enabled;
   private int id;
   private boolean active2;
   protected boolean clicked;
   private ButtonHandler listener;

   public Button2(String text, float x, float y) {
      this.text = new String();
      this.defaultText = new String();
      this.hoverText = new String();
      this.disabledText = new String();
      this.hitArea = new Rect2();
      this.enabled = true;
      this.id = 0;
      this.active2 = false;
      this.clicked = false;
      this.listener = null;
      this.init(new Vec2(x, y), new Size(0.0F, 0.0F));
      this.setText(text);
      inputHandler.addListener(this);
   }

   /**
    * With a hit area of (10, 5, 40, 20) and the button drawn at (100, 200), the touch target is
    * (110, 205, 40, 20).
    */
   private Rect2 hitBox() {
      // When the hit area has a nonzero width and height, it is offset from worldBounds; otherwise the
      // drawn, clipped rectangle itself is the target.
      return this.hitArea.size.width != 0.0F && this.hitArea.size.height != 0.0F ? new Rect2(this.worldBounds.position.x + this.hitArea.position.x, this.worldBounds.position.y + this.hitArea.position.y, this.hitArea.size.width, this.hitArea.size.height) : this.worldBounds;
   }

   /**
    * Does nothing while disabled. State 1 uses hoverText when it is set. State 2 uses disabledText,
    * or the default when disabledText is empty. State 0 restores the default, and state 1 without
    * hoverText or any other value leaves the image unchanged.
    */
   public final void setState(byte state) {
      if (this.enabled) {
         if (state != 0) {
            if (state == 1 && this.hoverText.length() > 0) {
               this.text = this.hoverText;
               return;
            }
            if (state != 2) {
               return;
            }
            if (this.disabledText.length() > 0) {
               this.text = this.disabledText;
               return;
            }
         }
         this.text = this.defaultText;
      }
   }

   public void setListener(ButtonHandler listener) {
      this.listener = listener;
   }

   @Override
   public final void draw(Object arg) {
      if (this.isVisible()) {
         FrameBuffer fb = (FrameBuffer)arg;

         try {
            SpriteDrawer.drawRegion(fb, this.text, (int)((this.worldBounds.position.x - this.getBounds().position.x) / this.scaleX), (int)((this.worldBounds.position.y - this.getBounds().position.y) / this.scaleY), (int)this.worldBounds.position.x, (int)this.worldBounds.position.y, (int)(this.worldBounds.size.width / this.scaleX), (int)(this.worldBounds.size.height / this.scaleY), (int)this.worldBounds.size.width, (int)this.worldBounds.size.height, this.alpha);
         } catch (Exception e) {
         }

         super.draw(arg);
      }

   }

   public final void setText(String newText) {
      this.defaultText = newText;
      // The size always follows the default image, so the hover and disabled images are drawn into
      // that same rectangle.
      this.setSize(new Size(GameHub.getInstance().loader.getWidth(newText), GameHub.getInstance().loader.getHeight(newText)));
      this.setState((byte)0);
   }

   public boolean canClick() {
      return true;
   }

   @Override
   public boolean onTouchDown(Vec2 p) {
      // Only an enabled button reacts, and the return is false whether or not the touch hit.
      if (this.enabled && this.hitBox().contains(p.x, p.y)) {
         this.clicked = true;
         this.press();
      }

      return false;
   }

   public final void setHitArea(Rect2 hitArea) {
      this.hitArea = hitArea;
   }

   public void reset() {
      this.setState((byte)0);
   }

   public final void setId(int id) {
      this.id = id;
      // getPriority returns this id, so each change of id is followed by a dispatcher refresh.
      TouchDispatcher.getInstance().refresh();
   }

   public final void setHoverText(String hoverText) {
      this.hoverText = hoverText;
   }

   public final void setEnabled(boolean enabled) {
      // The disabled image is set before the flag is cleared, because setState does nothing once
      // enabled is false. A press in progress is dropped as well.
      if (!enabled) {
         this.setState((byte)2);
         this.clicked = false;
      }
      boolean wasEnabled = this.enabled;
      this.enabled = enabled;
      // The default image is restored only on a real change from disabled to enabled, and only
      // after the flag is set, for the same reason.
      if (enabled && !wasEnabled) {
         this.setState((byte)0);
      }
   }

   @Override
   public boolean onTouchUp(Vec2 p) {
      boolean result = false;
      if (this.clicked) {
         // The default image comes back on every release that follows a press, whether inside the
         // hit box or not. Subclasses can override canClick to refuse the click.
         this.reset();
         this.clicked = false;
         if (this.hitBox().contains(p.x, p.y)) {
            return this.canClick();
         }
      }

      this.clicked = false;
      return result;
   }

   public void press() {
      this.setState((byte)1);
   }

   public final void setDisabledText(String disabledText) {
      this.disabledText = disabledText;
   }

   @Override
   public final boolean onTouchMove(Vec2 p) {
      return false;
   }

   @Override
   public final int getPriority() {
      return this.id;
   }

   @Override
   public final void destroy() {
      // Unregisters from the shared dispatcher before the widget tree is torn down.
      inputHandler.removeListener(this);
      super.destroy();
   }
}
