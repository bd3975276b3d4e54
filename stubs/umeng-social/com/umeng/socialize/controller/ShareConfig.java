/*
 * Stand-in for the Umeng social share SDK, which no package registry serves: only the members
 * that the app calls. Its share panel is a plain dialog; nothing is sent to any platform.
 */
package com.umeng.socialize.controller;

import com.umeng.socialize.sso.SsoHandler;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The platforms that handlers have added, in the order they came.
 */
public class ShareConfig {
	static final Set<String> PLATFORMS = new LinkedHashSet<String>();

	public static void add(String platform) {
		PLATFORMS.add(platform);
	}

	public void setSsoHandler(SsoHandler handler) {
		handler.addToSocialSDK();
	}
}
