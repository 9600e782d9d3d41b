/*
 * Widget that draws a line of text through TextLayer at its unscaled bounds, using the stored font
 * name, style, colour and alignment. Its clip override only switches it on or off and leaves
 * worldBounds untouched, so the text is never cut at the clip edge.
 */
package game.ui;

import com.jallatro.text.TextLayer;

public final class Label extends Widget {
   private String text;
   private int colour;
   private String fontName;
   private int typefaceStyle;
   private int align;
   private boolean changed2;

   public Label(String text, Vec2 position, Size size, int colour) {
      this.text = "";
      this.colour = 2;
      this.fontName = null;
      this.typefaceStyle = 0;
      this.align = 0;
      this.changed2 = false;
      this.init(position, size);
      this.text = text;
      this.colour = colour;
   }

   /**
    * The flag's value is never read; this constructor only sets the alignment to 1.
    */
   public Label(String text, Vec2 position, Size size, int colour, byte flag) {
      this.text = "";
      this.colour = 2;
      this.fontName = null;
      this.typefaceStyle = 0;
      this.align = 0;
      this.changed2 = false;
      this.init(position, size);
      this.text = text;
      this.colour = colour;
      this.align = 1;
   }

   public final void setColour(int colour) {
      this.colour = colour;
   }

   @Override
   public final void draw(Object arg) {
      // Draws at getBounds, the unclipped and unscaled rectangle, and passes its height. Children
      // are still handed to Widget.draw, which checks active itself.
      if (this.isVisible() && this.text != "") {
         Rect2 windowRect = this.getBounds();
         TextLayer.setFont(this.fontName, this.typefaceStyle);
         TextLayer.drawAligned(this.text, (int)windowRect.position.x, (int)windowRect.position.y, (int)windowRect.size.height, this.colour, this.align);
      }

      super.draw(arg);
   }

   public final void setText(String text) {
      this.text = text;
   }

   public final String getText() {
      return this.text;
   }

   @Override
   public final boolean clip(Rect2 clipRect) {
      boolean result = false;
      if (!this.isSelfVisible()) {
         this.active = false;
      } else {
         // Tests the unscaled bounds. Bounds of (0, 0, 100, 20) against a clip of (50, 10, 200,
         // 200) overlap in (50, 10, 50, 10), so the label becomes active.
         Rect2 clipped = this.getBounds().intersection(clipRect);
         if (clipped.size.width != 0.0F && clipped.size.height != 0.0F) {
            this.active = true;
            result = true;
         } else {
            this.active = false;
         }
      }

      return result;
   }
}
