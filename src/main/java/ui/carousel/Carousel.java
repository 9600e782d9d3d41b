/*
 * Scrollable strip of widgets that follows touch drags and can then ease to rest on an item edge.
 * Items sit end to end inside an inner root widget, and scrolling moves only that root. The touch
 * handlers and scrollToIndex load a pending distance (deltaX/deltaY), a per-step velocity and an
 * acceleration. Each layout call then moves the root by one velocity step and shrinks the
 * velocity. The constructor registers the instance with the touch dispatcher, and destroy
 * unregisters it.
 */
package ui.carousel;

import app.action.Body;
import app.touch.TouchDispatcher;
import app.touch.TouchListener;
import game.ui.Rect2;
import game.ui.Size;
import game.ui.Vec2;
import game.ui.Widget;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Carousel extends Widget implements Body, TouchListener {
   /**
    * Axis mode: 0 scrolls horizontally, 1 vertically, 2 on both axes; the constructor replaces any
    * other value with 0.
    */
   private int orientation;
   /**
    * Cross-axis placement used by layoutItems: 0 start, 1 centered, 2 end.
    */
   private int alignment;
   /**
    * Container for every item; scrolling moves this widget, not the items themselves.
    */
   protected Widget root;
   /**
    * Distance the root still has to travel; layout consumes it one velocity step per call.
    */
   private float deltaX;
   private float deltaY;
   /**
    * Movement per layout call; applyDrag keeps its magnitude between minVelocity and maxVelocity.
    */
   private float velocityX;
   private float velocityY;
   private float minVelocity;
   private float maxVelocity;
   /**
    * Added to the velocity on each layout call. Only onTouchUp sets it nonzero, and always
    * opposite in sign to the velocity, so the motion slows to a stop.
    */
   private float accelX;
   private float accelY;
   /**
    * Range, counted in layout calls, that durationFor maps speeds onto.
    */
   private float minDuration;
   private float maxDuration;
   private boolean settleEnabled;
   private boolean overscroll;
   private boolean frictionEnabled;
   /**
    * When set, onTouchDown starts a press even outside the widget bounds.
    */
   private boolean alwaysStart;
   /**
    * Bits set when the root reaches an edge while overscroll is off: 0x10 for the x start, 0x1 for
    * the x end, 0x1000 for the y start, 0x100 for the y end.
    */
   private int edgeFlags;
   /**
    * Raw list of CarouselItem in scroll order; every cast in this class assumes nothing else is
    * added.
    */
   public List items;
   /**
    * Last move point accepted as a drag; moves below the threshold keep measuring from it.
    */
   private Vec2 lastPoint;
   /**
    * Where the current press began; stepIndex compares against it.
    */
   public Vec2 pressPoint;
   private int priority;
   protected boolean pressed;
   protected boolean dragged;
   /**
    * Time of the previous touch event in milliseconds, taken from System.nanoTime, so only
    * differences between values mean anything.
    */
   private long lastTimeMs;

   public Carousel(float width, float height, int orientationValue) {
      this.orientation = 0;
      this.alignment = 1;
      this.root = new Widget();
      this.deltaX = 0.0F;
      this.deltaY = 0.0F;
      this.velocityX = 0.0F;
      this.velocityY = 0.0F;
      this.minVelocity = 10.0F;
      this.maxVelocity = 50.0F;
      this.accelX = 0.0F;
      this.accelY = 0.0F;
      this.minDuration = 10.0F;
      this.maxDuration = 100.0F;
      this.settleEnabled = true;
      this.overscroll = true;
      this.frictionEnabled = true;
      this.alwaysStart = false;
      this.edgeFlags = 0;
      this.items = new ArrayList();
      this.lastPoint = new Vec2();
      this.pressPoint = new Vec2();
      this.priority = 0;
      this.pressed = false;
      this.dragged = false;
      this.lastTimeMs = 0L;
      boolean valid;
      if(orientationValue >= 0 && orientationValue < 3) {
         this.orientation = orientationValue;
         valid = true;
      } else {
         valid = false;
      }

      // An invalid orientation falls back to horizontal.
      if(!valid) {
         this.orientation = 0;
      }

      // The size must be set before any layout, because layoutItems reads these bounds for
      // cross-axis alignment.
      this.setSizeValues(width, height);
      this.alignment = 1;
      this.items.clear();
      this.addChild(this.root);
      // Pairs with the removal in destroy; until then the dispatcher delivers down, move and up
      // events here.
      TouchDispatcher.getInstance().addListener(this);
   }

   /**
    * Forces any nonzero velocity into [minVelocity, maxVelocity] by magnitude, keeping its sign;
    * zero stays zero so a dropped axis stays still. With the defaults, 3 becomes 10 and -80
    * becomes -50.
    */
   private float clampVelocity(float velocity) {
      if(velocity == 0.0F) {
         velocity = 0.0F;
      } else if(Math.abs(velocity) < this.minVelocity) {
         if(velocity < 0.0F) {
            velocity = -this.minVelocity;
        } else {
            velocity = this.minVelocity;
        }
      } else if(Math.abs(velocity) > this.maxVelocity) {
         if(velocity < 0.0F) {
            velocity = -this.maxVelocity;
        } else {
            velocity = this.maxVelocity;
        }
      }

      return velocity;
   }

   /**
    * Adds one drag step to the pending distance and derives a velocity as the distance times 15
    * over the elapsed milliseconds. Example: dx 40 over 20 ms gives 30, which is already in the
    * default range. An elapsed time of 0 with a nonzero distance gives an infinite float, which
    * clamps to maxVelocity.
    */
   private void applyDrag(int elapsedMs, float dx, float dy) {
      // With overscroll off, any axis whose move would pull the root past either viewport edge is
      // dropped for this drag.
      if(!this.overscroll) {
         if(this.root.getX() + dx > 0.0F || this.root.getX() + dx + this.root.getSize().width < this.getBounds().size.width) {
            dx = 0.0F;
        }

         if(this.root.getY() + dy > 0.0F || this.root.getY() + dy + this.root.getSize().height < this.getBounds().size.height) {
            dy = 0.0F;
        }
      }

      this.deltaX += dx;
      this.deltaY += dy;
      // Testing for zero first avoids 0/0, which would give NaN when the elapsed time is also 0.
      this.velocityX = dx == 0.0F ? 0.0F : dx * 15.0F / (float)elapsedMs;
      this.velocityY = dy == 0.0F ? 0.0F : dy * 15.0F / (float)elapsedMs;
      this.velocityX = this.clampVelocity(this.velocityX);
      this.velocityY = this.clampVelocity(this.velocityY);
   }

   /**
    * Maps speed linearly onto layout calls: |v| at minVelocity gives minDuration, at maxVelocity
    * gives maxDuration, and zero gives minDuration. With the defaults, |v| = 30 gives 10 + 90 * 20
    * / 40 = 55. It divides by maxVelocity - minVelocity, so the two must differ.
    */
   private float durationFor(float velocity) {
      return velocity == 0.0F?this.minDuration:this.minDuration + (this.maxDuration - this.minDuration) * (Math.abs(velocity) - this.minVelocity) / (this.maxVelocity - this.minVelocity);
   }

   /**
    * Places items end to end from offset 0 along the scroll axis and sizes the root to their total
    * length; an empty list returns without touching the root. The cross-axis offset is (viewport -
    * item) * factor / 2, so a 100-high item in a 200-high viewport with factor 1 sits at 50.
    */
   public final void layoutItems() {
      float offsetY = 0.0F;
      if(this.items.size() != 0) {
         float offsetX = 0.0F;
         byte alignFactor;
         if(this.alignment == 0) {
            alignFactor = 0;
         } else if(this.alignment == 1) {
            alignFactor = 1;
         } else if(this.alignment == 2) {
            alignFactor = 2;
        } else {
            alignFactor = 0;
        }

         this.updateWorldBounds();
         Iterator iterator;
         CarouselItem item;
         if(this.orientation == 0 || this.orientation == 2) {
            iterator = this.items.iterator();

            while(iterator.hasNext()) {
               item = (CarouselItem)iterator.next();
               item.setPosition(offsetX, (this.getBounds().size.height - item.getSize().height) * (float)alignFactor / 2.0F);
               this.root.addChild(item);
               offsetX += item.getSize().width;
            }

            // Orientation 2 is laid out as a row too, so its root is only as tall as the viewport.
            this.root.setSizeValues(offsetX, this.getBounds().size.height);
         } else if(this.orientation == 1) {
            iterator = this.items.iterator();

            while(iterator.hasNext()) {
               item = (CarouselItem)iterator.next();
               item.setPosition((this.getBounds().size.width - item.getSize().width) * (float)alignFactor / 2.0F, offsetY);
               this.root.addChild(item);
               offsetY += item.getSize().height;
            }

            this.root.setSizeValues(this.getBounds().size.width, offsetY);
         } else {
            this.clearItems();
         }
      }

   }

   /**
    * A zero argument leaves that setting unchanged, so callers can update only some of them;
    * nonzero values are stored as given, with no check on their order.
    */
   public final void configure(float maxVelocity, float minVelocity, float maxDuration, float minDuration) {
      if(maxVelocity != 0.0F) {
         this.maxVelocity = maxVelocity;
      }

      if(minVelocity != 0.0F) {
         this.minVelocity = minVelocity;
      }

      if(maxDuration != 0.0F) {
         this.maxDuration = maxDuration;
      }

      if(minDuration != 0.0F) {
         this.minDuration = minDuration;
      }

   }

   /**
    * Stops any motion, clamps the index into the list, then passes the distance from the root's
    * current position to the negated item position into applyDrag, with duration as the elapsed
    * time. Accel stays zero, so layout covers the distance at a constant speed. Example: an item
    * at x 300 with the root at -100 gives dx -200; with duration 20 the velocity of -150 clamps to
    * -50, so it takes four layout calls. An empty list makes items.get throw.
    */
   public final void scrollToIndex(int index, int duration) {
      this.deltaX = 0.0F;
      this.deltaY = 0.0F;
      this.velocityX = 0.0F;
      this.velocityY = 0.0F;
      this.accelX = 0.0F;
      this.accelY = 0.0F;
      if(index < 0) {
         index = 0;
      } else if(index >= this.items.size()) {
         index = this.items.size() - 1;
      }

      this.applyDrag(duration, -((CarouselItem)this.items.get(index)).getX() - this.root.getX(), -((CarouselItem)this.items.get(index)).getY() - this.root.getY());
   }

   @Override
   public final void layout(Rect2 area) {
      float remaining;
      float amount;
      if(this.deltaX != 0.0F || this.deltaY != 0.0F) {
         // Single-axis modes discard any motion on the other axis, so the root never drifts off
         // its axis.
         if(this.orientation == 0) {
            this.deltaY = 0.0F;
            this.velocityY = 0.0F;
            this.accelY = 0.0F;
         } else if(this.orientation == 1) {
            this.deltaX = 0.0F;
            this.velocityX = 0.0F;
            this.accelX = 0.0F;
         }

         // Working copy; the root is moved once, after both axes are handled.
         Vec2 position = new Vec2(this.root.getPosition());
         Size size = new Size();
         size = this.root.getSize();
         amount = 0.0F;
         remaining = 0.0F;
         if(this.orientation == 0 || this.orientation == 2) {
            if(this.deltaX != 0.0F) {
               // Makes each step reduce the remaining distance rather than grow it.
               if(this.deltaX > 0.0F && this.velocityX < 0.0F || this.deltaX < 0.0F && this.velocityX > 0.0F) {
                  this.velocityX = -this.velocityX;
               }

               // The edge checks test the position before this step, so a step can carry the root
               // past an edge; it is pulled back on a later call only while distance remains.
               if(!this.overscroll && position.x > 0.0F) {
                  position.x = 0.0F;
                  this.deltaX = 0.0F;
                  this.velocityX = 0.0F;
                  this.edgeFlags |= 0x10;
               } else if(!this.overscroll && position.x + size.width < this.getBounds().size.width) {
                  position.x = this.getBounds().size.width - size.width;
                  this.deltaX = 0.0F;
                  this.velocityX = 0.0F;
                  this.edgeFlags |= 1;
               } else {
                  // Clears both x edge bits and keeps the y bits.
                  this.edgeFlags &= 0x1100;
                  if(this.velocityX != 0.0F) {
                     amount = this.deltaX;
                     // Final step: a remainder shorter than one velocity step is applied exactly
                     // and all x motion stops. Example: deltaX -30 with velocityX -50 moves 30 and
                     // stops.
                     if(Math.abs(amount) < Math.abs(this.velocityX)) {
                        position.x += amount;
                        this.deltaX = 0.0F;
                        this.velocityX = 0.0F;
                        this.accelX = 0.0F;
                     } else {
                        remaining = this.deltaX;
                        amount = this.velocityX;
                        this.deltaX = remaining - amount;
                        position.x += amount;
                     }
                  } else {
                     // Without a velocity the distance cannot be covered, so the rest is dropped.
                     this.deltaX = 0.0F;
                     this.accelX = 0.0F;
                  }

                  if(this.accelX != 0.0F) {
                     // Once the velocity is no larger than one accel step it is set to zero rather
                     // than reversed.
                     if(Math.abs(this.velocityX) > Math.abs(this.accelX)) {
                        this.velocityX += this.accelX;
                     } else {
                        this.velocityX = 0.0F;
                     }
                  }
               }
            }
         }

         float remainingY = 0.0F;
         if(this.orientation == 1 || this.orientation == 2) {
            if(this.deltaY != 0.0F) {
               if(this.deltaY > 0.0F && this.velocityY < 0.0F || this.deltaY < 0.0F && this.velocityY > 0.0F) {
                  this.velocityY = -this.velocityY;
               }

               if(!this.overscroll && position.y > 0.0F) {
                  position.y = 0.0F;
                  this.deltaY = 0.0F;
                  this.velocityY = 0.0F;
                  this.edgeFlags |= 4096;
               } else if(!this.overscroll && position.y + size.height < this.getBounds().size.height) {
                  position.y = this.getBounds().size.height - size.height;
                  this.deltaY = 0.0F;
                  this.velocityY = 0.0F;
                  this.edgeFlags |= 256;
               } else {
                  // Clears both y edge bits and keeps the x bits.
                  this.edgeFlags &= 17;
                  if(this.velocityY != 0.0F) {
                     remaining = this.deltaY;
                     if(Math.abs(remaining) < Math.abs(this.velocityY)) {
                        position.y += remaining;
                        this.deltaY = 0.0F;
                        this.velocityY = 0.0F;
                        this.accelY = 0.0F;
                     } else {
                        remainingY = this.deltaY;
                        amount = this.velocityY;
                        this.deltaY = remainingY - amount;
                        position.y += amount;
                     }
                  } else {
                     this.deltaY = 0.0F;
                     this.accelY = 0.0F;
                  }

                  if(this.accelY != 0.0F) {
                     if(Math.abs(this.velocityY) > Math.abs(this.accelY)) {
                        this.velocityY += this.accelY;
                     } else {
                        this.velocityY = 0.0F;
                     }
                  }
               }
            }
         }

         this.root.moveTo(position);
      }

      this.updateWorldBounds();
      Rect2 frame = new Rect2();
      // Children are laid out only within the part of the given area that overlaps this widget.
      super.layout(this.getBounds().intersection(area));
   }

   /**
    * Out-of-range values return false and leave the layout as it is; valid ones relayout at once.
    */
   public final boolean setAlignment(int alignment) {
      boolean valid;
      if(alignment >= 0 && alignment < 3) {
         this.alignment = alignment;
         this.layoutItems();
         valid = true;
      } else {
         valid = false;
      }

      return valid;
   }

   @Override
   public final boolean onTouchDown(Vec2 point) {
      this.lastPoint = point;
      this.pressPoint = point;
      if(this.alwaysStart || this.getBounds().contains(this.lastPoint.x, this.lastPoint.y)) {
         this.pressed = true;
         this.lastTimeMs = System.nanoTime() / 1000000L;
         this.deltaX = 0.0F;
         this.deltaY = 0.0F;
         this.velocityX = 0.0F;
         this.velocityY = 0.0F;
         this.accelX = 0.0F;
         this.accelY = 0.0F;
      }

      return false;
   }

   /**
    * Appends the item and relays out every item; returns the list's add result.
    */
   public final boolean addItem(CarouselItem item) {
      boolean added = this.items.add(item);
      this.layoutItems();
      return added;
   }

   /**
    * Jumps without animation so the chosen item's position sits at the viewport origin;
    * out-of-range indices clamp to the first or last item. Pending motion is left running.
    * Example: an item at (200, 0) puts the root at (-200, 0). An empty list makes items.get throw.
    */
   public final void centerItem(int index) {
      int clampedIndex = 0;
      if(index < 0) {
          index = 0;
      } else {
         clampedIndex = index;
      }

      if(index > this.items.size() - 1) {
         index = this.items.size() - 1;
      } else {
          index = clampedIndex;
      }

      Vec2 position = ((CarouselItem)this.items.get(index)).getPosition();
      this.root.setPosition(-position.x, -position.y);
   }

   public final void setSettleEnabled(boolean enabled) {
      this.settleEnabled = enabled;
   }

   /**
    * Only sets the mode; items already placed in a row stay there until layoutItems runs again.
    */
   public final boolean setVertical() {
      this.orientation = 1;
      return true;
   }

   @Override
   public boolean onTouchUp(Vec2 point) {
      float targetY = 0.0F;
      this.pressed = false;
      if(this.dragged) {
         this.dragged = false;
         if(this.settleEnabled) {
            Vec2 travel = new Vec2(this.deltaX, this.deltaY);
            this.deltaX = 0.0F;
            this.deltaY = 0.0F;
            float duration;
            if(!this.frictionEnabled) {
               duration = this.minDuration;
            } else {
               float velocity;
               if(this.orientation == 0) {
                  velocity = this.velocityX;
               } else if(this.orientation == 1) {
                  velocity = this.velocityY;
               } else if(this.orientation == 2) {
                  // Orientation 2 takes the smaller of the two signed velocities.
                  velocity = Math.min(this.velocityX, this.velocityY);
               } else {
                  velocity = 0.0F;
               }

               duration = this.durationFor(velocity);
               travel.x = (float)((double)travel.x + 0.5D * (double)this.durationFor(this.velocityX) * (double)this.velocityX);
               travel.y = (float)((double)travel.y + 0.5D * (double)this.durationFor(this.velocityY) * (double)this.velocityY);
            }

            Vec2 start = new Vec2(this.root.getPosition());
            float targetX = travel.x + start.x;
            float projectedY = travel.y + start.y;
            Size size = new Size();
            size = this.root.getSize();
            // Settle horizontally onto the nearest item edge, or clamp to the viewport.
            snapX: {
               if(this.orientation == 0 || this.orientation == 2) {
                  if(targetX > 0.0F) {
                     targetX = 0.0F;
                  } else if(!(size.width + targetX < this.getBounds().size.width)) {
                     // Walks the items for the first whose start sits within half its width before
                     // the viewport start, and snaps to that item, or whose midpoint has passed
                     // but whose end has not. Example with 100-wide items at 0, 100 and 200: a
                     // target of -130 snaps to -100, and -170 snaps to -200.
                     Iterator iterator = this.items.iterator();

                     CarouselItem item;
                     do {
                        if(!iterator.hasNext()) {
                           break snapX;
                        }

                        item = (CarouselItem)iterator.next();
                        if(item.getX() + targetX < 3.0F && item.getX() + targetX + item.getSize().width / 2.0F > 0.0F) {
                           targetX = -item.getX();
                           break snapX;
                        }
                     } while(!(item.getX() + targetX + item.getSize().width / 2.0F < 3.0F) || !(item.getX() + targetX + item.getSize().width > 0.0F));

                     // The loop exits here because this item's midpoint has passed the viewport
                     // start but its end has not, so the scroll settles at the position just after
                     // it.
                     targetX = -(item.getSize().width + item.getX());
                  } else if(size.width < this.getBounds().size.width) {
                     targetX = 0.0F;
                  } else {
                     targetX = this.getBounds().size.width - size.width;
                  }
               }
            }

            // Settle vertically the same way; without a snap target the projected position is kept.
            snapY: {
               keepProjected: {
                  if(this.orientation == 1 || this.orientation == 2) {
                     // Past the start: targetY keeps its initial 0.
                     if(projectedY > 0.0F) {
                        break snapY;
                     }

                     // Past the end: narrower content keeps 0, otherwise its end meets the
                     // viewport end.
                     if(size.height + projectedY < this.getBounds().size.height) {
                        if(!(size.height < this.getBounds().size.height)) {
                           targetY = this.getBounds().size.height - size.height;
                        }
                        break snapY;
                     }

                     Iterator iterator = this.items.iterator();

                     CarouselItem item;
                     do {
                        if(!iterator.hasNext()) {
                           break keepProjected;
                        }

                        item = (CarouselItem)iterator.next();
                        if(item.getY() + projectedY < 3.0F && item.getY() + projectedY + item.getSize().height / 2.0F > 0.0F) {
                           targetY = -item.getY();
                           break snapY;
                        }
                     } while(!(item.getY() + projectedY + item.getSize().height / 2.0F < 3.0F) || !(item.getY() + projectedY + item.getSize().height > 0.0F));

                     targetY = -(item.getSize().height + item.getY());
                     break snapY;
                  }
               }

               targetY = projectedY;
            }

            // Decelerating from velocity 2d/T to zero over T steps covers v*T + a*T*T/2 = d, so
            // accel = -2d/T² and velocity = -accel*T. Example: d = -100 with T = 10 gives accel 2
            // and velocity -20. Storing d as the remaining distance lets layout's remainder step
            // land exactly on the target.
            Vec2 offset = new Vec2(targetX - start.x, targetY - start.y);
            this.accelX = -2.0F * offset.x / (float)Math.pow((double)duration, 2.0D);
            this.accelY = -2.0F * offset.y / (float)Math.pow((double)duration, 2.0D);
            this.velocityX = -this.accelX * duration;
            this.velocityY = -this.accelY * duration;
            this.deltaX = offset.x;
            this.deltaY = offset.y;
         }

         // Items are told the drag ended whether or not settling ran.
         Iterator iterator = this.items.iterator();

         while(iterator.hasNext()) {
            ((CarouselItem)iterator.next()).setDragging(false);
         }
      }

      return false;
   }

   /**
    * Only an item actually removed is detached. Emptying the list zeroes the root size here,
    * because layoutItems returns early on an empty list.
    */
   public final boolean removeItem(CarouselItem item) {
      boolean removed = this.items.remove(item);
      if(removed) {
         item.remove();
      }

      if(this.items.isEmpty()) {
         this.root.setSizeValues(0.0F, 0.0F);
      }

      this.layoutItems();
      return removed;
   }

   public final void disableFriction() {
      this.frictionEnabled = false;
   }

   public final void setPriority(int index) {
      this.priority = index;
   }

   /**
    * Read by applyDrag and layout; when it is off, they keep the root inside the viewport and set
    * edgeFlags.
    */
   public final void setOverscroll(boolean overscroll) {
      this.overscroll = overscroll;
   }

   @Override
   public final boolean onTouchMove(Vec2 point) {
      boolean handled = false;
      if(this.pressed) {
         float dx = point.x - this.lastPoint.x;
         float dy = point.y - this.lastPoint.y;
         long elapsedMs = System.nanoTime() / 1000000L - this.lastTimeMs;
         this.lastTimeMs = System.nanoTime() / 1000000L;
         float distance = 0.0F;
         if(this.orientation == 0) {
            distance = Math.abs(dx);
         } else if(this.orientation == 1) {
            distance = Math.abs(dy);
         } else if(this.orientation == 2) {
            distance = (float)Math.sqrt(Math.pow((double)dx, 2.0D) + Math.pow((double)dy, 2.0D));
         }

         if(distance < 10.0F) {
            handled = false;
         } else {
            this.dragged = true;
            this.lastPoint = point;
            this.applyDrag((int)elapsedMs, dx, dy);
            Iterator iterator = this.items.iterator();

            while(iterator.hasNext()) {
               ((CarouselItem)iterator.next()).setDragging(true);
            }

            handled = true;
         }
      }

      return handled;
   }

   /**
    * Returns the value set by setPriority.
    */
   @Override
   public final int getPriority() {
      return this.priority;
   }

   /**
    * A point before pressPoint, at a smaller coordinate, steps to the next item; a point after it
    * steps to the previous item. Nothing happens at either end. Only orientation 0 uses x; the
    * others use y.
    */
   public final void stepIndex(Vec2 point) {
      // Starts from the item findNearestIndex reports. The 20 passed below is the elapsed time
      // applyDrag uses, so it sets the scroll speed.
      int index = this.findNearestIndex();
      if(this.orientation == 0) {
         if(point.x < this.pressPoint.x && index < this.items.size() - 1) {
            index += 1;
            this.scrollToIndex(index, 20);
            return;
         }

         if(point.x > this.pressPoint.x) {
            if(index != 0) {
               index -= 1;
               this.scrollToIndex(index, 20);
               return;
            }
         }
      } else if(point.y < this.pressPoint.y && index < this.items.size() - 1) {
         index += 1;
         this.scrollToIndex(index, 20);
         return;
      } else {
         if(point.y > this.pressPoint.y) {
            if(index != 0) {
               index -= 1;
               this.scrollToIndex(index, 20);
               return;
            }
         }
      }

   }

   /**
    * Replaces the root instead of detaching items one by one; layoutItems had added the items to
    * the old root.
    */
   public final void clearItems() {
      this.items.clear();
      this.root.remove();
      this.root = new Widget();
      this.addChild(this.root);
  }

   /**
    * Returns the first item whose start, in viewport coordinates, lies in (-half its scaled size,
    * 3], or in [0, half] on x and (0, half] on y. If none matches it falls back to the last index,
    * and an empty list gives 0. Orientation 2 needs both axes within (-half, 0]. Example: with the
    * root at -130 and 100-wide items at scale 1, item 1 starts at -30 and -30 + 50 > 0, so the
    * result is 1.
    */
   public final int findNearestIndex() {
      int result = 0;
      int index = 0;
      if(this.items.size() == 0) {
         result = index;
         return result;
      } else {
         if(this.orientation == 0) {
            Iterator iterator = this.items.iterator();

            while(true) {
                result = index;
               if(!iterator.hasNext()) {
                  break;
               }

               CarouselItem item = (CarouselItem)iterator.next();
               if(index == this.items.size() - 1 || item.getX() + this.root.getX() <= 3.0F && item.getX() + this.root.getX() + item.getSize().width * item.getScaleX() / 2.0F > 0.0F) {
                  result = index;
                  break;
               }

               if(item.getX() + this.root.getX() >= 0.0F && item.getX() + this.root.getX() <= item.getScaleX() * item.getSize().width / 2.0F) {
                  result = index;
                  break;
               }

               ++index;
            }
         }

         if(this.orientation == 1) {
            Iterator iterator = this.items.iterator();

            while(true) {
               result = index;
               if(!iterator.hasNext()) {
                  break;
               }

               CarouselItem item = (CarouselItem)iterator.next();
               if(index == this.items.size() - 1 || item.getY() + this.root.getY() <= 3.0F && item.getY() + this.root.getY() + item.getSize().height * item.getScaleY() / 2.0F > 0.0F) {
                  result = index;
                  break;
               }

               if(item.getY() + this.root.getY() > 0.0F && item.getY() + this.root.getY() <= item.getScaleY() * item.getSize().height / 2.0F) {
                  result = index;
                  break;
               }

               ++index;
            }
         }

         if(this.orientation == 2) {
            Iterator iterator = this.items.iterator();

            while(true) {
                result = index;
               if(!iterator.hasNext()) {
                  break;
               }

               CarouselItem item = (CarouselItem)iterator.next();
               if(index == this.items.size() - 1 || item.getX() + this.root.getX() <= 0.0F && item.getX() + this.root.getX() + item.getSize().width * item.getScaleX() / 2.0F > 0.0F && item.getY() + this.root.getY() <= 0.0F && item.getY() + this.root.getY() + item.getSize().height * item.getScaleY() / 2.0F > 0.0F) {
                  result = index;
                  break;
               }

               ++index;
            }
         }
      }

      return result;
   }

   @Override
   public final void destroy() {
      TouchDispatcher.getInstance().removeListener(this);
      super.destroy();
   }
}
