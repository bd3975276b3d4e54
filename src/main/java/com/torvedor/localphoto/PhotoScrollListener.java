/*
 * Links image loading for a PhotoSelectFragment grid to the grid's scroll state through the static
 * ImageLoaderHelper.
 */
package com.torvedor.localphoto;

import android.widget.AbsListView;

import com.torvedor.localphoto.util.ImageLoaderHelper;

class PhotoScrollListener implements AbsListView.OnScrollListener {
	
	final PhotoSelectFragment fragment;
	
	PhotoScrollListener(PhotoSelectFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Loading resumes when the grid stops and pauses while it scrolls.
		if (scrollState==SCROLL_STATE_IDLE) {
			ImageLoaderHelper.resumeLoading();
        } else {
        	ImageLoaderHelper.pauseLoading();
        }
		
	}

	/**
	 * Left empty: only scroll state changes affect loading, not item positions.
	 */
	@Override
	public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		
	}
}
