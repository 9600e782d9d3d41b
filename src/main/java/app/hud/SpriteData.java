package app.hud;

/**
 * Data holder for a HUD item button: image, item id, position, home slot and size.
 */
public final class SpriteData {
    float homeX = 0.0F;
    float homeY = 0.0F;
    float stepX = 0.0F;
    float stepY = 0.0F;
    float width = 0.0F;
    float height = 0.0F;
    String image = null;
    String releasedImage = null;
    int itemId = 0;
    float labelOffsetX = 0.0F;
    float labelOffsetY = 0.0F;
    boolean moving = false;
    boolean pressed = false;
    float alpha = 0.0F;
    float moveFrames = 0.0F;
    float x;
    float y;

    /**
     * homeX and homeY keep the starting position while x and y may move. Fields not set here
     * keep their defaults, so labelOffsetY and alpha start at 0.
     */
    SpriteData(String image, int itemId, float x, float y, float width, float height) {
        this.itemId = itemId;
        this.x = x;
        this.homeX = x;
        this.y = y;
        this.homeY = y;
        this.width = width;
        this.height = height;
        this.pressed = false;
        this.image = image;
    }
}
