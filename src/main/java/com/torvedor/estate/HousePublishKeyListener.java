package com.torvedor.estate;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

/**
 * The back key goes back in the WebView's history while it has one; after that the activity
 * handles it.
 */
class HousePublishKeyListener implements View.OnKeyListener {
	final Fragment fragment;

	HousePublishKeyListener(Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// This listener must be set on a WebView; on any other view the cast throws.
		WebView webView = (WebView) v;
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				webView.goBack();
			}
			// The up event is consumed as well, so the activity never sees half of a back press
			// already used here.
			return true;
		}
		return false;
	}
}
