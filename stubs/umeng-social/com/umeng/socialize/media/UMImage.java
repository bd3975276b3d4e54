/*
 * Stand-in for the Umeng social share SDK, which no package registry serves: only the members
 * that the app calls. Its share panel is a plain dialog; nothing is sent to any platform.
 */
package com.umeng.socialize.media;

import android.content.Context;

/** An image given by its URL. */
public class UMImage implements UMediaObject {
	final String url;
	String targetUrl;

	public UMImage(Context context, String url) {
		this.url = url;
	}

	public void setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
	}
}
