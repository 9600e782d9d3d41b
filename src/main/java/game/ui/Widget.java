/*
 * Base node of the UI tree. Each widget keeps a position relative to its parent and two absolute
 * rectangles. bounds has the unscaled size; worldBounds has the scaled size, and clip narrows it
 * to the visible part. Each frame, layout passes the parent's clip rectangle down: clip sets
 * worldBounds and the active flag, and only active widgets lay out and draw their children. Moves
 * and scale changes reach the children at once, not during layout.
 */
package game.ui;

import app.action.Body;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Widget implements Body {
   /**
    * Position relative to the parent; bounds.position is this plus the parent's absolute position.
    */
   protected Vec2 localPosition;
   private Rect2 bounds;
   public Rect2 worldBounds;
   public Rect2 clipBounds;
   protected float scaleX;
   protected float scaleY;
   private boolean visible;
   /**
    * Set by clip on each layout; isVisible needs it as well as visible.
    */
   protected boolean active;
   private Widget parent;
   protected List children;
   /**
    * Also the Body value read and written by getValue and setValue; subclasses pass it to drawing
    * as alpha.
    */
   protected int alpha;
   protected Vec2 pivot;
   private boolean changed;
   /**
    * When false, layout rebuilds worldBounds from bounds and narrows the clip rectangle to it; the
    * default of true skips that step.
    */
   private boolean worldTransformed;
   /**
    * Decides whether scaleAligned and setOffset scale the children with this widget or only spread
    * their positions.
    */
   private boolean scaleChildren;

   // Recomputes the absolute position from the parent's absolute position
   private void updateParentPosition(Vec2 parentPosition) {
      // Two separate Vec2 objects, so clip can move worldBounds without moving bounds. Children
      // are placed from bounds.position.
      this.bounds.position = new Vec2(parentPosition.x + this.localPosition.x, parentPosition.y + this.localPosition.y);
      this.worldBounds.position = new Vec2(parentPosition.x + this.localPosition.x, parentPosition.y + this.localPosition.y);

      for(Iterator it = this.children.iterator(); it.hasNext(); ((Widget)it.next()).updateParentPosition(this.bounds.position)) {
      }

   }

   /**
    * Scales the offset from the parent, the world size and the scale factors by the ratio, down
    * the whole subtree. The bounds size stays unscaled. A ratio of 2 moves a local (10, 5) to (20,
    * 10).
    */
   private void scaleBy(float ratioX, float ratioY) {
      this.setPosition(this.localPosition.x * ratioX, this.localPosition.y * ratioY);
      Rect2 world = this.worldBounds;
      world.size.width *= ratioX;
      world = this.worldBounds;
      world.size.height *= ratioY;

      Widget widget;
      for(Iterator it = this.children.iterator(); it.hasNext(); widget.scaleBy(ratioX, ratioY)) {
         widget = (Widget)it.next();
      }

      this.scaleX *= ratioX;
      this.scaleY *= ratioY;
   }

   public final Rect2 getBounds() {
      return this.bounds;
   }

   protected final void updateWorldBounds() {
      // Resets worldBounds to the full scaled rectangle, discarding any earlier clipping.
      this.worldBounds.position.x = this.bounds.position.x;
      this.worldBounds.position.y = this.bounds.position.y;
      this.worldBounds.size.width = this.bounds.size.width * this.scaleX;
      this.worldBounds.size.height = this.bounds.size.height * this.scaleY;
   }

   public final float getScaleX() {
      return this.scaleX;
   }

   public final float getScaleY() {
      return this.scaleY;
   }

   public final boolean isSelfVisible() {
      return this.visible;
   }

   public final void enableScaleChildren() {
      this.scaleChildren = true;
   }

   @Override
   public final void setPosition(float x, float y) {
      // Both rectangles shift by the same delta instead of being rebuilt, so a clipped worldBounds
      // keeps its clipping. Moving local x from 10 to 15 shifts each by 5.
      Vec2 delta = new Vec2(x - this.localPosition.x, y - this.localPosition.y);
      this.bounds.position.add(delta);
      this.worldBounds.position.add(delta);
      this.localPosition.x = x;
      this.localPosition.y = y;

      for(Iterator it = this.children.iterator(); it.hasNext(); ((Widget)it.next()).updateParentPosition(this.bounds.position)) {
      }

   }

   public final void scaleAligned(float newScaleX, float newScaleY, int alignment) {
      // Keeps the widget centred horizontally. Vertically, alignment 0 keeps the top, 2 keeps the
      // bottom and any other value keeps the centre. Scaling from 1 to 0.5 at width 100 moves x
      // right by 25. With height 40 and alignment 2, y moves down 20, so the bottom stays at y +
      // 40.
      float w = this.scaleX - newScaleX;
      float h = this.scaleY - newScaleY;
      float nx = this.localPosition.x + w * this.bounds.size.width / 2.0F;
      float ny = this.localPosition.y + this.bounds.size.height * h / 2.0F;
      if (alignment == 0) {
         ny = this.localPosition.y;
      } else if (2 == alignment) {
         ny = this.localPosition.y + h * this.bounds.size.height;
      }

      this.scaleTo(newScaleX, newScaleY, this.scaleChildren);
      this.setPosition(nx, ny);
   }

   public final void scaleTo(float newScaleX, float newScaleY, boolean childrenToo) {
      // Ratios are taken against the current scale. Scaling from 1 to 2 doubles the world size.
      // Children are then either scaled fully or only have their local positions doubled, for
      // example (10, 0) to (20, 0).
      float sx = newScaleX / this.scaleX;
      float sy = newScaleY / this.scaleY;
      Rect2 world = this.worldBounds;
      world.size.width *= sx;
      world = this.worldBounds;
      world.size.height *= sy;
      Iterator it;
      Widget widget;
      if (childrenToo) {
         for(it = this.children.iterator(); it.hasNext(); widget.scaleBy(sx, sy)) {
            widget = (Widget)it.next();
         }
      } else {
         for(it = this.children.iterator(); it.hasNext(); widget.setPosition(widget.localPosition.x * sx, widget.localPosition.y * sy)) {
            widget = (Widget)it.next();
         }
      }

      this.scaleX = newScaleX;
      this.scaleY = newScaleY;
   }

   public final void setScaleX(float newScaleX, boolean childrenToo) {
      this.scaleTo(newScaleX, this.scaleY, childrenToo);
   }

   public final void init(Vec2 position, Size size) {
      this.setPosition(position.x, position.y);
      this.setSizeValues(size.width, size.height);
      // The scale is set back to 1 one axis at a time, after the size, so the worldBounds size
      // ends equal to the bounds size.
      this.scaleTo(1.0F, this.scaleY, true);
      this.scaleTo(this.scaleX, 1.0F, true);
   }

   public void layout(Rect2 parentBounds) {
      boolean changed = this.changed;
      // With the default worldTransformed of true, worldBounds is not rebuilt here. clip then
      // works from bounds and the parent rectangle as passed, and the children get that same
      // rectangle.
      if (!this.worldTransformed) {
         this.updateWorldBounds();
         parentBounds = this.worldBounds.intersection(parentBounds);
      }

      if (this.clip(parentBounds)) {
         for(Iterator it = this.children.iterator(); it.hasNext(); ((Widget)it.next()).layout(parentBounds)) {
         }
      }

   }

   public final void setSize(Size size) {
      this.setSizeValues(size.width, size.height);
   }

   public void draw(Object arg) {
      if (this.active) {
         for(Iterator it = this.children.iterator(); it.hasNext(); ((Widget)it.next()).draw(arg)) {
         }
      }

   }

   public final boolean addChild(Widget child) {
      boolean added = false;
      // Refuses null, a child already in the list, or a child that already has a parent. An added
      // child is placed relative to this widget's absolute position.
      if (child != null && !this.children.contains(child)) {
         int v;
         if (child.parent == null) {
            child.parent = this;
            v = 1;
         } else {
            v = 0;
         }

         if (v != 0) {
            this.children.add(child);
            child.updateParentPosition(this.bounds.position);
            added = true;
         }
      }

      return added;
   }

   public void setVisible(boolean visible) {
      this.visible = visible;
   }

   public boolean isVisible() {
      // Needs both its own flag and the active flag from the last clip, so a widget clipped out
      // reports itself invisible.
      return this.active && this.visible;
   }

   @Override
   public final void setOffset(float x, float y) {
      // The Body offset maps to scale here: setOffset scales, and getOffset returns the two scale
      // factors.
      this.scaleTo(x, y, this.scaleChildren);
   }

   // Clips the scaled bounds against clipRect into worldBounds
   public boolean clip(Rect2 clipRect) {
      boolean result = false;
      if (!this.visible) {
         this.active = false;
      } else if (!(this.bounds.position.x >= clipRect.position.x + clipRect.size.width) && !(this.bounds.position.x + this.bounds.size.width * this.scaleX <= clipRect.position.x) && !(this.bounds.position.y >= clipRect.position.y + clipRect.size.height) && !(this.bounds.position.y + this.bounds.size.height * this.scaleY <= clipRect.position.y)) {
         if (this.bounds.position.x < clipRect.position.x && this.bounds.position.x + this.bounds.size.width * this.scaleX <= clipRect.position.x + clipRect.size.width) {
            // Example: x 40, width 100 and scale 1 against a clip at x 50 with width 200 gives
            // world x 50 and width 90.
            this.worldBounds.position.x = clipRect.position.x;
            this.worldBounds.size.width = this.bounds.position.x + this.bounds.size.width * this.scaleX - this.worldBounds.position.x;
         } else if (this.bounds.position.x >= clipRect.position.x && this.bounds.position.x + this.bounds.size.width * this.scaleX <= clipRect.position.x + clipRect.size.width) {
            this.worldBounds.position.x = this.bounds.position.x;
            this.worldBounds.size.width = this.bounds.position.x + this.bounds.size.width * this.scaleX - this.worldBounds.position.x;
         } else if (this.bounds.position.x < clipRect.position.x && this.bounds.position.x + this.bounds.size.width * this.scaleX > clipRect.position.x + clipRect.size.width) {
            this.worldBounds.position.x = clipRect.position.x;
            this.worldBounds.size.width = clipRect.position.x + clipRect.size.width - this.worldBounds.position.x;
         } else if (this.bounds.position.x >= clipRect.position.x && this.bounds.position.x + this.bounds.size.width * this.scaleX > clipRect.position.x + clipRect.size.width) {
            this.worldBounds.position.x = this.bounds.position.x;
            this.worldBounds.size.width = clipRect.position.x + clipRect.size.width - this.worldBounds.position.x;
         }

         if (this.bounds.position.y < clipRect.position.y && this.bounds.position.y + this.bounds.size.height * this.scaleY <= clipRect.position.y + clipRect.size.height) {
            this.worldBounds.position.y = clipRect.position.y;
            this.worldBounds.size.height = this.bounds.position.y + this.bounds.size.height * this.scaleY - this.worldBounds.position.y;
         } else if (this.bounds.position.y >= clipRect.position.y && this.bounds.position.y + this.bounds.size.height * this.scaleY <= clipRect.position.y + clipRect.size.height) {
            this.worldBounds.position.y = this.bounds.position.y;
            this.worldBounds.size.height = this.bounds.position.y + this.bounds.size.height * this.scaleY - this.worldBounds.position.y;
         } else if (this.bounds.position.y < clipRect.position.y && this.bounds.position.y + this.bounds.size.height * this.scaleY > clipRect.position.y + clipRect.size.height) {
            this.worldBounds.position.y = clipRect.position.y;
            this.worldBounds.size.height = clipRect.position.y + clipRect.size.height - this.worldBounds.position.y;
         } else if (this.bounds.position.y >= clipRect.position.y && this.bounds.position.y + this.bounds.size.height * this.scaleY > clipRect.position.y + clipRect.size.height) {
            this.worldBounds.position.y = this.bounds.position.y;
            this.worldBounds.size.height = clipRect.position.y + clipRect.size.height - this.worldBounds.position.y;
         }

         this.active = true;
         result = true;
      } else {
         // Outside the clip, the world size is zeroed and the position is left as it was.
         this.worldBounds.size.width = 0.0F;
         this.worldBounds.size.height = 0.0F;
         this.active = false;
      }

      return result;
   }

   public final void setX(float x) {
      this.setPosition(x, this.localPosition.y);
   }

   public final void setSizeValues(float width, float height) {
      // The world size uses the current scale: width 50 at scale 2 gives 100.
      this.bounds.size = new Size(width, height);
      this.worldBounds.size = new Size(this.scaleX * width, this.scaleY * height);
   }

   public final void setY(float y) {
      this.setPosition(this.localPosition.x, y);
   }

   public final void moveTo(Vec2 position) {
      this.setPosition(position.x, position.y);
   }

   public final void setUpdatable(boolean updatable) {
      this.worldTransformed = updatable;
   }

   @Override
   public final void setValue(int value) {
      this.alpha = value;
   }

   /**
    * Destroys the whole subtree depth-first and empties the child list; this widget stays attached
    * to its parent.
    */
   protected void destroy() {
      for(Iterator it = this.children.iterator(); it.hasNext(); ((Widget)it.next()).destroy()) {
      }

      this.children.clear();
   }

   @Override
   public final Vec2 getPosition() {
      // Returns the live local position; writing to it moves nothing until setPosition runs.
      return this.localPosition;
   }

   @Override
   public final Vec2 getOffset() {
      return new Vec2(this.scaleX, this.scaleY);
   }

   @Override
   public final Size getSize() {
      // Returns the live unscaled size object, which each size change replaces.
      return this.bounds.size;
   }

   @Override
   public final int getValue() {
      return this.alpha;
   }

   public final void remove() {
      // Destroys the children first, then detaches this widget from its parent's list.
      this.destroy();
      if (this.parent != null) {
         Widget parent = this.parent;
         if (parent.children.contains(this)) {
            parent.children.remove(this);
         }
      }

   }

   public final float getX() {
      return this.localPosition.x;
   }

   public final float getY() {
      return this.localPosition.y;
   }

   public Widget() {
      this.localPosition = new Vec2();
      this.bounds = new Rect2();
      this.worldBounds = new Rect2();
      this.clipBounds = new Rect2();
      this.scaleX = 1.0F;
      this.scaleY = 1.0F;
      this.visible = true;
      this.active = true;
      this.parent = null;
      this.children = new ArrayList();
      this.alpha = 255;
      this.pivot = new Vec2(0.5F, 0.5F);
      this.changed = false;
      this.worldTransformed = true;
      this.scaleChildren = true;
   }
}
