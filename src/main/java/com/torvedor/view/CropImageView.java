/*
 * Shows a drawable that the user can drag and pinch behind a fixed viewfinder, then cuts the
 * viewfinder area out as a bitmap. Touch handling changes only cropRect, the image's current
 * on-screen bounds. Each draw re-applies cropRect to the image, dims everything outside frameRect
 * and outlines frameRect with a BorderDrawable. setImage must come first, because the next onDraw
 * runs layoutImage, which needs the measured view size to place the three rectangles. When a
 * gesture ends with the image narrower than the viewfinder, the image snaps back to the viewfinder
 * width.
 */
package com.torvedor.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.torvedor.image.DensityUtil;

/*
 * View which allows for a rectangular crop area to be
 * selected. Resulting images can then be cropped via internal
 * methods.
 */
public class CropImageView extends View {

    public Drawable image;
    protected BorderDrawable border;

    private final static String TAG = "CropImageView";

    // Variables that describe image and crop area
    protected Rect imageRect = new Rect();
    protected Rect cropRect = new Rect();
    protected Rect frameRect = new Rect();
    protected float aspectRatio; // Image aspect ratio

    // Constraints
    protected final float maxScale = 5;
    protected final float minScale = 0.333333f;
    private boolean keepAspect;

    // Control variables
    protected boolean needsLayout = true;

    protected Context context;

    private float downX = 0;
    private float downY = 0;

    // Mode
    private final int modeDrag=1;
    private final int modePinchStart=2;
    private final int modeScale=3;
    /**
     * A two-finger gesture goes from drag to modePinchStart on the first event with two pointers,
     * then to modeScale on the next one; a one-pointer event returns to drag.
     */
    private int touchMode=modeDrag;

    private float firstPointerX=0;
    private float firstPointerY=0;
    private float secondPointerX=0;
    private float secondPointerY=0;

    /**
     * Image size after the last pinch step. setImage starts it at the screen size, which keeps the
     * snap checks in ACTION_POINTER_UP and ACTION_UP off until a pinch makes the image smaller
     * than the frame, provided the frame fits on screen.
     */
    private int currentWidth;
    private int currentHeight;
    /**
     * Centre of cropRect saved at the last pinch step; the snap code centres the image on this y
     * value.
     */
    private int centerX, centerY;
    int frameWidth, frameHeight;

    // Window dimensions
    private int screenWidth;
    private int screenHeight;

    // Output image width and height
    private final int defaultWidth = 300;
    private final int defaultHeight = 300;
    /**
     * Used twice: as the viewfinder size in dp and as the pixel size of the bitmap cropBitmap
     * returns.
     */
    private int outputWidth = defaultWidth;
    private int outputHeight = defaultHeight;

