/*
 * Launches MainActivity and switches tabs by checking buttons in its RadioGroup. Each tab is a
 * fragment, tagged by its index, whose WebView should load one of the ApiUrls pages. The tests
 * call the bridge methods on those fragments directly and read back the next started Intent to see
 * which native screen opens and with what extras. The last two tests cover TabhostActivity, whose
 * tabs hold WebViewActivity intents, and WebViewActivity on its own.
 */
package com.torvedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.torvedor.activity.MineActivity;
import com.torvedor.activity.SecondhandPublishActivity;
import com.torvedor.estate.CustomerManagementFragment;
import com.torvedor.estate.HouseManagementFragment;
import com.torvedor.estate.HousePublishFragment;
import com.torvedor.estate.MainActivity;
import com.torvedor.estate.StoreFragment;
import com.torvedor.estate.TabhostActivity;
import com.torvedor.estate.WebViewActivity;
import com.torvedor.fcwd.R;
import com.torvedor.util.Md5Util.ApiUrls;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The launcher, its four web tabs and their bridges, and the older tab screen. */
public class MainScreensTest extends AppTestBase {

    private MainActivity launch() throws Exception {
        // setup() brings the activity up to resumed and visible. The single waitFor step then lets
        // anything posted during start-up run.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> true);
        return activity;
    }

    private Fragment tab(MainActivity activity, int index) throws Exception {
        RadioGroup group = (RadioGroup) activity.findViewById(R.id.tab_radiogroup);
        ((RadioButton) group.getChildAt(index)).setChecked(true);
        // Checking a button is what switches the tab. The fragment is looked up by its tag, the
        // index as text, only after the looper has run the switch.
        waitFor(() -> true);
        return activity.getSupportFragmentManager().findFragmentByTag(String.valueOf(index));
    }

    private static String loadedUrl(Fragment fragment) {
        return shadowOf((WebView) fragment.getView().findViewById(R.id.publish_webview)).getLastLoadedUrl();
    }

    @Test
    public void tabsFollowTheRadioGroupAndLoadTheirPages() throws Exception {
        MainActivity activity = launch();
        // The URLs are in tab order, index 0 to 3.
        String[] urls = {ApiUrls.getAdminIndexUrl(app), ApiUrls.getHouseManageUrl(app), ApiUrls.getWapUrl(app),
                ApiUrls.getCustomerIndexUrl(app)};
        TabHost tabHost = (TabHost) activity.findViewById(android.R.id.tabhost);
        // Goes from the last tab to the first, so the first tab is checked after the others have
        // been shown.
        for (int i = 3; i >= 0; i--) {
            Fragment fragment = tab(activity, i);
            assertEquals(i, tabHost.getCurrentTab());
            assertEquals(urls[i], loadedUrl(fragment));
        }
        // A sample of the query string every page carries: version 1 and this device's driverId.
        assertTrue(urls[0].endsWith("?app=android&version=1&driver_id=" + driverId));
    }

