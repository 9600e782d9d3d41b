/*
 * Draws named images into a jPCT FrameBuffer, taking positions and sizes in design units and
 * multiplying them by GameConfig.scaleX and scaleY. Each public method first looks the name up in
 * the loader's frame map, where a SpriteFrame gives an atlas image name and a source rectangle.
 * Otherwise it treats the name as a whole texture in the TextureManager. The found texture is
 * stored in the shared currentTexture holder and then blitted. A name found in neither place draws
 * nothing.
 */
package com.jallatro.tools;

import android.util.Log;

import com.threed.jpct.FrameBuffer;
import com.threed.jpct.Texture;
import com.threed.jpct.TextureManager;
import com.jallatro.app.GameHub;
import com.jallatro.sprite.SpriteFrame;
import com.jallatro.texture.TextureHolder;

public final class SpriteDrawer {
  /**
   * Every draw writes the looked-up texture into this holder before blitting, so it holds
   * whichever texture was drawn last. The whole-texture paths also read its sizes.
   */
  public static TextureHolder currentTexture;

  public static TextureManager textureManager;


  static  {
    SpriteDrawer.textureManager = TextureManager.getInstance();
  }

  /**
   * Rounds up to the next power of two from 8 to 512, so 100 gives 128 and 5 gives 8. Sizes above
   * 512 give 0.
   */
  private static float roundUpPow2(int size) {
    if (size <= 8) {
      return 8.0f;
    }
    else if (size <= 16) {
      return 16.0f;
    }
    else if (size <= 32) {
      return 32.0f;
    }
    else if (size <= 64) {
      return 64.0f;
    }
    else if (size <= 128) {
      return 128.0f;
    }
    else if (size <= 256) {
      return 256.0f;
    }
    else if (size <= 512) {
      return 512.0f;
    }
    return 0.0f;
  }

  /**
   * Axis 0 multiplies by GameConfig.scaleX and axis 1 by GameConfig.scaleY. Any other
   * axis gives 0. The product is truncated toward zero, so 1.5 * 11 gives 16.
   */
  private static int scaleByDensity(float value, int axis) {
    int result = 0;
    switch (axis) {
    case 0:
      result = (int) (GameConfig.scaleX * value);
      break;
    case 1:
      result = (int) (GameConfig.scaleY * value);
      break;
    }
    return result;
  }

