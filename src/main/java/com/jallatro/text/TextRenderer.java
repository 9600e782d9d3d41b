/*
 * Draws strings by rasterizing them with one shared 55-point Paint into a bitmap, turning that
 * into a jPCT texture cached in TextureManager under a text|color|size key, and drawing the
 * texture through SpriteDrawer at a size scaled from the measured bounds. init must run before
 * measureWidth or drawText, since both use paint. paint, textBounds, textWidth, textHeight,
 * textKey and scale are static and rewritten by each drawText call, so they hold the values for
 * the last text drawn.
 */
package com.jallatro.text;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.threed.jpct.FrameBuffer;
import com.threed.jpct.Texture;
import com.threed.jpct.TextureManager;
import com.jallatro.tools.SpriteDrawer;

public final class TextRenderer {
	/**
	 * Unscaled bounds of the last text drawn, measured at paint's size 55.
	 */
	public static int textWidth;

	public static int textHeight;
	public static String textKey = null;
	public static Paint paint;
	public static Paint.FontMetrics fontMetrics;
	public static TextureManager textureManager = TextureManager.getInstance();

	public static Texture labelTexture;

	public static Resources resources = null;
	public static Typeface typeface;
	public static Rect textBounds = null;

	public static int backgroundColor = 0;
	public static float scale = 0.88F;

	/**
	 * Scales the width measured at base size 55 to the wanted size. With textSize 20 and 100 px
	 * bounds, 20*0.88*1.2/55*100 = 38.4. Size 0 takes drawText's fixed scale of 0.32. Needs init
	 * first.
	 */
	public static float measureWidth(String text, float textSize) {
		Rect bounds = new Rect();
		paint.getTextBounds(text, 0, text.length(), bounds);
		return (textSize == 0.0F ? 0.32F : textSize * 0.88F * 1.2F / 55.0F)
				* (bounds.right - bounds.left);
	}

	/**
	 * Rounds up to a power of two: 100 loops to exp 7 and returns 128, 64 comes back as is, and 0
	 * or a negative value gives 2.
	 */
	private static int nextPowerOfTwo(int num) {
		boolean isPowerOfTwo = (num != 0) && ((num & (num - 1)) == 0);
		if (!isPowerOfTwo) {
			int exp = 0;
			do
				++exp;
			while (Math.pow(2, exp) < num);
			num = (int) Math.pow(2, exp);
		}
		return num;
	}

	/**
	 * Puts back the typeface made in init and refreshes fontMetrics; setTypeface2 does the same
	 * for any other face.
	 */
	public static void applyTypeface() {
		paint.setTypeface(typeface);
		fontMetrics = paint.getFontMetrics();
	}

	public static void init(Context context) {
		resources = context.getResources();

		typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);

		paint = new Paint();
		paint.setTypeface(typeface);
		paint.setFilterBitmap(true);
		paint.setAntiAlias(true);
		paint.setFakeBoldText(true);
		// 55 is the base size that the scale formulas in measureWidth and drawText divide by.
		paint.setTextSize(55.0F);
		paint.setAlpha(255);
		paint.setARGB(255, 255, 255, 255);

