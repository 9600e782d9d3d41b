/*
 * Plays a looping sequence of images, named by strings, and draws the current one on each draw
 * call. Time advances a fixed 15 ms per draw, not by the real clock, so the animation only moves
 * while the sprite is visible and being drawn. Widget supplies the position, the scale, the
 * clipping and the clipped rectangle that is drawn.
 */
package game.ui;

import com.threed.jpct.FrameBuffer;
import com.threed.jpct.TextureManager;
import com.jallatro.app.GameHub;
import com.jallatro.tools.SpriteDrawer;

public final class AnimatedSprite extends Widget {
   public static TextureManager textureManager = TextureManager.getInstance();
   private String[] frames;
   /**
    * Time per frame in milliseconds; the default of 0.3 s becomes 300.
    */
   private float frameDuration;
   private float elapsed;
   private int frameIndex;
   private boolean paused;

   public AnimatedSprite(String[] frames, float x, float y) {
      this.setFrameDuration(0.3F);
      this.elapsed = 0.0F;
      this.frameIndex = 0;
      this.paused = false;
      this.init(new Vec2(x, y), new Size(0.0F, 0.0F));
      this.setFrames(frames);
   }

   public final void setFrameDuration(float seconds) {
      this.frameDuration = 1000.0F * seconds;
   }

   @Override
   public final void draw(Object arg) {
      if (this.frames == null ? false : super.isVisible()) {
         if (!this.paused) {
            // advances by a fixed 15 ms per drawn frame
            this.elapsed += 15.0F;

            // The comparison is strict. At 300 ms per frame, elapsed reaches exactly 300 on the
            // 20th draw, so the frame steps on the 21st and 15 ms carry over.
            while(this.elapsed > this.frameDuration) {
               ++this.frameIndex;
               this.elapsed -= this.frameDuration;
            }

            // Wraps past the last image: with 4 frames, index 5 becomes 1.
            if (this.frameIndex >= this.frames.length) {
               this.frameIndex %= this.frames.length;
            }
         }

         FrameBuffer fb = (FrameBuffer)arg;

         try {
            // The first pair of arguments is how far clipping moved the drawn rectangle from the
            // unclipped bounds, divided by scale to give unscaled image units. An exception while
            // drawing skips only this image, and the children are still drawn below.
            SpriteDrawer.drawRegion(fb, this.frames[this.frameIndex], (int)((this.worldBounds.position.x - this.getBounds().position.x) / this.scaleX), (int)((this.worldBounds.position.y - this.getBounds().position.y) / this.scaleY), (int)this.worldBounds.position.x, (int)this.worldBounds.position.y, (int)(this.worldBounds.size.width / this.scaleX), (int)(this.worldBounds.size.height / this.scaleY), (int)this.worldBounds.size.width, (int)this.worldBounds.size.height, this.alpha);
         } catch (Exception e) {
         }

         super.draw(arg);
      }
   }

   public final void setFrames(String[] newFrames) {
      // An empty array is ignored and the previous frames are kept. The widget size comes from the
      // first image, so every frame is drawn into that rectangle.
      if (newFrames.length > 0) {
         this.frames = newFrames;
         this.setSize(new Size(GameHub.getInstance().loader.getWidth(newFrames[0]), GameHub.getInstance().loader.getHeight(newFrames[0])));
      }

   }

   @Override
   public final void setVisible(boolean visible) {
      if (visible) {
         // Showing the sprite restarts the time within the current frame but keeps the frame
         // index.
         this.elapsed = 0.0F;
      }

      super.setVisible(visible);
   }

   @Override
   public final boolean isVisible() {
      return this.frames == null ? false : super.isVisible();
   }

   public final void pause() {
      this.paused = true;
   }

   public final void resume() {
      this.paused = false;
   }
}
