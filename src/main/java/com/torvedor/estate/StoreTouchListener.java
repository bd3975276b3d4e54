package com.torvedor.estate;

import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;

/**
 * A touch gives the WebView the focus, so its text fields take the keyboard.
 */
class StoreTouchListener implements View.OnTouchListener {
	final Fragment fragment;

	StoreTouchListener(Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (!v.hasFocus()) {
			v.requestFocus();
		}
		// Returning false leaves the touch to the WebView itself, so taps and scrolling still
		// work.
		return false;
	}
}
