/*
 * Stand-in for the Umeng social share SDK, which no package registry serves: only the members
 * that the app calls. Its share panel is a plain dialog; nothing is sent to any platform.
 */
package com.umeng.socialize.bean;

/** The share platforms. */
public enum SHARE_MEDIA {
	/**
	 * Only SINA here; the real SDK's enum lists many more platforms.
	 */
	SINA
}
