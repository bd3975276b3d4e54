/*
 * Before each test, points the API base at one shared ApiServer, gives the emulated phone a device
 * id and mounted external storage, and runs the application's onCreate. Subclasses then use app,
 * driverId and server. waitFor is how tests let posted work and delayed messages run, and jpeg
 * makes real image files for the upload and picker tests.
 */
package com.torvedor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;

import com.torvedor.estate.MyApplication;
import com.torvedor.server.ApiServer;
import com.torvedor.util.Md5Util;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Starts the app as Android does, with a device id, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {
    /**
     * driverId is the MD5 of this IMEI, and tests compare it with the driver_id the app adds to
     * its URLs.
     */
    protected static final String IMEI = "860000000000001";
    /**
     * Static, so one server lives for the whole run and keeps its accounts and listings across
     * tests. It is created only on the first test.
     */
    protected static ApiServer server;
    protected MyApplication app;
    protected String driverId;

    @Before
    public void startApp() throws Exception {
        MobclickAgent.setCatchUncaughtExceptions(false);
        if (server == null) {
            server = new ApiServer(0, "123456");
        }
        // Reset every time, because tests may change this static field.
        Md5Util.ApiUrls.apiBase = server.apiBase();
        app = (MyApplication) RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(IMEI);
        // Runs after the device id and storage state are set, so the application's start-up sees
        // them.
        app.onCreate();
        driverId = Md5Util.md5(IMEI, "UTF-8");
    }

    /** Draws the activity's window as the screen would. */
    protected static void draw(Activity activity) {
        View window = activity.getWindow().getDecorView();
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** A real JPEG of the given size in the app's cache folder. */
    protected File jpeg(String name, int width, int height) throws Exception {
        File file = new File(app.getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 120, 40));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Runs the main looper, its clock moving on, until done holds; fails after ten seconds. */
    protected static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Moves the main looper's clock 50 ms and runs whatever is due, so delayed posts fire.
            // With () -> true, the loop runs this one step and returns.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Pauses briefly between passes so work on other threads can post to the main looper.
            Thread.sleep(20);
        }
    }
}
