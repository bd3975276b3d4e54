package com.torvedor.localphoto.util;

import android.graphics.Bitmap;

import com.b.a.b.DisplayImageOptions;
import com.b.a.b.ImageLoader;
import com.b.a.b.c.e;
import com.b.a.b.e.ImageAware;

/**
 * Static wrapper around the single shared image loader instance.
 */
public class ImageLoaderHelper {

	private static ImageLoader imageLoader;

	static {
		imageLoader = ImageLoader.a();
	}

	public static ImageLoader getImageLoader() {
		return imageLoader;
	}

	public static boolean isInitialized() {
		return imageLoader.b();
	}

	public static void displayImage(String uri, ImageAware imageAware, int defPicResId) {
		// The same resource is shown while loading, for an empty uri and on failure; bitmaps
		// decode as RGB_565, half the memory of ARGB_8888.
		DisplayImageOptions options = new DisplayImageOptions.Builder().b(defPicResId)
				.c(defPicResId).d(defPicResId)
				.b(true).c(true).bitmapConfig(Bitmap.Config.RGB_565).a(new e()).d();
		imageLoader.displayImage(uri, imageAware, options);
	}

	/**
	 * Clears both caches the loader holds.
	 */
	public static void clearAllCaches() {
		imageLoader.d();
		imageLoader.f();
	}

	public static void pauseLoading() {
		imageLoader.h();
	}

	public static void resumeLoading() {
		imageLoader.g();
	}

	public static void stopLoading() {
		imageLoader.i();
	}

	public static void destroyLoader() {
		imageLoader.j();
	}

}