  /**
   * Draws an image around design point (700, 380), scaled by scale. The destination size is the
   * source size times density times scale. Half of the growth is taken off x and y, so the image
   * grows evenly around the unscaled image's centre. With frameW 100, scaleX 1 and scale 1.5, the
   * image is 150 wide and starts 25 units left of 700.
   */
  public static void drawScaled(FrameBuffer buffer, String name, float scale) {
    if (GameHub.getInstance().loader.frames.containsKey(name)) {
      SpriteFrame frame = (SpriteFrame) GameHub.getInstance().loader.frames.get(name);
      // A key mapped to null only logs.
      if (frame == null) {
        Log.v("car_error", "\u8bfb\u53d6\u6570\u636e\u4e3a\u7a7a\u4e86---");
      }
      else {
        String image = frame.getImage();
        int[] rect = frame.getRect();
        int frameX = rect[0];
        int frameY = rect[1];
        int frameW = rect[2];
        int frameH = rect[3];
        if (SpriteDrawer.textureManager.containsTexture(image)) {
          currentTexture.texture = SpriteDrawer.textureManager.getTexture(image);
          if (currentTexture.texture != null) {
            try {
              Texture texture = currentTexture.texture;
              // textureRight and textureLeft hold the same value, as do textureBottom and
              // textureTop, so the shift is half of the size times scale minus the size.
              int textureRight = texture != null ? (int) (frameW * GameConfig.scaleX) : 0;
              Texture texture2 = currentTexture.texture;
              int textureLeft = (texture2 != null) ? ((int) (frameW * GameConfig.scaleX)) : 0;
              Texture texture3 = currentTexture.texture;
              int textureBottom = texture3 != null ? (int) (frameH * GameConfig.scaleY) : 0;
              Texture texture4 = currentTexture.texture;
              int textureTop = (texture4 != null) ? ((int) (frameH * GameConfig.scaleY)) : 0;
              buffer.blit(currentTexture.texture, frameX, frameY, scaleByDensity(700.0f, 0) - ((int) ((textureRight * scale - textureLeft)) / 2),
                  scaleByDensity(380.0f, 1) - ((int) ((textureBottom * scale - textureTop)) / 2), frameW, frameH,
                  (int) ((currentTexture.texture != null ? ((int) (frameW * GameConfig.scaleX)) : 0) * scale),
                  (int) ((currentTexture.texture != null ? ((int) (frameH * GameConfig.scaleY)) : 0) * scale), 255, false, null);
            }
            catch (Exception ex) {
            }
          }
        }
      }
    }
    else if (SpriteDrawer.textureManager.containsTexture(name)) {
      currentTexture.texture = SpriteDrawer.textureManager.getTexture(name);
      if (currentTexture.texture != null) {
        try {
          // The same centring, using the holder's scaled size of the whole texture.
          int halfWidth = (int) (currentTexture.getScaledWidth() * scale - currentTexture.getScaledWidth()) / 2;
          int halfHeight = (int) (currentTexture.getScaledHeight() * scale - currentTexture.getScaledHeight()) / 2;
          buffer.blit(currentTexture.texture, 0, 0, scaleByDensity(700.0f, 0) - halfWidth,
              scaleByDensity(380.0f, 1) - halfHeight, currentTexture.getWidth(), currentTexture.getHeight(),
              (int) (currentTexture.getScaledWidth() * scale), (int) (currentTexture.getScaledHeight() * scale), 255, false, null);
        }
        catch (Exception ex2) {
        }
      }
    }
  }

  /**
   * Draws a source rectangle at (posX, posY), offset by the frame origin when the name is an atlas
   * frame. scaleX and scaleY give the destination position, and offsetHeight and offsetWidth give
   * the destination width and height, all in design units.
   */
  public static void drawRegion(FrameBuffer buffer, String imageName, int posX, int posY, float scaleX, float scaleY, int drawWidth,
      int drawHeight, float offsetHeight, float offsetWidth, int alpha) {
    if (GameHub.getInstance().loader.frames.containsKey(imageName)) {
      SpriteFrame frame = (SpriteFrame) GameHub.getInstance().loader.frames.get(imageName);
      if (frame != null) {
        String image = frame.getImage();
        int[] rect = frame.getRect();
        int frameX = rect[0];
        int frameY = rect[1];
        if (SpriteDrawer.textureManager.containsTexture(image)) {
          currentTexture.texture = SpriteDrawer.textureManager.getTexture(image);
          if (currentTexture.texture != null) {
            try {
              // The destination size is the scaled end minus the scaled start, so truncation opens
              // no gaps between neighbours. With density 1.5, x 11 and width 10, that is 31 minus
              // 16, giving 15.
              buffer.blit(currentTexture.texture, posX + frameX, posY + frameY, scaleByDensity(scaleX, 0), scaleByDensity(scaleY, 1),
                  drawWidth, drawHeight, scaleByDensity(scaleX + offsetHeight, 0) - scaleByDensity(scaleX, 0),
                  scaleByDensity(scaleY + offsetWidth, 1) - scaleByDensity(scaleY, 1), alpha, false, null);
            }
            catch (Exception ex) {
            }
          }
        }
      }
    }
    else if (SpriteDrawer.textureManager.containsTexture(imageName)) {
      currentTexture.texture = SpriteDrawer.textureManager.getTexture(imageName);
      // In this branch any zero size skips the draw; the atlas branch above has no such check.
      if (currentTexture.texture != null && drawWidth != 0 && drawHeight != 0 && offsetHeight != 0.0f && offsetWidth != 0.0f) {
        try {
          buffer.blit(currentTexture.texture, posX, posY, scaleByDensity(scaleX, 0), scaleByDensity(scaleY, 1), drawWidth, drawHeight,
              scaleByDensity(scaleX + offsetHeight, 0) - scaleByDensity(scaleX, 0),
              scaleByDensity(scaleY + offsetWidth, 1) - scaleByDensity(scaleY, 1), alpha, false, null);
        }
        catch (Exception ex2) {
        }
      }
    }
  }

