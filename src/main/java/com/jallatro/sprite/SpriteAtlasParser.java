/*
 * Reads an atlas JSON asset as text and turns each entry of its frames array into a SpriteFrame
 * keyed by that entry's filename. Every frame points at the single image named in meta. The caller
 * passes in the map to fill and gets the same map back, so several atlases can accumulate into one
 * map.
 */
package com.jallatro.sprite;

import android.util.Log;

import com.jallatro.riskSnipe.assets.AssetLoader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析json
 */
public final class SpriteAtlasParser {

  JSONObject json;
  JSONArray frames;

  SpriteAtlasParser() {
    json = null;
    frames = null;
  }

  /**
   * Lines are joined without line breaks, which JSON parsing tolerates; on an IOException the
   * error is only logged and the text read so far is returned, so the JSONObject constructor then
   * throws JSONException.
   */
  private static String readAsset(String path) {
    // 在这里开始读取指定的文件
    StringBuilder sb = new StringBuilder();
    try (BufferedReader br = new BufferedReader(new InputStreamReader(AssetLoader.openAsset(path)))) {
      String line;
      while ((line = br.readLine()) != null) {
        sb.append(line);
      }
    } catch (IOException e) {
      e.printStackTrace();
      Log.v("CL", "无法读取文件");
    }

    return sb.toString();
  }

  /**
   * 使用文件填充序列帧帧队列
   */
  public HashMap parseFrames(String path, HashMap frames) throws JSONException {
    // Reset first so that a failed parse leaves null here rather than the previous atlas's data.
    json = null;
    this.frames = null;

    String content = readAsset(path);
    // Missing keys or malformed text raise JSONException, which propagates to the caller; frames
    // already put stay in the map.
    json = new JSONObject(content);
    this.frames = json.getJSONArray("frames");
    JSONObject meta = json.getJSONObject("meta");
    String image = meta.getString("image");
    for (int i = 0; i < this.frames.length(); i++) {
      JSONObject frameObj = (JSONObject) this.frames.get(i);
      String filename = frameObj.getString("filename");
      JSONObject frame = frameObj.getJSONObject("frame");
      int x = frame.getInt("x");
      int y = frame.getInt("y");
      int w = frame.getInt("w");
      int h = frame.getInt("h");
      SpriteFrame spriteFrame = new SpriteFrame(image, x, y, w, h);
      // put replaces any entry with the same filename, including one from an atlas parsed earlier.
      frames.put(filename, spriteFrame);
    }
    return frames;
  }
}
