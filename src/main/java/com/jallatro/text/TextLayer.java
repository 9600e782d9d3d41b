/*
 * Static front end for text drawing: init stores the two TextMetrics styles and sets initialized,
 * setFont swaps the typeface in TextRenderer, and both draw methods hand the text to TextRenderer
 * with GameRenderer's frame buffer. TextRenderer.init must have run first, since its shared paint
 * does the measuring and drawing.
 */
package com.jallatro.text;

import android.graphics.Typeface;

import com.jallatro.app.GameRenderer;

import java.util.Hashtable;
import java.util.LinkedList;
import java.util.Queue;

public final class TextLayer {
	public static boolean initialized = false;

	private static TextMetrics regularStyle;
	private static TextMetrics boldStyle;
	private static final Queue pendingQueue = new LinkedList();

	private static final Hashtable[] caches = new Hashtable[20];
	private static Glyph[][] glyphGrid = new Glyph[10][10];

	public static void init(TextMetrics reg, TextMetrics bold) {
		initialized = true;
		regularStyle = reg;
		boldStyle = bold;
		// Only slots 0 to 9 of the 20 caches get a table; slots 10 to 19 stay null.
		for (int i = 0; i < 10; ++i)
			caches[i] = new Hashtable();
	}

	public static void setFont(String face, int weight) {
		// A null or empty face goes back to the default typeface and refreshes the font metrics.
		if ((face != null) && ("" != face))
			TextRenderer.setTypeface2(Typeface.create(face, weight));
		else {
			TextRenderer.applyTypeface();
		}
	}

	public static void drawText(String text, int x, int y, int fontSize, int color) {
		if (text != null) {
			TextRenderer.drawText(GameRenderer.frameBuffer, text, x, y, color, fontSize);
		}
	}

	public static void drawAligned(String text, int x, int y, int fontSize, int color, int align) {
		if (text != null) {
			float width = -1.0F;
			if ((text != null) && (!((float) fontSize < 0.0F))) {
				width = TextRenderer.measureWidth(text, fontSize);
			}
			// Align 0 keeps x, 1 centers and 2 right-aligns; with width 38.4 and x 100, centering
			// gives (int) 80.8 = 80. A negative size leaves width at -1, which moves x right by up
			// to one pixel.
			switch (align) {
			case 0:
				break;
			case 1:
				x = (int) (x - width / 2.0F);
				break;
			case 2:
				x = (int) (x - width);
				break;
			}

			TextRenderer.drawText(GameRenderer.frameBuffer, text, x, y, color, fontSize);
		}
	}
}
