package app.hud;

/**
 * Data holder for a sprite: name, frame, position, origin and size.
 */
public final class SpriteData {
    float originX = 0.0F;
    float originY = 0.0F;
    float velocityX = 0.0F;
    float velocityY = 0.0F;
    float width = 0.0F;
    float height = 0.0F;
    String name = null;
    String texturePath = null;
    int frame = 0;
    float rotation = 0.0F;
    float scale = 0.0F;
    boolean looping = false;
    boolean finished = false;
    float alpha = 0.0F;
    float speed = 0.0F;
    float x;
    float y;

    /**
     * originX and originY keep the starting position while x and y may move. Fields not set here
     * keep their defaults, so scale and alpha start at 0.
     */
    SpriteData(String name, int frame, float x, float y, float width, float height) {
        this.frame = frame;
        this.x = x;
        this.originX = x;
        this.y = y;
        this.originY = y;
        this.width = width;
        this.height = height;
        this.finished = false;
        this.name = name;
    }
}
