/*
 * A mutable record for one floating popup, whose constructor sets duration to 24 over the field's
 * 0 and keeps the other field defaults.
 */
package com.jallatro.floattext;

public final class TextPopup {
    String label = "";
    String spriteName = null;
    Rect2 anchor = null;
    int color = 8;
    int offsetX = 0;
    float scale = 1.0F;
    float textScale = 1.0F;
    int duration = 0;
    float speed;
    float life;

    public TextPopup() {
        this.spriteName = null;
        this.label = "";
        this.speed = 0.0F;
        this.life = 0.0F;
        this.color = 8;
        this.offsetX = 0;
        this.scale = 1.0F;
        this.textScale = 1.0F;
        this.duration = 24;
    }
}
