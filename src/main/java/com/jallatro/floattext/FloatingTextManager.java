/*
 * Keeps rising popups that pair an optional sprite with a text label. updateAndDrawSprites, run
 * each frame, moves every anchor up by the popup's speed, spends that amount from its life and
 * draws the sprite. drawLabels draws each label and drops popups whose life is 0 or less, so it
 * must also run or popups pile up.
 */
package com.jallatro.floattext;

import com.threed.jpct.FrameBuffer;
import com.jallatro.app.GameHub;
import com.jallatro.text.TextLayer;
import com.jallatro.tools.SpriteDrawer;

import java.util.ArrayList;

public final class FloatingTextManager {
    int alignMode;
    ArrayList entries = null;

    public FloatingTextManager() {
        this.entries = new ArrayList();
    }

    public final void hide() {
        this.entries.clear();
    }

    public final void drawLabels() {
        for(int index = 0; index < this.entries.size(); ++index) {
            TextPopup popup = (TextPopup)this.entries.get(index);
            // The label goes at the anchor's right edge plus offsetX, on its bottom line, at size
            // 24, and it is still drawn on the call that removes it.
            TextLayer.drawText(popup.label, popup.anchor.right + popup.offsetX, popup.anchor.bottom, 24, popup.color);
            if(popup.life <= 0.0F) {
                this.entries.remove(index);
                --index;
            }
        }

    }

    public final void updateAndDrawSprites(FrameBuffer buffer) {
        int count = this.entries.size();

        for(int index = 0; index < count; ++index) {
            TextPopup popup = (TextPopup)this.entries.get(index);
            Rect2 anchor = popup.anchor;
            // Life works as a distance budget: life 60 with speed 2 lasts 30 calls and lifts the
            // anchor 60 units.
            anchor.top = (int)((float)anchor.top - popup.speed);
            anchor = popup.anchor;
            anchor.bottom = (int)((float)anchor.bottom - popup.speed);
            popup.life -= popup.speed;
            if(popup.spriteName != null) {
                String name = popup.spriteName;
                int x = popup.anchor.left;
                int y = popup.anchor.top;
                // Width is scaled by scale but height by textScale, both from the sprite's size in
                // the loader.
                int width = (int)((float)GameHub.getInstance().loader.getWidth(popup.spriteName) * popup.scale);
                float height = (float)GameHub.getInstance().loader.getHeight(popup.spriteName);
                SpriteDrawer.drawSized(buffer, name, x, y, width, (int)(popup.textScale * height), 255);
            }
        }

    }

    public final void addEntry(String spriteName, String label, float speed, float life, float offsetFactor, float scale, float textScale, int duration, Rect2 anchor, int color) {
        this.alignMode = 0;
        TextPopup popup = new TextPopup();
        popup.spriteName = spriteName;
        popup.label = label;
        popup.speed = speed;
        popup.life = life;
        // The popup moves this new Rect2, so the caller's anchor stays where it was.
        popup.anchor = new Rect2(anchor);
        popup.color = color;
        // This is a horizontal offset added to anchor.right in drawLabels. A sprite of width
        // 80 with factor 0.5 gives 40.
        popup.offsetX = (int)((int)GameHub.getInstance().loader.getWidth(spriteName) * offsetFactor);
        popup.scale = scale;
        popup.textScale = textScale;
        // A duration of 0 or less becomes 24, the same value a new TextPopup starts with.
        if(duration <= 0) {
            duration = 24;
        }

        popup.duration = duration;
        this.entries.add(popup);
    }

    public final void addAlignedEntry(String spriteName, String label, float speed, float life, int alignMode, Rect2 anchor, int color) {
        // This value lives on the manager, so each call overwrites it, and addEntry sets it back
        // to 0.
        this.alignMode = alignMode;
        TextPopup popup = new TextPopup();
        popup.spriteName = spriteName;
        popup.label = label;
        popup.speed = speed;
        popup.life = life;
        popup.anchor = new Rect2(anchor);
        popup.color = color;
        // Only mode 0 sets an offset. Any other mode leaves offsetX at 0.
        if(alignMode == 0) {
            popup.offsetX = (int)GameHub.getInstance().loader.getWidth(spriteName);
        }

        this.entries.add(popup);
    }
}
