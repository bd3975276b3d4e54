/*
 * Shows a web page inside a tab with JavaScript turned on. A plain WebViewClient is set, so links
 * load in the same view rather than in a browser. The title bar appears only when the intent asks
 * for it.
 */
package com.torvedor.estate;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.torvedor.fcwd.R;

/**
 * A tab of TabhostActivity: loads the intent's "url"; "showTitle" shows the title bar with the
 * label of tab "module" (1 to 4).
 */
public class WebViewActivity extends BaseActivity {
	WebView webView;

	@Override
	@SuppressLint("SetJavaScriptEnabled")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_webview);
		Intent intent = getIntent();
		if (intent.getBooleanExtra("showTitle", false)) {
			findViewById(R.id.webview_title).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.common_tv_title)).setText(getResources()
					.getStringArray(R.array.tab_labels)[intent.getIntExtra("module", 1) - 1]);
		}
		webView = (WebView) findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(intent.getStringExtra("url"));
	}
}
