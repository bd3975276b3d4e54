/*
 * Stand-in for the Umeng social share SDK, which no package registry serves: only the members
 * that the app calls. Its share panel is a plain dialog; nothing is sent to any platform.
 */
package com.umeng.socialize.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

import com.umeng.socialize.media.ShareContent;
import com.umeng.socialize.media.UMediaObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out one share session per descriptor.
 */
public class UMServiceFactory {
	private static final Map<String, UMSocialService> SERVICES = new HashMap<String, UMSocialService>();

	public static synchronized UMSocialService getUMSocialService(String descriptor) {
		UMSocialService service = SERVICES.get(descriptor);
		if (service == null) {
			service = new Session();
			SERVICES.put(descriptor, service);
		}
		return service;
	}

	private static class Session implements UMSocialService {
		private final ShareConfig config = new ShareConfig();
		private String text;
		private String title;

		public ShareConfig getConfig() {
			return config;
		}

		public void setShareContent(String text) {
			this.text = text;
		}

		public void setShareMedia(UMediaObject media) {
			if (media instanceof ShareContent && ((ShareContent) media).title != null) {
				title = ((ShareContent) media).title;
			}
		}

		/** Shows the title, the shared text and the platforms; a tap on OK closes it. */
		public void openShare(Activity activity, boolean forceLogin) {
			new AlertDialog.Builder(activity).setTitle(title)
					.setMessage(text + "\n\n" + TextUtils.join("\n", ShareConfig.PLATFORMS))
					.setPositiveButton(android.R.string.ok, null).show();
		}
	}
}
