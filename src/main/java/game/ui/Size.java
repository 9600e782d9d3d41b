/*
 * Mutable pair of float width and height, with no checks on sign or range.
 */
package game.ui;

public final class Size {
   // 成员变量
   public float width;
   public float height;

   // 默认构造函数
   public Size() {
      this.width = 0.0F;
      this.height = 0.0F;
   }

   // 带参数的构造函数
   public Size(float width, float height) {
      this.width = width;
      this.height = height;
   }
}
