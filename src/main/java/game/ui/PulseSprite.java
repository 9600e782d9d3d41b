/*
 * Text sprite whose alpha value rises and falls between minFrame and maxFrame, one step per layout
 * call, while it is not paused.
 */
package game.ui;

public final class PulseSprite extends TextSprite {
   private float speed;
   private int maxFrame;
   private int minFrame;
   private float phase;
   private boolean paused;

   public PulseSprite(String text, float x, float y) {
      super(text, x, y);
      this.speed = 1.0F;
      this.maxFrame = 20;
      this.minFrame = 0;
      this.phase = 0.0F;
      this.paused = false;
   }

   public final void setSpeed(float seconds) {
      // One full down-and-up cycle is 2 × range phase units, so the cycle lasts 60 × seconds
      // layout calls. A range of 20 over 1 s gives 40 / 60 per call. Call this after setRange,
      // which does not recompute it.
      this.speed = (float)((this.maxFrame - this.minFrame) * 2) / (60.0F * seconds);
   }

   public final void setRange(int maxValue, int minValue) {
      this.maxFrame = maxValue;
      this.minFrame = minValue;
      this.alpha = this.maxFrame;
   }

   @Override
   public final void layout(Rect2 parentBounds) {
      if (!this.paused) {
         // triangle wave of the value between minFrame and maxFrame
         this.phase += this.speed;
         this.phase %= (float)((this.maxFrame - this.minFrame) * 2);
         // With a range of 20 and minFrame 0, phase 0 gives 20, phase 20 gives 0 and phase 39
         // gives 19.
         this.setValue(this.minFrame + Math.abs((int)this.phase - (this.maxFrame - this.minFrame)));
      }

      super.layout(parentBounds);
   }

   public final void reset() {
      this.paused = false;
      // With minFrame 0, a value of 5 and a range of 20, this gives phase 25, which maps back to 5
      // on the rising half.
      this.phase = (float)this.getValue() + (float)(this.maxFrame - this.minFrame);
   }

   public final void pause() {
      this.paused = true;
   }
}
