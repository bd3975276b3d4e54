/*
 * Stand-in for the Umeng social share SDK, which no package registry serves: only the members
 * that the app calls. Its share panel is a plain dialog; nothing is sent to any platform.
 */
package com.umeng.socialize.weixin.controller;

import android.app.Activity;

import com.umeng.socialize.sso.SsoHandler;

/** WeChat, or its Moments once setToCircle(true) is called. */
public class UMWXHandler extends SsoHandler {
	public UMWXHandler(Activity activity, String appId, String appSecret) {
		super("\u5fae\u4fe1");
	}

	public void setToCircle(boolean circle) {
		platform = circle ? "\u5fae\u4fe1\u670b\u53cb\u5708" : "\u5fae\u4fe1";
	}
}
