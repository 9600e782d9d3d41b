/*
 * Holds a Paint set to bold sans at size 44 with anti-aliasing, along with its font metrics and a
 * spare Rect.
 */
package com.jallatro.text;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

public final class TextMetrics {
	private static Activity activity;
	public Paint paint;
	protected Typeface typeface;
	protected Paint.FontMetrics fontMetrics;
	protected Rect bounds;

	public TextMetrics(String path) {
		typeface = Typeface.create("sans", Typeface.BOLD);
		// activity is read here, so setActivity must run before any TextMetrics is built; path is
		// only printed.
		System.out.println(activity.getAssets() + path);
		this.paint = new Paint();
		this.paint.setTypeface(typeface);
		this.paint.setTextSize(44.0F);
		this.paint.setAntiAlias(true);

		fontMetrics = this.paint.getFontMetrics();

		bounds = new Rect();
	}

	public static void setActivity(Activity activity) {
		TextMetrics.activity = activity;
	}
}
