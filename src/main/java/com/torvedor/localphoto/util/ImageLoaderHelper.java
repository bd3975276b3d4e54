/*
 * Provides a static front end to the Universal Image Loader singleton: display and load helpers
 * that share placeholder options and differ only in caching, plus pass-through controls for
 * pausing, stopping, clearing and destroying. The singleton is fetched once, when the class loads.
 * ImageLoaderInitializer must configure it before any display or load call, because the library
 * will not work until it is initialised.
 */
package com.torvedor.localphoto.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

public class ImageLoaderHelper {

	private static ImageLoader imageLoader;

	static {
		imageLoader = ImageLoader.getInstance();
	}

	public static ImageLoader getImageLoader() {
		return imageLoader;
	}

	public static boolean isInitialized() {
		return imageLoader.isInited();
	}

	public static void displayImage(String uri, ImageAware imageAware, int defPicResId) {
		// One resource covers loading, an empty URI and failure. Images are cached in memory and
		// on disk and decoded as RGB_565, which takes two bytes per pixel instead of the four of
		// ARGB_8888, and are shown without any display animation.
		DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(defPicResId)
				.showImageForEmptyUri(defPicResId).showImageOnFail(defPicResId)
				.cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).displayer(new SimpleBitmapDisplayer()).build();
		imageLoader.displayImage(uri, imageAware, options);
	}

	/**
	 * Shows the uri in the view, cached in memory only; the resource stands in while loading, for
	 * an empty uri and on failure.
	 */
	public static void displayImageMemoryCached(String uri, ImageView imageView, int defPicResId) {
		imageLoader.displayImage(uri, imageView, placeholderOptions(defPicResId).cacheInMemory(true).build());
	}

	/**
	 * As displayImageMemoryCached, also cached on disk.
	 */
	public static void displayImageFullyCached(String uri, ImageView imageView, int defPicResId) {
		imageLoader.displayImage(uri, imageView,
				placeholderOptions(defPicResId).cacheInMemory(true).cacheOnDisk(true).build());
	}

	/**
	 * Loads the uri on the calling thread; null when it cannot be loaded.
	 */
	public static Bitmap loadBitmapSync(String uri, int defPicResId) {
		return imageLoader.loadImageSync(uri, placeholderOptions(defPicResId).build());
	}

	/**
	 * Returns an unbuilt builder so each caller can add its own cache flags before calling
	 * build().
	 */
	private static DisplayImageOptions.Builder placeholderOptions(int defPicResId) {
		return new DisplayImageOptions.Builder().showImageOnLoading(defPicResId)
				.showImageForEmptyUri(defPicResId).showImageOnFail(defPicResId);
	}

	public static void clearAllCaches() {
		// Clears both cache tiers, so the next display of any URI reloads it from its source.
		imageLoader.clearMemoryCache();
		imageLoader.clearDiskCache();
	}

	public static void pauseLoading() {
		imageLoader.pause();
	}

	public static void resumeLoading() {
		imageLoader.resume();
	}

	public static void stopLoading() {
		imageLoader.stop();
	}

	/**
	 * After destroy, the loader must be initialised again before it is used.
	 */
	public static void destroyLoader() {
		imageLoader.destroy();
	}

}