		fontMetrics = paint.getFontMetrics();
		textBounds = new Rect();
	}

	public static void setTypeface2(Typeface typeface) {
		paint.setTypeface(typeface);
		fontMetrics = paint.getFontMetrics();
	}

	public static void drawText(FrameBuffer frameBuffer, String text, int x,
			int y, int textColor, float textSize) {
		// Size 20 becomes 24, so scale is 0.88*24/55 = 0.384; size 0 takes a fixed 0.32.
		if (textSize == 0.0F)
			scale = 0.32F;
		else {
			textSize *= 1.2F;
			scale = (0.88F * textSize / 55.0F);
		}
		// Listed codes pick fixed palette colors; any other value is used as a packed ARGB int, so
		// those small codes can't be passed as raw colors.
		if (textColor == 0)
			paint.setARGB(161, 185, 220, 255);
		else if (textColor == 1)
			paint.setARGB(255, 127, 42, 255);
		else if (textColor == 2)
			paint.setARGB(255, 0, 0, 0);
		else if (textColor == 3)
			paint.setARGB(220, 30, 208, 80);
		else if (textColor == 4)
			paint.setARGB(240, 240, 240, 255);
		else if (textColor == 5)
			paint.setARGB(255, 220, 10, 10);
		else if (textColor == 7)
			paint.setARGB(10, 240, 10, 220);
		else if (textColor == 6)
			paint.setARGB(255, 190, 130, 30);
		else if (textColor == 8)
			paint.setARGB(240, 240, 240, 255);
		else if (textColor == 9)
			paint.setARGB(240, 240, 240, 255);
		else if (textColor == 33)
			paint.setARGB(0, 0, 255, 255);
		else if (textColor == 34)
			paint.setARGB(255, 255, 255, 255);
		else if (textColor == 35)
			paint.setARGB(255, 255, 128, 255);
		else if (textColor == 36)
			paint.setARGB(64, 23, 3, 255);
		else if (textColor == 37)
			paint.setARGB(255, 255, 254, 0);
		else if (textColor == 38)
			paint.setARGB(255, 0, 0, 255);
		else if (textColor == 39)
			paint.setARGB(255, 160, 160, 160);
		else if (textColor == 40)
			paint.setARGB(255, 190, 140, 107);
		else if (textColor == 41)
			paint.setARGB(255, 8, 75, 89);
		else if (textColor == 42)
			paint.setARGB(255, 205, 251, 255);
		else if (textColor == 43)
			paint.setARGB(255, 52, 181, 213);
		else if (textColor == 44)
			paint.setARGB(255, 39, 17, 4);
		else if (textColor == 50)
			paint.setARGB(255, 127, 56, 10);
		else if (textColor == 51)
			paint.setARGB(255, 98, 98, 98);
		else if (textColor == 1000)
			paint.setARGB(255, 255, 198, 0);
		else {
			paint.setColor(textColor);
		}
		// The key holds the size after the 1.2 multiply, and a size 0 call gives, e.g., Hi|5|0.0,
		// so each text, color and size gets its own texture.
		textKey = (text + "|" + textColor + "|" + textSize);

		paint.getTextBounds(text, 0, text.length(), textBounds);

		textWidth = (textBounds.right - textBounds.left);
		textHeight = (textBounds.bottom - textBounds.top);

		// Bounds are measured on every call, but a key already in the cache skips rasterizing and
		// texture creation.
		if ((textKey != null)
				&& (!textureManager.containsTexture(textKey))) {
			Bitmap bitmap = Bitmap.createBitmap(
					textBounds.right - textBounds.left + 1,
					textBounds.bottom - textBounds.top + 2,
					Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);

			canvas.drawColor(backgroundColor);

			// Shifting by -left and -top puts the glyphs' top-left corner at the bitmap's origin,
			// since top is negative above the baseline.
			canvas.drawText(text, 0 - textBounds.left, 0 - textBounds.top,
					paint);

			canvas.save(31);
			canvas.restore();

			// Height is always squeezed to 32; text wider than 192 px is halved before rounding,
			// so width 300 gives 256 and width 100 gives 128.
			if (textWidth > 192) {
				Bitmap temp = Bitmap.createScaledBitmap(bitmap,
						nextPowerOfTwo(textWidth / 2), 32, true);
				labelTexture = new Texture(temp, true);
				bitmap.recycle();
				bitmap = temp;
			} else {
				Bitmap temp = Bitmap.createScaledBitmap(bitmap,
						nextPowerOfTwo(textWidth), 32, true);
				labelTexture = new Texture(temp, true);
				bitmap.recycle();
				bitmap = temp;
			}
			bitmap.recycle();

			if (labelTexture.getHeight() >= 256) {
				labelTexture.compress();
			}
			textureManager.addTexture(textKey, labelTexture);
		}

		// The texture is drawn at the unscaled bounds times scale, e.g. 100 by 40 at 0.384 gives
		// 38 by 15.
		SpriteDrawer.drawSized(frameBuffer, textKey, x, y,
				(int) (textWidth * scale), (int) (textHeight * scale), 255);
	}
}
