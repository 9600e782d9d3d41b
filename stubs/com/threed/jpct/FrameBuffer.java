// Stand-in for the jPCT engine's FrameBuffer: no GL, 2D blits composed into an in-memory ARGB image; written from this project's callers.
package com.threed.jpct;

import java.util.Arrays;

import javax.microedition.khronos.opengles.GL10;

public class FrameBuffer {
    private final int width, height;
    private final int[] pixels;

    public FrameBuffer(GL10 gl, int width, int height) {
        this.width = width;
        this.height = height;
        pixels = new int[width * height];
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** The composed image, row by row, as ARGB. */
    public int[] getPixels() {
        return pixels;
    }

    public void clear(RGBColor color) {
        Arrays.fill(pixels, color.toARGB());
    }

    public void display() {
    }

    public void dispose() {
    }

    /**
     * Draws the texture's source rectangle scaled into the destination rectangle. The texture's
     * alpha, times transValue / 255 when transValue is 0..254, blends it over the image; additive
     * adds the colours instead; addColor, when given, is added to each texel.
     */
    public void blit(Texture src, int srcX, int srcY, int destX, int destY, int srcWidth, int srcHeight,
            int destWidth, int destHeight, int transValue, boolean additive, RGBColor addColor) {
        if (src == null || destWidth <= 0 || destHeight <= 0) {
            return;
        }
        int alpha = transValue < 0 || transValue > 255 ? 255 : transValue;
        for (int y = Math.max(0, destY); y < Math.min(height, destY + destHeight); y++) {
            int sy = srcY + (int) ((long) (y - destY) * srcHeight / destHeight);
            if (sy < 0 || sy >= src.height) {
                continue;
            }
            for (int x = Math.max(0, destX); x < Math.min(width, destX + destWidth); x++) {
                int sx = srcX + (int) ((long) (x - destX) * srcWidth / destWidth);
                if (sx < 0 || sx >= src.width) {
                    continue;
                }
                int s = src.pixels[sy * src.width + sx];
                int a = (s >>> 24) * alpha / 255;
                int d = pixels[y * width + x];
                int out = 0xff000000;
                for (int shift = 0; shift <= 16; shift += 8) {
                    int sc = (s >> shift & 0xff) + (addColor == null ? 0 : addColor.toARGB() >> shift & 0xff);
                    int dc = d >> shift & 0xff;
                    int c = additive ? dc + sc * a / 255 : (sc * a + dc * (255 - a)) / 255;
                    out |= Math.min(255, c) << shift;
                }
                pixels[y * width + x] = out;
            }
        }
    }
}
