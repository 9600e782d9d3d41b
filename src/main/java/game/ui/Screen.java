/*
 * Overlay widget tree drawn above the current scene. start pushes it onto SceneManager's stack and
 * takes a dispatcher priority; stop removes it, tears down its widget tree and hands the priority
 * back. Each update lays it out against a fixed 850 × 500 rectangle at the origin.
 */
package game.ui;

import app.touch.TouchDispatcher;

public class Screen extends Widget {
   private boolean running;
   protected Rect2 size;
   protected int index;

   protected void update(long elapsedMs, Object arg) {
      super.layout(this.size);
      super.draw(arg);
   }

   protected void assignIndex() {
      // Each start lowers the dispatcher priority by one: from 0, the first screen takes -1 and
      // the next takes -2. Stopping them in reverse order restores it.
      this.index = TouchDispatcher.getInstance().getPriority() - 1;
      TouchDispatcher.getInstance().setPriority(this.index);
   }

   public void stop() {
      this.running = false;
      SceneManager.getInstance().remove(this);
      this.remove();
      TouchDispatcher.getInstance().setPriority(this.index + 1);
   }

   public void start() {
      SceneManager.getInstance().push(this);
      this.running = true;
      this.assignIndex();
   }

   public void stopIfRunning() {
      if (this.isRunning()) {
         this.stop();
      }

   }

   public final boolean isRunning() {
      return this.running;
   }

   // A screen shows only while started: one never started or stopped is not visible.
   @Override
   public boolean isVisible() {
      return this.running && super.isVisible();
   }

   public Screen() {
      this.running = false;
      this.size = new Rect2(850.0F, 500.0F);
      this.index = -1;
   }
}
