/*
 * Adapts an ImageView to Universal Image Loader's ImageAware target so the loader can size it,
 * identify it and fill it. The view is held through a WeakReference, so a pending load does not
 * keep a discarded view alive, and once the view is collected every method falls back to a
 * default. Width and height fall back from the measured size to the layout parameters and then to
 * the maxWidth/maxHeight fields. Bitmaps pass through BitmapUtils.processBitmap with the stored
 * URI before they are shown.
 */
package com.torvedor.localphoto.imageaware;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.utils.L;
import com.torvedor.image.BitmapUtils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public class ImageViewAware implements ImageAware {

	protected Reference<ImageView> viewRef;
	protected boolean checkActualSize;

	private String imageUri;

	@Override
	public View getWrappedView() {
		return getImageView();
	}

	/**
	 * This constructor always checks the actual view size; imageUri is kept only for
	 * setImageBitmap.
	 */
	public ImageViewAware(ImageView imageView, String imageUri) {
		this(imageView, true);
		this.imageUri = imageUri;
	}

	/**
	 * @param imageView
	 *            {@link ImageView} to work with
	 * @param checkActualViewSize
	 *            <b>true</b> - then {@link #getWidth()} and {@link #getHeight()} will check actual
	 *            {@link View} size.
	 *            <p>
	 *            <b>false</b> - then {@link #getWidth()} and {@link #getHeight()} will <b>NOT</b>
	 *            consider actual {@link View} size. Get only layout parameters width/height and
	 *            maxWidth, maxHeight
	 */
	public ImageViewAware(ImageView imageView, boolean checkActualViewSize) {
		viewRef = new WeakReference<ImageView>(imageView);
		this.checkActualSize = checkActualViewSize;
	}

	@Override
	public int getWidth() {
		int width = 0;

		ImageView imageView = viewRef.get();
		if (imageView != null) {
			final ViewGroup.LayoutParams params = imageView.getLayoutParams();
			// WRAP_CONTENT is skipped because a measured size in that case reflects the current
			// image rather than the slot it fills.
			if (checkActualSize && params != null && params.width != ViewGroup.LayoutParams.WRAP_CONTENT) {
				width = imageView.getWidth(); // Get actual image width
			}
			// MATCH_PARENT (-1) and WRAP_CONTENT (-2) are negative, so only an exact size passes
			// this step. A grid cell whose params were set to 360 but which has not been laid out
			// yet reports 360 here.
			if (width <= 0 && params != null)
				width = params.width; // Get layout width parameter
			if (width <= 0)
				width = getMaxFieldValue(imageView, "mMaxWidth"); // Check maxWidth parameter
		}
		return width;
	}

	@Override
	public int getHeight() {
		int height = 0;

		ImageView imageView = viewRef.get();
		if (imageView != null) {
			final ViewGroup.LayoutParams params = imageView.getLayoutParams();
			if (checkActualSize && params != null && params.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
				height = imageView.getHeight(); // Get actual image height
			}
			if (height <= 0 && params != null)
				height = params.height; // Get layout height parameter
			if (height <= 0)
				height = getMaxFieldValue(imageView, "mMaxHeight"); // Check maxHeight parameter
		}
		return height;
	}

	@Override
	public ViewScaleType getScaleType() {
		ImageView imageView = viewRef.get();
		if (imageView != null)
			return ViewScaleType.fromImageView(imageView);
		return null;
	}

	public ImageView getImageView() {
		return viewRef.get();
	}

	@Override
	public boolean isCollected() {
		return viewRef.get() == null;
	}

	@Override
	public int getId() {
		ImageView imageView = viewRef.get();
		// Using the view's hash gives awares that wrap the same view the same id, so the loader
		// treats them as one target. After the view is collected, the wrapper's own identity hash
		// is used instead.
		return imageView == null ? super.hashCode() : imageView.hashCode();
	}

	private static int getMaxFieldValue(Object object, String fieldName) {
		int value = 0;
		try {
			// Reads a private field of ImageView. An unset limit holds Integer.MAX_VALUE, which
			// yields 0 just as non-positive values do, and any lookup failure is logged and also
			// gives 0.
			Field field = ImageView.class.getDeclaredField(fieldName);
			field.setAccessible(true);
			int fieldValue = (Integer) field.get(object);
			if (fieldValue > 0 && fieldValue < Integer.MAX_VALUE) {
				value = fieldValue;
			}
		} catch (Exception e) {
			L.e(e);
		}
		return value;
	}

	@Override
	public boolean setImageDrawable(Drawable drawable) {
		ImageView imageView = viewRef.get();
		// Returns true only while the view is still alive.
		if (imageView != null) {
			imageView.setImageDrawable(drawable);
			return true;
		}
		return false;
	}

	@Override
	public boolean setImageBitmap(Bitmap bitmap) {
		ImageView imageView = viewRef.get();
		if (imageView != null) {
			imageView.setImageBitmap(BitmapUtils.processBitmap(bitmap, imageUri));
		}
		return false;
	}

}
