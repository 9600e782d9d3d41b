/*
 * Axis-aligned rectangle stored as a top-left position and a size. Widgets use it for their
 * bounds, for clip regions and for touch hit tests.
 */
package game.ui;

public final class Rect2 {
   // 成员变量
   public Vec2 position;
   public Size size;

   // 默认构造函数
   public Rect2() {
      this(0.0F, 0.0F, 0.0F, 0.0F);
   }

   // 构造函数：仅设置宽高
   public Rect2(float width, float height) {
      this(0.0F, 0.0F, width, height);
   }

   // 构造函数：设置位置和宽高
   public Rect2(float x, float y, float width, float height) {
      this.position = new Vec2(x, y);
      this.size = new Size(width, height);
   }

   // 矩形相交计算
   public final Rect2 intersection(Rect2 other) {
      Rect2 result = new Rect2();
      // Edges that only touch count as no overlap, and then the result stays the empty rectangle
      // at the origin. Example: (0, 0, 10, 10) with (5, 5, 10, 10) gives (5, 5, 5, 5).
      if (!(other.position.x >= this.position.x + this.size.width) &&
            !(other.position.x + other.size.width <= this.position.x) &&
            !(other.position.y >= this.position.y + this.size.height) &&
            !(other.position.y + other.size.height <= this.position.y)) {
         result.position.x = Math.max(this.position.x, other.position.x);
         result.position.y = Math.max(this.position.y, other.position.y);
         result.size.width = Math.min(this.position.x + this.size.width, other.position.x + other.size.width) - result.position.x;
         result.size.height = Math.min(this.position.y + this.size.height, other.position.y + other.size.height) - result.position.y;
      }
      return result;
   }

   // 判断点是否在矩形内
   public final boolean contains(float x, float y) {
      // Edges are inclusive: for (0, 0, 10, 10), the point (10, 10) is inside.
      return this.position.x <= x && this.position.y <= y &&
            this.position.x + this.size.width >= x &&
            this.position.y + this.size.height >= y;
   }

   @Override
   public final String toString() {
      return "Rectangle " + this.position.x + "," + this.position.y + " " + this.size.width + "," + this.size.height;
   }
}
