package com.torvedor.estate;

import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Opens the links of the site's pages in the same WebView instead of a browser.
 */
class HousePublishWebViewClient extends WebViewClient {
	final Fragment fragment;

	HousePublishWebViewClient(Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Every URL, of any scheme, is loaded here. Returning true tells the WebView the load is
		// handled.
		view.loadUrl(url);
		return true;
	}
}