    @Test
    public void backTwiceQuitsTheLauncher() throws Exception {
        MainActivity activity = launch();
        // The first back only shows the quit toast, and the second finishes the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(app.getString(R.string.quit_system), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bridgesStartTheNativeScreens() throws Exception {
        MainActivity activity = launch();
        ((HousePublishFragment) tab(activity, 0)).app_secondary_create();
        // getNextStartedActivity takes the next start off the queue, so each block reads the
        // Intent from the bridge call just before it.
        Intent create = shadowOf(activity).getNextStartedActivity();
        assertEquals(SecondhandPublishActivity.class.getName(), create.getComponent().getClassName());
        // Creating a second-hand listing opens the publish screen with type 2 and its title.
        // Editing a rental opens type 0 with isModify set and the listing id as p_id.
        assertEquals(2, create.getIntExtra("type", 0));
        assertEquals(app.getString(R.string.secondHand_house_publish), create.getStringExtra("title"));

        ((HouseManagementFragment) tab(activity, 1)).app_renting_edit("7");
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertTrue(edit.getBooleanExtra("isModify", false));
        assertEquals("7", edit.getStringExtra("p_id"));
        assertEquals(0, edit.getIntExtra("type", 0));

        ((CustomerManagementFragment) tab(activity, 3)).app_user_info();
        assertEquals(MineActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        ((CustomerManagementFragment) tab(activity, 3)).app_tel("13800000000");
        // app_tel opens the dialer with a tel: Uri; ACTION_DIAL does not place the call.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000000", dial.getDataString());
    }

    @Test
    public void shareShowsThePanelWithTitleAndUrl() throws Exception {
        MainActivity activity = launch();
        ((StoreFragment) tab(activity, 2)).app_share("江景两居", "http://img.example/1.jpg", "http://shop.example/7");
        // The arguments are title, image URL and link. The panel appears only after the looper
        // runs, hence the wait.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("江景两居", shadowOf(panel).getTitle().toString());
        String message = shadowOf(panel).getMessage().toString();
        // The message begins with the link and names the share targets.
        assertTrue(message.startsWith("http://shop.example/7"));
        assertTrue(message.contains("QQ空间"));
        assertTrue(message.contains("微信朋友圈"));
    }

    @Test
    public void backKeyGoesBackInTheWebView() throws Exception {
        MainActivity activity = launch();
        WebView webView = (WebView) tab(activity, 1).getView().findViewById(R.id.publish_webview);
        // The shadow WebView's history is filled by hand: the current page, then the newly loaded
        // one, so canGoBack becomes true.
        shadowOf(webView).pushEntryToHistory(webView.getUrl());
        webView.loadUrl("http://www.estate-listings.example/wap.php/house/7");
        shadowOf(webView).pushEntryToHistory("http://www.estate-listings.example/wap.php/house/7");
        assertTrue(webView.canGoBack());
        // WebView hands its keys to the engine, which Robolectric lacks: call the listener it holds.
        View.OnKeyListener keys = ReflectionHelpers.getField(
                ReflectionHelpers.getField(webView, "mListenerInfo"), "mOnKeyListener");
        assertTrue(keys.onKey(webView, KeyEvent.KEYCODE_BACK,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // The listener consumed back by calling goBack exactly once, and it left the activity
        // open.
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void tabhostSwitchesItsFourTabs() throws Exception {
        TabhostActivity activity = Robolectric.buildActivity(TabhostActivity.class).setup().get();
        TabHost tabHost = activity.getTabHost();
        String[] urls = {ApiUrls.getAdminIndexUrl(app), ApiUrls.getHouseManageUrl(app), ApiUrls.getWapUrl(app),
                ApiUrls.getCustomerIndexUrl(app)};
        // Tab tags come from R.array.tab_labels. Each tab's content is an Intent for
        // WebViewActivity carrying its page in the url extra.
        String[] tags = app.getResources().getStringArray(R.array.tab_labels);
        for (int i = 0; i < 4; i++) {
            Intent content = shadowOf(shadowOf(tabHost).getSpecByTag(tags[i])).getContentAsIntent();
            assertEquals(WebViewActivity.class.getName(), content.getComponent().getClassName());
            assertEquals(urls[i], content.getStringExtra("url"));
        }
        RadioGroup group = (RadioGroup) activity.findViewById(R.id.main_tab_group);
        ((RadioButton) group.getChildAt(2)).setChecked(true);
        // Checking the third radio button selects tab 2, whose tag is 我的微店.
        assertEquals(2, tabHost.getCurrentTab());
        assertEquals("我的微店", tabHost.getCurrentTabTag());
    }

    @Test
    public void webViewTabLoadsItsUrlAndWarnsOnBack() throws Exception {
        // In the extras, url is the page loaded and showTitle shows the title bar; module 3 is
        // expected to title it 我的微店.
        Intent intent = new Intent(app, WebViewActivity.class).putExtra("url", ApiUrls.getWapUrl(app))
                .putExtra("showTitle", true).putExtra("module", 3);
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals(ApiUrls.getWapUrl(app),
                shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.webview_title).getVisibility());
        assertEquals("我的微店", ((TextView) activity.findViewById(R.id.common_tv_title)).getText().toString());
        // Here back shows the quit toast, and the activity stays open.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(app.getString(R.string.quit_system), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
