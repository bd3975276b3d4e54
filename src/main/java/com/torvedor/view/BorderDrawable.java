/*
 * Draws a one-pixel white outline with a filled white square on each of its four corners, used as
 * a crop-frame border. One GradientDrawable serves as the square for all four corners: draw()
 * moves its bounds to each corner in turn before drawing it. setBounds(Rect) grows the requested
 * rectangle by half a corner on every side. As a result, the outline stroke lands on the requested
 * rectangle and each square is centred on one of its corners. Only the Rect overload does this, so
 * callers must pass a Rect.
 */
package com.torvedor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.torvedor.image.DensityUtil;

public class BorderDrawable extends Drawable{
    private Paint borderPaint = new Paint();
    private Drawable cornerDrawable;
    private Context context;

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    /**
     * Alpha and colour filters are ignored because the setters are empty.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    public BorderDrawable(Context context) {
        borderPaint.setARGB(200, 50, 50, 50);
        borderPaint.setStrokeWidth(1);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(Color.WHITE);

        // The context must be stored before initCornerDrawable runs, since that method converts 8
        // dp to pixels with it.
        this.context = context;
        initCornerDrawable();
    }

    private void initCornerDrawable() {
        // A white square of 8 dp; its intrinsic size sets every corner offset here.
        GradientDrawable corner = new GradientDrawable();
        corner.setColor(Color.WHITE);
        int size = DensityUtil.dpToPx(context, 8);
        corner.setSize(size, size);
        cornerDrawable = corner;
    }

    public int getCornerWidth() {
        return cornerDrawable.getIntrinsicWidth();
    }

    public int getCornerHeight() {
        return cornerDrawable.getIntrinsicHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        // getBounds() here is the enlarged rectangle made by setBounds(Rect). Example with
        // 16-pixel corners (8 dp at density 2) and a requested rectangle of 100,100 to 300,300:
        // the bounds are 92 to 308, the outline is drawn at 100 to 300, and the top-left square
        // covers 92 to 108.
        int left = getBounds().left;
        int top = getBounds().top;
        int right = getBounds().right;
        int bottom = getBounds().bottom;

        canvas.drawRect(
                new Rect(left + cornerDrawable.getIntrinsicWidth() / 2,
                        top + cornerDrawable.getIntrinsicHeight() / 2,
                        right - cornerDrawable.getIntrinsicWidth() / 2,
                        bottom - cornerDrawable.getIntrinsicHeight() / 2),
                borderPaint);

        cornerDrawable.setBounds(left, top,
                left + cornerDrawable.getIntrinsicWidth(),
                top + cornerDrawable.getIntrinsicHeight());
        cornerDrawable.draw(canvas);

        // After draw returns, the shared square keeps the bottom-right bounds; the next draw sets
        // all four again.
        cornerDrawable.setBounds(right - cornerDrawable.getIntrinsicWidth(),
                top, right,
                top + cornerDrawable.getIntrinsicHeight());
        cornerDrawable.draw(canvas);

        cornerDrawable.setBounds(left,
                bottom - cornerDrawable.getIntrinsicHeight(),
                left + cornerDrawable.getIntrinsicWidth(),
                bottom);
        cornerDrawable.draw(canvas);

        cornerDrawable.setBounds(right - cornerDrawable.getIntrinsicWidth(),
                bottom - cornerDrawable.getIntrinsicHeight(), right, bottom);
        cornerDrawable.draw(canvas);
    }

    @Override
    public void setBounds(Rect bounds) {
        super.setBounds(new Rect(
                bounds.left - cornerDrawable.getIntrinsicWidth() / 2,
                bounds.top - cornerDrawable.getIntrinsicHeight() / 2,
                bounds.right + cornerDrawable.getIntrinsicWidth() / 2,
                bounds.bottom + cornerDrawable.getIntrinsicHeight() / 2));
    }

}
