package com.torvedor.localphoto;

import android.widget.AbsListView;

import com.torvedor.localphoto.util.ImageLoaderHelper;

class PhotoScrollListener implements AbsListView.OnScrollListener {
	
	final PhotoSelectFragment fragment;
	
	PhotoScrollListener(PhotoSelectFragment f) {
		fragment = f;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// State 0 is SCROLL_STATE_IDLE: loading pauses when the grid stops and resumes while it
		// scrolls.
		if (scrollState==0) {
			ImageLoaderHelper.pauseLoading();
        } else {
        	ImageLoaderHelper.resumeLoading();
        }
		
	}

	@Override
	public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		
	}
}
