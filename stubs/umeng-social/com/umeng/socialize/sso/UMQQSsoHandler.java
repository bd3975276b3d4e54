/*
 * Stand-in for the Umeng social share SDK, which no package registry serves: only the members
 * that the app calls. Its share panel is a plain dialog; nothing is sent to any platform.
 */
package com.umeng.socialize.sso;

import android.app.Activity;

/** QQ. */
public class UMQQSsoHandler extends SsoHandler {
	String targetUrl;

	public UMQQSsoHandler(Activity activity, String appId, String appKey) {
		super("QQ");
	}

	public void setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
	}
}
