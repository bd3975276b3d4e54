/*
 * Click listener that finishes SecondhandPublishActivity and leaves the publish screen without
 * sending anything.
 */
package com.torvedor.activity;

import android.view.View;

class PublishCloseListener implements View.OnClickListener {
	final SecondhandPublishActivity activity;

	PublishCloseListener(SecondhandPublishActivity publishActivity) {
		this.activity = publishActivity;
	}

	@Override
	public void onClick(View view) {
		this.activity.finish();
	}
}
