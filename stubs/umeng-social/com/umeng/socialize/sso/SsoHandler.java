/*
 * Stand-in for the Umeng social share SDK, which no package registry serves: only the members
 * that the app calls. Its share panel is a plain dialog; nothing is sent to any platform.
 */
package com.umeng.socialize.sso;

import com.umeng.socialize.controller.ShareConfig;

/**
 * A platform's sign-in handler; addToSocialSDK() adds its platform to the share panel.
 */
public abstract class SsoHandler {
	protected String platform;

	protected SsoHandler(String platform) {
		this.platform = platform;
	}

	public void addToSocialSDK() {
		ShareConfig.add(platform);
	}
}
