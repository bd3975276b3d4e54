/*
 * Shows the store page in a WebView and serves calls from its script: sharing, dialling a number,
 * and opening SecondhandPublishActivity in edit mode for one house. Sharing follows a fixed order:
 * app_share stores title, image and URL, configPlatforms registers sign-in handlers,
 * setShareContent builds per-target contents from those fields, then a posted StoreShareRunnable
 * continues with the controller. The root view is inflated once and reused, and each onCreateView
 * reloads the page.
 */
package com.torvedor.estate;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.torvedor.activity.SecondhandPublishActivity;
import com.torvedor.util.Md5Util.ApiUrls;
import com.torvedor.fcwd.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.TencentWbShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

/**
 * 商城页面
 */
public class StoreFragment extends Fragment {

	private FragmentActivity activity;
	private View rootview;
	WebView webView;

	/**
	 * Obtained under the same "com.umeng.share" descriptor as in HouseManagementFragment.
	 */
	final UMSocialService mController = UMServiceFactory
			.getUMSocialService("com.umeng.share");

	/**
	 * Set only by app_share and read by the share setup methods, which must run after the
	 * assignment.
	 */
	private String p_img;
	private String p_title;
	private String p_url;
	private Handler mHandler = new Handler();

	private SHARE_MEDIA mPlatform = SHARE_MEDIA.SINA;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (rootview == null) {
			rootview = inflater.inflate(R.layout.fragment_house_publish,
					container, false);
		}
		// The cached view may still belong to its previous container and must be detached before
		// it is returned.
		ViewGroup parent = (ViewGroup) rootview.getParent();
		if (parent != null) {
			parent.removeView(rootview);
		}
		initWidget();
		return rootview;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The edit methods build their Intents with this context, so it must be set before the
		// page calls them.
		activity = getActivity();
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initWidget() {
		webView = (WebView) rootview.findViewById(R.id.publish_webview);

		// 设置Web视图
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webView.addJavascriptInterface(this, "android");// 给webView传入类对象，映射关系
		webView.loadUrl(ApiUrls.getWapUrl(getActivity()));
		// Touch, navigation and key handling go to listener objects that receive this fragment.
		webView.setOnTouchListener(new StoreTouchListener(this));
		webView.setWebViewClient(new StoreWebViewClient(this));
		webView.setOnKeyListener(new StoreKeyListener(this));
	}

	/**
	 * @功能描述 : 添加各个平台
	 */
	private void configPlatforms() {
		// 配置SSO授权
		mController.getConfig().setSsoHandler(new SinaSsoHandler());
		// 添加QQ、QZone平台
		addQQQZonePlatform();
		// 添加微信、微信朋友圈平台
		addWXPlatform();
	}

	/**
	 * @功能描述 : 添加QQ、QQ空间平台支持
	 */
	private void addQQQZonePlatform() {
		// 参数1为当前Activity， 参数2为QQ互联的APP ID， 参数3为QQ互联的APP KEY
		UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(getActivity(),
				"YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
		// Reads p_url at call time, which is why app_share assigns the fields before
		// configPlatforms.
		qqSsoHandler.setTargetUrl(p_url);
		qqSsoHandler.addToSocialSDK();
		QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(getActivity(),"YOUR_QQ_APP_ID","YOUR_QQ_APP_KEY");
		qZoneSsoHandler.addToSocialSDK();
	}

	/**
	 * @功能描述 : 添加微信平台分享
	 */
	private void addWXPlatform() {
		// 参数1为当前Activity， 参数2为微信开放平台的appId， 参数3为微信开放平台的appSecret
		UMWXHandler wxHandler = new UMWXHandler(getActivity(),
				"YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
		wxHandler.addToSocialSDK();

		// 支持微信朋友圈
		UMWXHandler wxCircleHandler = new UMWXHandler(getActivity(),
				"YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
		// This second WeChat handler is the Moments target; both handlers are registered.
		wxCircleHandler.setToCircle(true);
		wxCircleHandler.addToSocialSDK();
	}

	private void setShareContent() {
		// 配置SSO
		mController.getConfig().setSsoHandler(new SinaSsoHandler());
		new QZoneSsoHandler(getActivity(),"YOUR_QQ_APP_ID","YOUR_QQ_APP_KEY").addToSocialSDK();
		// 设置分享的内容
		mController.setShareContent(p_url);
		UMImage image = new UMImage(getActivity(), p_img);

		// 微信分享内容
		WeiXinShareContent weixinContent = new WeiXinShareContent();
		// Example: app_share("T", "I", "U") gives WeChat and Moments text U, title T, link U and
		// the image built from I.
		weixinContent.setShareContent(p_url);
		weixinContent.setTitle(p_title);
		weixinContent.setTargetUrl(p_url);
		weixinContent.setShareImage(image);
		mController.setShareMedia(weixinContent);

		// 支持微信朋友圈
		CircleShareContent circleMedia = new CircleShareContent();
		circleMedia.setShareContent(p_url);
		circleMedia.setTitle(p_title);
		circleMedia.setShareImage(image);
		circleMedia.setTargetUrl(p_url);
		mController.setShareMedia(circleMedia);

		// 设置QQ空间分享内容
		UMImage qzoneImage = new UMImage(getActivity(), p_img);
		qzoneImage.setTargetUrl(p_img);
		QZoneShareContent qzone = new QZoneShareContent();
		// QZone alone uses the title as its text.
		qzone.setShareContent(p_title);
		qzone.setTargetUrl(p_url);
		qzone.setTitle(p_title);
		qzone.setShareImage(image);
		mController.setShareMedia(qzone);

		// QQ carries a title and link only, with no text or image.
		QQShareContent qqShareContent = new QQShareContent();
		qqShareContent.setTitle(p_title);
		qqShareContent.setTargetUrl(p_url);
		mController.setShareMedia(qqShareContent);

		// Tencent Weibo and Sina get just the URL as their text.
		TencentWbShareContent tencent = new TencentWbShareContent();
		tencent.setShareContent(p_url);
		mController.setShareMedia(tencent);

		SinaShareContent sinaContent = new SinaShareContent();
		sinaContent.setShareContent(p_url);
		mController.setShareMedia(sinaContent);

	}

	/**
	 * Called from the page script; the field assignments must come before the two setup calls.
	 */
	public void app_share(String title, String img, String url) {
		p_img = img;
		p_title = title;
		p_url = url;
		configPlatforms();
		setShareContent();
		// The runnable runs on the looper mHandler was built with, normally the main thread, since
		// bridge calls arrive on a background thread.
		mHandler.post(new StoreShareRunnable(this));
	}

	public void app_tel(String p_tel) {
		// ACTION_DIAL only fills the number into the dialer, e.g. "tel:123"; the user still places
		// the call.
		startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + p_tel)));
	}
	
	/**
	 * Edit mode with type 2, isModify true and p_id, but no title extra, unlike the management
	 * tab's version.
	 */
	public void app_secondary_edit(String houseId) {
		Intent intent = new Intent(activity,
				SecondhandPublishActivity.class);
		intent.putExtra("type", 2);
		intent.putExtra("isModify", true);
		intent.putExtra("p_id", houseId);
		startActivity(intent);
	}
	
	/**
	 * Like app_secondary_edit without the type extra, leaving type to the publish screen's
	 * default.
	 */
	public void app_renting_edit(String houseId) {
		Intent intent = new Intent(activity,
				SecondhandPublishActivity.class);
		intent.putExtra("isModify", true);
		intent.putExtra("p_id", houseId);
		startActivity(intent);
	}
}
