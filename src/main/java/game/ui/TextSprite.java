/*
 * Widget that draws one image, named by a string, in its clipped world rectangle. Its unscaled
 * size comes from the loader's width and height for that name. The five-argument constructor also
 * sets the scale through setOffset.
 */
package game.ui;

import com.threed.jpct.FrameBuffer;
import com.threed.jpct.TextureManager;
import com.jallatro.app.GameHub;
import com.jallatro.tools.SpriteDrawer;

public class TextSprite extends Widget {
   public static TextureManager textureManager = TextureManager.getInstance();
   private String text;

   public TextSprite(String text, float x, float y) {
      this.text = new String();
      this.init(new Vec2(x, y), new Size(0.0F, 0.0F));
      this.setText(text);
   }

   public TextSprite(String text, float x, float y, float offsetX, float offsetY) {
      this.text = new String();
      this.init(new Vec2(x, y), new Size(0.0F, 0.0F));
      this.setText(text);
      this.setOffset(offsetX, offsetY);
   }

   @Override
   public final void draw(Object arg) {
      if (this.isVisible()) {
         FrameBuffer fb = (FrameBuffer)arg;

         try {
            // The source offsets undo clipping in unscaled units: bounds x of 40, clipped x of 50
            // and scale 2 give 5.
            SpriteDrawer.drawRegion(fb, this.text, (int)((this.worldBounds.position.x - this.getBounds().position.x) / this.scaleX), (int)((this.worldBounds.position.y - this.getBounds().position.y) / this.scaleY), this.worldBounds.position.x, this.worldBounds.position.y, (int)(this.worldBounds.size.width / this.scaleX), (int)(this.worldBounds.size.height / this.scaleY), this.worldBounds.size.width, this.worldBounds.size.height, this.alpha);
         } catch (Exception e) {
         }

         super.draw(arg);
      }

   }

   public final void setText(String newText) {
      this.text = newText;
      // The size is replaced but the scale is kept, so the drawn size is the new image size times
      // the current scale.
      this.setSize(new Size(GameHub.getInstance().loader.getWidth(newText), GameHub.getInstance().loader.getHeight(newText)));
   }
}
