/*
 * Stand-in for the Umeng social share SDK, which no package registry serves: only the members
 * that the app calls. Its share panel is a plain dialog; nothing is sent to any platform.
 */
package com.umeng.socialize.sso;

/** Sina Weibo. */
public class SinaSsoHandler extends SsoHandler {
	public SinaSsoHandler() {
		super("\u65b0\u6d6a\u5fae\u535a");
	}
}
