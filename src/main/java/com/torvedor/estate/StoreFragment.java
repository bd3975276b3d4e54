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
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.TencentWbShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

/**
 * 商城页面
 */
public class StoreFragment extends Fragment {

	private FragmentActivity activity;
	private View rootview;
	WebView webView;

	final UMSocialService mController = com.umeng.socialize.controller.a_2
			.a("com.umeng.share");

	private String p_img;
	private String p_title;
	private String p_url;
	private Handler mHandler = new Handler();

	private com.umeng.socialize.bean.g mPlatform = com.umeng.socialize.bean.g.SINA;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (rootview == null) {
			rootview = inflater.inflate(R.layout.fragment_house_publish,
					container, false);
		}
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
		webView.setOnTouchListener(new StoreTouchListener(this));
		webView.setWebViewClient(new StoreWebViewClient(this));
		webView.setOnKeyListener(new StoreKeyListener(this));
	}

	/**
	 * @功能描述 : 添加各个平台
	 */
	private void configPlatforms() {
		// 配置SSO授权
		mController.c().a(new com.umeng.socialize.sso.i());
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
		com.umeng.socialize.sso.k qqSsoHandler = new com.umeng.socialize.sso.k(getActivity(),
				"YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
		qqSsoHandler.d(p_url);
		qqSsoHandler.i();
		com.umeng.socialize.sso.b_2 qZoneSsoHandler = new com.umeng.socialize.sso.b_2(getActivity(),"YOUR_QQ_APP_ID","YOUR_QQ_APP_KEY");
		qZoneSsoHandler.i();
	}

	/**
	 * @功能描述 : 添加微信平台分享
	 */
	private void addWXPlatform() {
		// 参数1为当前Activity， 参数2为微信开放平台的appId， 参数3为微信开放平台的appSecret
		com.umeng.socialize.weixin.a.a_2 wxHandler = new com.umeng.socialize.weixin.a.a_2(getActivity(),
				"YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
		wxHandler.i();

		// 支持微信朋友圈
		com.umeng.socialize.weixin.a.a_2 wxCircleHandler = new com.umeng.socialize.weixin.a.a_2(getActivity(),
				"YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
		wxCircleHandler.d(true);
		wxCircleHandler.i();
	}

	private void setShareContent() {
		// 配置SSO
		mController.c().a(new com.umeng.socialize.sso.i());
		new com.umeng.socialize.sso.b_2(getActivity(),"YOUR_QQ_APP_ID","YOUR_QQ_APP_KEY").i();
		// 设置分享的内容
		mController.a(p_url);
		UMImage image = new UMImage(getActivity(), p_img);

		// 微信分享内容
		WeiXinShareContent weixinContent = new WeiXinShareContent();
		weixinContent.d(p_url);
		weixinContent.a(p_title);
		weixinContent.b(p_url);
		weixinContent.a((UMediaObject) image);
		mController.a(weixinContent);

		// 支持微信朋友圈
		CircleShareContent circleMedia = new CircleShareContent();
		circleMedia.d(p_url);
		circleMedia.a(p_title);
		circleMedia.a((UMediaObject) image);
		circleMedia.b(p_url);
		mController.a(circleMedia);

		// 设置QQ空间分享内容
		UMImage qzoneImage = new UMImage(getActivity(), p_img);
		qzoneImage.d(p_img);
		QZoneShareContent qzone = new QZoneShareContent();
		qzone.d(p_title);
		qzone.b(p_url);
		qzone.a(p_title);
		qzone.a((UMediaObject) image);
		mController.a(qzone);

		QQShareContent qqShareContent = new QQShareContent();
		qqShareContent.a(p_title);
		qqShareContent.b(p_url);
		mController.a(qqShareContent);

		TencentWbShareContent tencent = new TencentWbShareContent();
		tencent.d(p_url);
		mController.a(tencent);

		SinaShareContent sinaContent = new SinaShareContent();
		sinaContent.d(p_url);
		mController.a(sinaContent);

	}

	public void app_share(String title, String img, String url) {
		p_img = img;
		p_title = title;
		p_url = url;
		configPlatforms();
		setShareContent();
		mHandler.post(new StoreShareRunnable(this));
	}

	public void app_tel(String p_tel) {
		startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + p_tel)));
	}
	
	public void app_secondary_edit(String t) {
		Intent intent = new Intent(activity,
				SecondhandPublishActivity.class);
		intent.putExtra("type", 2);
		intent.putExtra("isModify", true);
		intent.putExtra("p_id", t);
		startActivity(intent);
	}
	
	public void app_renting_edit(String t) {
		Intent intent = new Intent(activity,
				SecondhandPublishActivity.class);
		intent.putExtra("isModify", true);
		intent.putExtra("p_id", t);
		startActivity(intent);
	}
}
