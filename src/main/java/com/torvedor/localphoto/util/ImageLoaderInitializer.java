package com.torvedor.localphoto.util;

import android.content.Context;

import com.b.a.b.a.QueueProcessingType;
import com.b.a.b.ImageLoader;
import com.b.a.b.ImageLoaderConfiguration;

public class ImageLoaderInitializer {

	/**
	 * 1296000 ms is about 21.6 minutes.
	 */
	private static final long DISK_CACHE_DURATION_MS = 1296000L;

	public static void initialize(final Context context) {
		// Skips setup when the shared loader is already initialized, so repeated calls are
		// harmless.
		if (!ImageLoaderHelper.isInitialized()) {
			ImageLoaderConfiguration imageLoaderConfig = new ImageLoaderConfiguration.Builder(context)
					.b(5)
					.a()
					.a(new com.b.a.a.a.b.c())
					.a(
							new com.b.a.a.a.a.b_2(com.b.a.c.d.a(context), new com.b.a.a.a.b.c(),
									DISK_CACHE_DURATION_MS)).tasksProcessingOrder(QueueProcessingType.LIFO).c();
			// Applies the configuration to the single shared loader instance.
			ImageLoader.a().init(imageLoaderConfig);
		}
	}

}
