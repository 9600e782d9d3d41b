/*
 * Stores one atlas region as {x, y, w, h} plus its image name; getRect returns the stored array
 * itself.
 */
package com.jallatro.sprite;

/**
 * 精灵帧
 */
public final class SpriteFrame {

  private int[] rect;
  private String image;

  /**
   * name is the atlas image file, not the frame's own key.
   */
  public SpriteFrame(String name, int x, int y, int w, int h) {
    rect = new int[4];
    this.image = name;
    rect[0] = x;
    rect[1] = y;
    rect[2] = w;
    rect[3] = h;
  }

  public final int[] getRect() {
    return rect;
  }

  public final String getImage() {
    return image;
  }

}
