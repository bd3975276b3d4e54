/*
 * Shows the customer index page in a WebView and lets script in that page call back into this
 * fragment to open the dialer or the profile screen. The root view is inflated once and kept, so
 * every onCreateView detaches it from its old parent, sets up the WebView again and reloads the
 * page. Touch, navigation and key events go to listener objects built with this fragment.
 */
package com.torvedor.estate;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.torvedor.activity.MineActivity;
import com.torvedor.util.Md5Util.ApiUrls;
import com.torvedor.fcwd.R;

/**
 * 客户管理页面
 */
public class CustomerManagementFragment extends Fragment {

	private FragmentActivity activity;
	private View rootview;
	WebView webView;

	private Handler mHandler = new Handler();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated only on the first call; later tab switches reuse the same view and the WebView
		// inside it.
		if (rootview == null) {
			rootview = inflater.inflate(R.layout.fragment_house_publish,
					container, false);
		}
		// The kept view may still sit in the container from the last time, and it must be removed
		// before it is returned or attaching it again fails.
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
		// activity stays null until this runs, and app_user_info uses it as the Intent context.
		activity = getActivity();
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initWidget() {
		webView = (WebView) rootview.findViewById(R.id.publish_webview);

		// 设置Web视图
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webView.addJavascriptInterface(this, "android");// 给webView传入类对象，映射关系
		webView.setOnTouchListener(new CustomerTouchListener(this));
		webView.setWebViewClient(new CustomerWebViewClient(this));
		webView.loadUrl(ApiUrls.getCustomerIndexUrl(getActivity()));
		webView.setOnKeyListener(new CustomerKeyListener(this));
	}

	public void app_tel(String p_tel) {
		// ACTION_DIAL only opens the dialer with the number filled in, e.g. "123" becomes
		// "tel:123"; the user still places the call.
		startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + p_tel)));
	}

	public void app_user_info() {
		startActivity(new Intent(activity, MineActivity.class));
	}
}
