package com.torvedor;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.torvedor.estate.MyApplication;
import com.torvedor.server.ApiServer;
import com.torvedor.util.Md5Util;
import com.umeng.analytics.MobclickAgent;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android does, with a device id, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final String IMEI = "860000000000001";
    protected static ApiServer server;
    protected MyApplication app;
    protected String driverId;

    @Before
    public void startApp() throws Exception {
        MobclickAgent.setCatchUncaughtExceptions(false);
        if (server == null) {
            server = new ApiServer(0, "123456");
        }
        Md5Util.ApiUrls.apiBase = server.apiBase();
        app = (MyApplication) RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(IMEI);
        app.onCreate();
        driverId = Md5Util.md5(IMEI, "UTF-8");
    }

    /** Runs the main looper until done holds; fails after ten seconds. */
    protected static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }
}