    public CropImageView(Context context) {
        super(context);
        bindContext(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindContext(context);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        bindContext(context);
    }

    @SuppressLint("NewApi")
    private void bindContext(Context context) {
        this.context = context;
        this.border = new BorderDrawable(context);
    }

    public void setImage(Drawable drawable, int width, int height, boolean keepAspectRatio) {
        this.image = drawable;
        this.outputWidth = width;
        this.outputHeight = height;
        this.needsLayout = true;
        this.keepAspect = keepAspectRatio;
        invalidate();

        screenWidth = DensityUtil.getScreenSize(context).x;
        screenHeight = DensityUtil.getScreenSize(context).y;

        currentWidth = screenWidth;
        currentHeight = screenHeight;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {

        // Scale and Pitch
        if (e.getPointerCount() > 1) {
            if (touchMode == modeDrag) {
                // 2.Point down
                touchMode = modePinchStart;
                firstPointerX = e.getX(0);
                firstPointerY = e.getY(0);
                secondPointerX = e.getX(1);
                secondPointerY = e.getY(1);
            } else if (touchMode == modePinchStart) {
                // start gesture scale, start gesture pinch
                touchMode = modeScale;
            }
        } else {
            // restore
            if (touchMode == modePinchStart || touchMode == modeScale) {
                firstPointerX = 0;
                firstPointerY = 0;
                secondPointerX = 0;
                secondPointerY = 0;
                // Re-anchors the drag on the remaining finger so the image does not jump.
                downX = e.getX();
                downY = e.getY();
            }
            // Drag
            touchMode = modeDrag;
        }

        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                downX = e.getX();
                downY = e.getY();
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (touchMode == modeScale) {
                    float currentFirstPointerX = e.getX(0);
                    float currentFirstPointerY = e.getY(0);
                    float currentSecondPointerX = e.getX(1);
                    float currentSecondPointerY = e.getY(1);
                    float previousDistanceX = Math.abs(secondPointerX - firstPointerX);
                    float previousDistanceY = Math.abs(secondPointerY - firstPointerY);
                    float currentDistanceX = Math.abs(currentSecondPointerX - currentFirstPointerX);
                    float currentDistanceY = Math.abs(currentSecondPointerY - currentFirstPointerY);
                    float scale;
                    // Scales by the axis whose pointer spread changed more. Example: the spreads
                    // go from 200 to 240 in x and from 50 to 60 in y. The x change of 40 beats the
                    // y change of 10, so the scale is 1.2.
                    boolean yChangedMore = Math.abs(currentDistanceY - previousDistanceY) > Math.abs(currentDistanceX - previousDistanceX);
                    if (yChangedMore) {
                        scale = currentDistanceY / previousDistanceY;
                    } else {
                        scale = currentDistanceX / previousDistanceX;
                    }
                    centerX = cropRect.centerX();
                    centerY = cropRect.centerY();
                    // Height follows width through aspectRatio. Continuing the example, a 600-wide
                    // cropRect becomes 720 wide and, at aspect 1.5, 480 high. A zero previous
                    // spread gives an infinite scale; the int cast turns it into
                    // Integer.MAX_VALUE, which the maxScale clamp caps.
                    currentWidth = (int) (cropRect.width() * scale);
                    currentHeight = (int) (currentWidth / aspectRatio);
                    float ratio = (float) currentWidth / imageRect.width();
                    if (ratio >= maxScale) {
                        currentWidth = (int) (imageRect.width() * maxScale);
                        currentHeight = (int) (currentWidth / aspectRatio);
                    }
                    else if (ratio <= minScale) {
                        currentWidth = (int) (imageRect.width() * minScale);
                        currentHeight = (int) (currentWidth / aspectRatio);
                    }
                    cropRect.set(centerX - currentWidth / 2, centerY - currentHeight / 2,
                            centerX + currentWidth / 2, centerY + currentHeight / 2);
                    invalidate();
                    firstPointerX=currentFirstPointerX;
                    firstPointerY=currentFirstPointerY;
                    secondPointerX=currentSecondPointerX;
                    secondPointerY=currentSecondPointerY;
                }else if (touchMode==modeDrag){
                    int dx = (int) (e.getX() - downX);
                    int dy = (int) (e.getY() - downY);
                    downX = e.getX();
                    downY = e.getY();

                    if (dx == 0 && dy == 0) break;

                    // 图片区域不小于屏幕宽度时，边缘超出取景框则贴合取景框
                    if (cropRect.right - cropRect.left >= screenWidth && cropRect.bottom - cropRect.top >= screenWidth) {

                        if (cropRect.left > frameRect.left) {
                            cropRect.set(frameRect.left, cropRect.top,frameRect.left + (cropRect.right - cropRect.left), cropRect.bottom);
                        } else if (cropRect.top > frameRect.top) {
                            cropRect.set(cropRect.left, frameRect.top, cropRect.right, frameRect.top
                                    + (cropRect.bottom - cropRect.top));
                        } else if (cropRect.right < frameRect.right) {
                            cropRect.set(frameRect.right - (cropRect.right - cropRect.left), cropRect.top, frameRect.right,
                                    cropRect.bottom);
                        } else if (cropRect.bottom < frameRect.bottom) {
                            cropRect.set(cropRect.left, frameRect.bottom - (cropRect.bottom - cropRect.top), cropRect.right,
                                    frameRect.bottom);
                        } else {
                            cropRect.offset(dx,dy);
                        }
                        invalidate();
                        break;
                    }
                    // 图片移动
                    cropRect.offset(dx, dy);
                    invalidate();
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_UP:{
                // 图片小于取景框时，宽度恢复为取景框宽，高度按比例计算
                if (currentWidth >= frameWidth && currentHeight >= frameHeight) {
                    break;
                }
                float ratio = frameWidth / (float) (imageRect.right - imageRect.left);
                int height = imageRect.bottom - imageRect.top;
                cropRect.set(frameRect.left, centerY - (int) (height * ratio) / 2, frameRect.right, centerY + (int) (height * ratio) / 2);
                // Each check moves an edge that sits inside the viewfinder onto it; the bottom
                // check runs second and wins if both apply.
                if (cropRect.top > frameRect.top) {
                    cropRect.set(frameRect.left, frameRect.top, frameRect.right,
                            frameRect.top + (int) (height * ratio));
                }
                if (cropRect.bottom < frameRect.bottom) {
                    cropRect.set(frameRect.left, frameRect.bottom - (int) (height * ratio),
                            frameRect.right, frameRect.bottom);
                }
                // For an image wider than tall, this restores the centred placement and undoes
                // both edge checks.
                if (image.getIntrinsicWidth() > image.getIntrinsicHeight()) {
                    cropRect.set(frameRect.left, centerY - (int) (height * ratio) / 2,
                            frameRect.right, centerY + (int) (height * ratio) / 2);
                }
                invalidate();
                break;
            }
            case MotionEvent.ACTION_UP: {
                // 保证图片不完全移出视图
                clampCropRect();
                // Snaps only when the last pinch left the image narrower than the viewfinder and
                // it is still smaller in both directions, using the placement from
                // ACTION_POINTER_UP. Setting currentWidth to frameWidth turns the check off until
                // the next pinch.
                if (currentWidth < frameWidth && cropRect.right - cropRect.left < frameWidth &&
                        cropRect.bottom - cropRect.top < frameHeight) {
                    // 宽度为取景框宽，高度按比例计算
                    float ratio = frameWidth / (float) (imageRect.right - imageRect.left);
                    int height = imageRect.bottom - imageRect.top;
                    cropRect.set(frameRect.left, centerY - (int) (height * ratio) / 2, frameRect.right, centerY + (int) (height * ratio) / 2);
                    if (cropRect.top > frameRect.top) {
                        cropRect.set(frameRect.left, frameRect.top, frameRect.right,
                                frameRect.top + (int) (height * ratio));
                    }
                    if (cropRect.bottom < frameRect.bottom) {
                        cropRect.set(frameRect.left, frameRect.bottom - (int) (height * ratio),
                                frameRect.right, frameRect.bottom);
                    }
                    if (image.getIntrinsicWidth() > image.getIntrinsicHeight()) {
                        cropRect.set(frameRect.left, centerY - (int) (height * ratio) / 2,
                                frameRect.right, centerY + (int) (height * ratio) / 2);
                    }
                    currentWidth = frameWidth;
                    invalidate();
                }
                break;
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (image == null ||
                image.getIntrinsicWidth() == 0 ||
                image.getIntrinsicHeight() == 0) {
            return;
        }

        // Must come before drawing, because it applies cropRect to the image's bounds and
        // frameRect to the border.
        layoutImage();

        image.draw(canvas);

        canvas.save();
        // DIFFERENCE clips the viewfinder out so the mask covers only what lies outside it; save
        // and restore drop the clip before the border is drawn on top.
        canvas.clipRect(frameRect, Region.Op.DIFFERENCE);
        canvas.drawColor(Color.parseColor("#a0000000")); // Semi-transparent mask
        canvas.restore();

        border.draw(canvas);
    }


    protected void layoutImage() {
        // Runs from drawing because getWidth() and getHeight() are known only after layout;
        // setImage sets needsLayout so a new image is placed afresh.
        if (needsLayout) {
            // Compute aspect ratio for image
            aspectRatio = (float) image.getIntrinsicWidth() /
                    (float) image.getIntrinsicHeight();

            float pixelDensityMultiplier =
                    context.getResources().getDisplayMetrics().density;

            // Initialize image to center of view; maintain aspect ratio
            int initialWidth = Math.min(getWidth(), (int) (pixelDensityMultiplier * image.getIntrinsicWidth() + 0.5f));

            int initialHeight = (int) ((float) initialWidth / aspectRatio);

            int originX = (getWidth() - initialWidth) / 2;
            int originY = (getHeight() - initialHeight) / 2;
            imageRect.set(originX, originY, originX + initialWidth,
                    originY + initialHeight);
            cropRect.set(imageRect);


            int frameW = dpToPx(context, outputWidth);
            int frameH = dpToPx(context, outputHeight);

            int frameX = (getWidth() - frameW) / 2;
            int frameY = (getHeight() - frameH) / 2;
            frameRect.set(frameX, frameY, frameX + frameW, frameY + frameH);

            needsLayout = false;

            frameWidth = frameRect.right-frameRect.left;
            frameHeight = frameRect.bottom-frameRect.top;
        }
        // Applied on every draw, so touch handlers only need to change cropRect and invalidate.
        image.setBounds(cropRect);
        border.setBounds(frameRect);
    }


    /**
     * Keeps the image from leaving the view entirely. A left below minus the width becomes minus
     * the width, which puts the right edge on 0, and a left beyond the view width becomes that
     * width; top works the same way with the height. Only a change triggers invalidate.
     */
    protected void clampCropRect() {
        boolean changed = false;
        int left = cropRect.left;
        int top = cropRect.top;

        if (cropRect.left < -cropRect.width()) {
            left = -cropRect.width();
            changed = true;
        }

        if (cropRect.top < -cropRect.height()) {
            top = -cropRect.height();
            changed = true;
        }

        if (cropRect.left > getWidth()) {
            left = getWidth();
            changed = true;
        }

        if (cropRect.top > getHeight()) {
            top = getHeight();
            changed = true;
        }

        cropRect.offsetTo(left, top);
        if (changed) {
            invalidate();
        }
    }

    // 适合宽度
    public void matchWidthRatio() {
        // Fits the image's width to the viewfinder and centres it vertically on the viewfinder.
        // Example: a 600-wide viewfinder and an imageRect of 400 by 300 give height 450.
        int width = frameRect.right - frameRect.left;
        float ratio = width / (float) (imageRect.right - imageRect.left);
        int height = (int) ((imageRect.bottom - imageRect.top) * ratio);
        int y = frameRect.centerY();
        cropRect.set(frameRect.left, y - height / 2, frameRect.right, y + height / 2);
        invalidate();
    }

    // 适合高度
    public void matchHeightRatio() {
        int height = frameRect.bottom - frameRect.top;
        float ratio = height / (float) (imageRect.bottom - imageRect.top);
        int width = (int) (ratio * (imageRect.right - imageRect.left));
        int x = frameRect.centerX();
        cropRect.set(x - width / 2, frameRect.top, x + width / 2, frameRect.bottom);
        invalidate();
    }

    public Bitmap cropBitmap() {
        // Only the image is drawn, at its on-screen bounds, so the mask and border never reach the
        // output.
        Bitmap b = Bitmap.createBitmap(getWidth(),getHeight(),
                Bitmap.Config.RGB_565);
        Canvas c = new Canvas(b);
        image.draw(c);

        Matrix m = new Matrix();
        // Undoes the zoom so the cut-out is at imageRect scale. Example: imageRect 900 and
        // cropRect 1800 wide give 0.5, so a 600-pixel viewfinder yields 300 pixels. frameRect must
        // lie inside the view, or createBitmap throws.
        float size = (float) imageRect.width() / (float) cropRect.width();
        m.postScale(size, size);

        Bitmap cropped = Bitmap.createBitmap(b, frameRect.left, frameRect.top,
                frameRect.width(), frameRect.height(),
                m, true);
        b.recycle();

        Bitmap result = Bitmap.createScaledBitmap(cropped, outputWidth,outputHeight, true);

        // createScaledBitmap may hand back cropped itself when no scaling is needed.
        if (result != cropped) {
            cropped.recycle();
        }

        return result;
    }

    public int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds half up. Example: 5 dp at density 1.5 gives 7.5 + 0.5, which truncates to 8.
        return (int) (dp * scale + 0.5f);
    }
}
