/*
 * Builds four tabs, each starting WebViewActivity with a page URL and a module number from 1 to 4,
 * and lets a RadioGroup listener drive tab switching. Each tab's tag and indicator use the same
 * label text.
 */
package com.torvedor.estate;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.RadioGroup;
import android.widget.TabHost;

import com.torvedor.util.Md5Util.ApiUrls;
import com.torvedor.fcwd.R;

public class TabhostActivity extends TabActivity {
	TabHost tabHost;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main_bottom);

		// getTabHost needs the layout set just above to contain a TabHost with the id
		// android:id/tabhost, so setContentView must come first.
		tabHost = getTabHost();

		Intent intent_publish = new Intent().setClass(this,
				WebViewActivity.class);
		// 把要跳转的url压入intent中，有需要可以继续压入其他数据
		intent_publish.putExtra("url", ApiUrls.getAdminIndexUrl(this));
		// The module numbers follow tab order, from publish to customer, and travel to
		// WebViewActivity alongside the url extra.
		intent_publish.putExtra("module", 1); // 第一个页面
		TabHost.TabSpec tabSpec_publish = tabHost
				.newTabSpec("房源发布")
				.setIndicator("房源发布")
				.setContent(intent_publish);
		tabHost.addTab(tabSpec_publish);

		Intent intent_manage = new Intent().setClass(TabhostActivity.this,
				WebViewActivity.class);
		intent_manage.putExtra("url", ApiUrls.getHouseManageUrl(this));
		intent_manage.putExtra("module", 2); // 第二个页面
		TabHost.TabSpec tabSpec_manage = tabHost
				.newTabSpec("房源管理")
				.setIndicator("房源管理")
				.setContent(intent_manage);
		tabHost.addTab(tabSpec_manage);

		Intent intent_shop = new Intent().setClass(TabhostActivity.this,
				WebViewActivity.class);
		intent_shop.putExtra("url", ApiUrls.getWapUrl(this));
		// Only the shop tab sets showTitle; the other three leave the extra absent.
		intent_shop.putExtra("showTitle", true);
		intent_shop.putExtra("module", 3); // 第三个页面
		TabHost.TabSpec tabSpec_shop = tabHost
				.newTabSpec("我的微店")
				.setIndicator("我的微店")
				.setContent(intent_shop);
		tabHost.addTab(tabSpec_shop);

		Intent intent_customer = new Intent().setClass(TabhostActivity.this,
				WebViewActivity.class);
		intent_customer.putExtra("url", ApiUrls.getCustomerIndexUrl(this));
		intent_customer.putExtra("module", 4); // 第四个页面
		TabHost.TabSpec tabSpec_customer = tabHost
				.newTabSpec("客户管理")
				.setIndicator("客户管理")
				.setContent(intent_customer);
		tabHost.addTab(tabSpec_customer);

		// Opens on the publish tab, index 0.
		tabHost.setCurrentTab(0);

		RadioGroup radioGroup = (RadioGroup) this
				.findViewById(R.id.main_tab_group);
		radioGroup.setOnCheckedChangeListener(new TabhostCheckListener(this));
	}

}
