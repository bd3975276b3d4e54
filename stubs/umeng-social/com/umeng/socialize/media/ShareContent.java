/*
 * Stand-in for the Umeng social share SDK, which no package registry serves: only the members
 * that the app calls. Its share panel is a plain dialog; nothing is sent to any platform.
 */
package com.umeng.socialize.media;

/** What one platform shares: a(title), b(target URL), d(text) and a(image). */
public class ShareContent implements UMediaObject {
	public String title;
	String targetUrl;
	String text;
	UMediaObject image;

	public void a(String title) {
		this.title = title;
	}

	public void b(String targetUrl) {
		this.targetUrl = targetUrl;
	}

	public void d(String text) {
		this.text = text;
	}

	public void a(UMediaObject image) {
		this.image = image;
	}
}
