/*
 * Mutable pair of float coordinates. add changes this vector in place, so every holder of the same
 * instance sees the move.
 */
package game.ui;

public final class Vec2 {
   public float x;
   public float y;

   // 默认构造函数
   public Vec2() {
      this.x = 0.0F;
      this.y = 0.0F;
   }

   // 带参数的构造函数
   public Vec2(float x, float y) {
      this.x = x;
      this.y = y;
   }

   // 复制构造函数
   public Vec2(Vec2 other) {
      this.x = other.x;
      this.y = other.y;
   }

   // 向量加法
   public final void add(Vec2 rhs) {
      float rhsX = rhs.x;
      float rhsY = rhs.y;
      this.x = rhsX + this.x;
      this.y = this.y + rhsY;
   }
}
