/*
 * Stand-in for the Umeng social share SDK, which no package registry serves: only the members
 * that the app calls. Its share panel is a plain dialog; nothing is sent to any platform.
 */
package com.umeng.socialize.controller;

import android.app.Activity;

import com.umeng.socialize.media.UMediaObject;

/**
 * One share session: its text, its contents and the panel that shows them.
 */
public interface UMSocialService {
	/** The platform configuration, shared by every session. */
	ShareConfig getConfig();

	/** Sets the text to share. */
	void setShareContent(String text);

	/** Adds a share content or image. */
	void setShareMedia(UMediaObject media);

	/** Opens the share panel. */
	void openShare(Activity activity, boolean forceLogin);
}
