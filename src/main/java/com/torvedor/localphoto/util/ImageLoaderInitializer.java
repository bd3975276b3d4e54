/*
 * Configures the shared Universal Image Loader once. The setup uses a disk cache in the app's
 * cache directory that drops files past a fixed age, MD5-named cache files and last-in-first-out
 * task order. The isInitialized guard turns repeat calls into no-ops, so the method can run at
 * every startup.
 */
package com.torvedor.localphoto.util;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.impl.LimitedAgeDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;

public class ImageLoaderInitializer {

	/**
	 * Passed to LimitedAgeDiskCache as the maximum file age; a file older than this is deleted
	 * when it is looked up.
	 */
	private static final long DISK_CACHE_DURATION_MS = 1296000L;

	public static void initialize(final Context context) {
		if (!ImageLoaderHelper.isInitialized()) {
			// LIFO loads the most recently requested images first, which favours cells that have
			// just scrolled into view.
			ImageLoaderConfiguration imageLoaderConfig = new ImageLoaderConfiguration.Builder(context)
					.threadPriority(Thread.NORM_PRIORITY)
					.denyCacheImageMultipleSizesInMemory()
					.diskCacheFileNameGenerator(new Md5FileNameGenerator())
					.diskCache(
							new LimitedAgeDiskCache(StorageUtils.getCacheDirectory(context), null, new Md5FileNameGenerator(),
									DISK_CACHE_DURATION_MS)).tasksProcessingOrder(QueueProcessingType.LIFO).build();
			ImageLoader.getInstance().init(imageLoaderConfig);
		}
	}

}