  /**
   * Draws an image with its top-left corner at (posX, posY) in design units. When width and height
   * are both 0, the image is drawn at its natural size times density; otherwise they set the size.
   */
  public static void drawSized(FrameBuffer buffer, String imageName, int posX, int posY, int width, int height, int alpha) {
    if (GameHub.getInstance().loader.frames.containsKey(imageName)) {
      SpriteFrame frame = (SpriteFrame) GameHub.getInstance().loader.frames.get(imageName);
      if (frame == null) {
        Log.v("car_error", "\u8bfb\u53d6\u6570\u636e\u4e3a\u7a7a\u4e86---");
      }
      else {
        String image = frame.getImage();
        int[] rect = frame.getRect();
        int frameX = rect[0];
        int frameY = rect[1];
        if (SpriteDrawer.textureManager.containsTexture(image)) {
          currentTexture.texture = SpriteDrawer.textureManager.getTexture(image);
          if (currentTexture.texture != null) {
            if (width == 0 && height == 0) {
              try {
                Texture texture = currentTexture.texture;
                int textureX = frameX;
                int textureY = frameY;
                int destX = scaleByDensity(posX, 0);
                int destY = scaleByDensity(posY, 1);
                int srcW = rect[2];
                int srcH = rect[3];
                Texture texture2 = currentTexture.texture;
                int textureW = (texture2 != null) ? ((int) (rect[2] * GameConfig.scaleX)) : 0;
                Texture texture3 = currentTexture.texture;
                int textureH = (texture3 != null) ? ((int) (rect[3] * GameConfig.scaleY)) : 0;
                buffer.blit(texture, textureX, textureY, destX, destY, srcW, srcH, textureW, textureH, alpha, false, null);
              }
              catch (Exception ex) {
              }
            }
            else {
              // The requested size is measured against the region size rounded up to a power of
              // two. A 100-wide region with width 64 uses 64/128 = 0.5 and is drawn 50 units wide
              // before density.
              float roundedW = roundUpPow2(rect[2]);
              float roundedH = roundUpPow2(rect[3]);
              float scaleX = width / roundedW;
              float scaleY = height / roundedH;
              buffer.blit(currentTexture.texture, frameX, frameY, scaleByDensity(posX, 0), scaleByDensity(posY, 1), rect[2], rect[3],
                  (int) (scaleX * rect[2] * GameConfig.scaleX), (int) (scaleY * rect[3] * GameConfig.scaleY), alpha, false,
                  null);
            }
          }
        }
      }
    }
    else if (SpriteDrawer.textureManager.containsTexture(imageName)) {
      currentTexture.texture = SpriteDrawer.textureManager.getTexture(imageName);
      if (currentTexture.texture != null) {
        if (width == 0 && height == 0) {
          try {
            buffer.blit(currentTexture.texture, 0, 0, scaleByDensity(posX, 0), scaleByDensity(posY, 1), currentTexture.getWidth(),
                currentTexture.getHeight(), currentTexture.getScaledWidth(), currentTexture.getScaledHeight(), alpha, false, null);
          }
          catch (Exception ex2) {
          }
        }
        else {
          // Whole textures take width and height directly, times density.
          buffer.blit(currentTexture.texture, 0, 0, scaleByDensity(posX, 0), scaleByDensity(posY, 1), currentTexture.getWidth(),
              currentTexture.getHeight(), (int) (width * GameConfig.scaleX), (int) (height * GameConfig.scaleY), alpha, false,
              null);
        }
      }
    }
  }
}
