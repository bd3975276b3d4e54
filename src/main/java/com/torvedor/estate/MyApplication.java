/*
 * Runs once at process start to record the device ID, version code, screen width and metrics and
 * whether external storage is mounted, to prepare the local database, and to configure the shared
 * ImageLoader. Screen values sit in static fields for callers without the Application object; the
 * rest are read through getters on it. Each value is taken once in onCreate and not refreshed
 * later.
 */
package com.torvedor.estate;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.torvedor.db.EstateDatabase;

/**
 * Application <br>
 * 1.获取手机的IMEI号,版本号等 <br>
 * 2.初始化数据库 <br>
 * 3.初始化图片加载框架 <br>
 * 4.获取屏幕宽度 <br>
 * 5.判断是否有SDCard存在 <br>
 */
public class MyApplication extends Application {

	/**
	 * Stays 0 until onCreate runs; setScreenWidth overwrites it for every caller.
	 */
	private static int screenWidth;
	/**
	 * One shared instance filled in onCreate; getDisplayMetrics hands out this same object, so a
	 * change by any caller is seen by all.
	 */
	private static DisplayMetrics displayMetrics = new DisplayMetrics();

	/**
	 * IMEI号
	 */
	private String imei;
	/**
	 * 版本号
	 */
	private int versionCode;

	private boolean storageAvailable;

	@Override
	public void onCreate() {
		super.onCreate();
		// 获取手机IMEI号
		TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// Can be null on devices without telephony.
		imei = tm.getDeviceId();

		// 获取版本号
		PackageManager pm = getPackageManager();
		try {
			PackageInfo info = pm.getPackageInfo(getPackageName(), 0);
			versionCode = info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		// 获取数据库，此时会执行数据库初始化操作。
		EstateDatabase.getInstance(this).ensureDatabase();
		// 初始化图片异步加载
		initImageLoader(getApplicationContext());
		// 获取屏幕宽度
		WindowManager wm = (WindowManager) getApplicationContext()
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		screenWidth = display.getWidth();
		display.getMetrics(displayMetrics);
		// 判断是否有SDCard存在
		storageAvailable = isExternalStorageMounted();
	}

	/**
	 * @功能描述 : 初始化图片加载框架，内存缓存大小为最大可用内存的1/16
	 */
	public static void initImageLoader(Context context) {
		// The cast applies to maxMemory() before the division; e.g. a 64 MB limit, 67108864 bytes,
		// gives a 4194304-byte cache.
		int memoryCacheSize = (int) Runtime.getRuntime().maxMemory() / 16;

		// LIFO order loads the most recently requested images first, and WeakMemoryCache holds
		// bitmaps weakly so the collector may drop them.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
				.threadPriority(3)
				.denyCacheImageMultipleSizesInMemory()
				.threadPoolSize(5)
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.memoryCacheSize(memoryCacheSize)
				.memoryCache(new WeakMemoryCache())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.build();

		ImageLoader.getInstance().init(config);
	}

	public String getImei() {
		return imei;
	}

	public int getVersionCode() {
		return versionCode;
	}

	public static int getScreenWidth() {
		return screenWidth;
	}

	public void setScreenWidth(int screenWidth) {
		MyApplication.screenWidth = screenWidth;
	}

	public static DisplayMetrics getDisplayMetrics() {
		return displayMetrics;
	}

	private boolean isExternalStorageMounted() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	public boolean isStorageAvailable() {
		return storageAvailable;
	}

}
