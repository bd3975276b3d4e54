/*
 * Converts dp to pixels by the display density, rounded to the nearest pixel, and reports the
 * default display's size in pixels.
 */
package com.torvedor.image;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

public class DensityUtil {

	public static int dip2px(Context context, float dp) {
		// Adding 0.5 before the cast rounds the result: 10dp at density 2.75 gives 27.5 + 0.5 =
		// 28.0, so 28 pixels.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int dpToPx(Context context, int dp) {
		return dip2px(context, dp);
	}

	public static Point getScreenSize(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Point size = new Point();
		wm.getDefaultDisplay().getSize(size);
		return size;
	}
}
