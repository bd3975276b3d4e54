/*
 * Shows the admin index page in a WebView whose script can open SecondhandPublishActivity to
 * create a secondhand or rental listing, or open the profile screen. It follows the same
 * cached-root-view pattern as the other tab fragments and also installs a default WebChromeClient
 * before loading the page.
 */
package com.torvedor.estate;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.torvedor.activity.MineActivity;
import com.torvedor.activity.SecondhandPublishActivity;
import com.torvedor.util.Md5Util.ApiUrls;
import com.torvedor.fcwd.R;

/**
 * 房源发布页面
 */
public class HousePublishFragment extends Fragment {
	String TAG = "WebViewFragment";
	private FragmentActivity activity;
	private View rootview;
	WebView webView;

	private Handler mHandler = new Handler();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated only once; later calls reuse it after it is detached from any previous parent
		// below.
		if (rootview == null) {
			rootview = inflater.inflate(R.layout.fragment_house_publish,
					container, false);
		}
		ViewGroup parent = (ViewGroup) rootview.getParent();
		if (parent != null) {
			parent.removeView(rootview);
		}
		initWidget();
		return rootview;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activity = getActivity();
	}

	@SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled", "NewApi" })
	private void initWidget() {
		webView = (WebView) rootview.findViewById(R.id.publish_webview);

		// 设置Web视图
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		// Without a WebChromeClient the WebView does not show JavaScript alert or confirm dialogs;
		// the default one lets them appear.
		webView.setWebChromeClient(new WebChromeClient());
		webView.loadUrl(ApiUrls.getAdminIndexUrl(getActivity()));
		webView.addJavascriptInterface(this, "android");// 给webView传入类对象，映射关系
		webView.setWebViewClient(new HousePublishWebViewClient(this));
		webView.setOnKeyListener(new HousePublishKeyListener(this));
	}

	/**
	 * Create mode: type 2 with no isModify or p_id extras, titled with the secondhand-publish
	 * string.
	 */
	public void app_secondary_create() {
		Intent intent = new Intent(activity,
				SecondhandPublishActivity.class);
		intent.putExtra("title", getResources().getString(
				R.string.secondHand_house_publish));
		intent.putExtra("type", 2);
		startActivity(intent);
	}

	/**
	 * Rental create passes only a title, so type, isModify and p_id are all left to the publish
	 * screen's defaults.
	 */
	public void app_renting_create() {
		Intent intent = new Intent(activity,
				SecondhandPublishActivity.class);
		intent.putExtra("title", getResources().getString(
				R.string.rent_house_publish));
		startActivity(intent);
	}

	/**
	 * Ignores t and, like app_user_info, opens the profile screen.
	 */
	public void showToast(String t) {
		Intent intent = new Intent(activity, MineActivity.class);
		startActivity(intent);
	}
	
	public void app_user_info() {
       startActivity(new Intent(activity, MineActivity.class));
	}
}
