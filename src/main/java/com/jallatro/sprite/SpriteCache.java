/*
 * Holds the named sprite frames loaded from the atlas list and answers size queries. loadFrames
 * must run before getWidth or getHeight can find atlas frames. Names absent from the map fall back
 * to a jPCT texture of that name, and otherwise the size is 0.
 */
package com.jallatro.sprite;

import com.threed.jpct.Texture;
import com.threed.jpct.TextureManager;
import com.jallatro.tools.Logger2;

import java.util.HashMap;

import org.json.JSONException;

/**
 * 精灵帧管理器
 */
public final class SpriteCache {

  public HashMap frames = new HashMap<>();

  public final float getWidth(String frame) {
    if (frames.containsKey(frame)) {
      SpriteFrame oframe = (SpriteFrame) frames.get(frame);
      int[] rect = oframe.getRect();
      // rect is {x, y, w, h}, so index 2 is the width; a frame at x=10, y=20 sized 64x32 returns
      // 64.
      return rect[2];
    } else {

      // Falls back to a standalone texture registered under the same name; 0 means neither source
      // knows the name.
      if (TextureManager.getInstance().containsTexture(frame)) {
        Texture obj = TextureManager.getInstance().getTexture(frame);
        if (obj != null) {
          return obj.getWidth();
        }
      }
      return 0f;
    }
  }

  public final float getHeight(String frame) {
    if (frames.containsKey(frame)) {
      SpriteFrame oframe = (SpriteFrame) frames.get(frame);
      int[] rect = oframe.getRect();
      // Index 3 of {x, y, w, h} is the height.
      return rect[3];
    } else {
      if (TextureManager.getInstance().containsTexture(frame)) {
        Texture obj = TextureManager.getInstance().getTexture(frame);
        if (obj != null) {
          return obj.getHeight();
        }
      }
      return 0f;
    }

  }

  /**
   * 加载帧队列
   */
  public final void loadFrames() {
    long start = System.currentTimeMillis();
    for (int i = 0; i < AtlasFiles.atlasFiles.length; i++) {
      SpriteAtlasParser atlasParser = new SpriteAtlasParser();
      try {
        // A JSONException is printed and skipped, so the remaining atlases still load.
        frames = atlasParser.parseFrames(AtlasFiles.atlasFiles[i], frames);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    long end = System.currentTimeMillis();
    // Logs elapsed load time in milliseconds.
    Logger2.log("UNP", "加载的JSon消耗事假：" + (end - start));
  }
}
