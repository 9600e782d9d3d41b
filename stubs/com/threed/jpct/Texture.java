// Stand-in for the jPCT engine's Texture: the image's ARGB pixels in memory, written from this project's callers.
package com.threed.jpct;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.util.Arrays;

public class Texture {
    final int width, height;
    final int[] pixels;

    public Texture(InputStream in) {
        this(in, false);
    }

    public Texture(InputStream in, boolean useAlpha) {
        this(decode(in), useAlpha);
    }

    public Texture(Bitmap image, boolean useAlpha) {
        width = image.getWidth();
        height = image.getHeight();
        pixels = new int[width * height];
        image.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; !useAlpha && i < pixels.length; i++) {
            pixels[i] |= 0xff000000;
        }
    }

    public Texture(int width, int height, RGBColor color) {
        this.width = width;
        this.height = height;
        pixels = new int[width * height];
        Arrays.fill(pixels, color.toARGB());
    }

    private static Bitmap decode(InputStream in) {
        Bitmap b = in == null ? null : BitmapFactory.decodeStream(in);
        if (b == null) {
            throw new RuntimeException("cannot read the texture image");
        }
        return b;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * setClamping and compress are both empty here; in jPCT, clamping stops the texture from
     * tiling, and compress makes it use less memory.
     */
    public void setClamping(boolean clamping) {
    }

    public void compress() {
    }
}
