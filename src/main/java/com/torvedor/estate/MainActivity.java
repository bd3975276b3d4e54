/*
 * Hosts the four tab fragments in a FragmentTabHost and hands tab switching to a RadioGroup
 * listener. Back uses a two-press rule: the first press shows the quit hint, and a second within
 * 2000 ms finishes the activity without ending the process as BaseActivity does.
 */
package com.torvedor.estate;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.Toast;

import com.torvedor.fcwd.R;

public class MainActivity extends FragmentActivity {
	/**
	 * Array order fixes the tab indices 0 to 3: publish, management, store, customer.
	 */
	private final Class<?>[] fragmentClasses = { HousePublishFragment.class,
			HouseManagementFragment.class, StoreFragment.class,
			CustomerManagementFragment.class };

	FragmentTabHost tabHost;
	private RadioGroup tabRadioGroup;
	private long exitTime = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		initTabs();
	}

	private void initTabs() {
		tabHost = (FragmentTabHost) this.findViewById(android.R.id.tabhost);
		tabHost.setup(this, this.getSupportFragmentManager(), R.id.content);// 绑定tabhost和fragmenthost
		int tabTag = 0;
		for (int i = 0; i < fragmentClasses.length; i++) {
			// tabTag is read for the tag and read again for the label before it is incremented, so
			// tab i gets tag and label both equal to i, e.g. "1" and "1" for the management tab.
			TabHost.TabSpec tabSpec = tabHost
					.newTabSpec(String.valueOf(tabTag)).setIndicator(
							String.valueOf(tabTag++));
			tabHost.addTab(tabSpec, fragmentClasses[i], null);
		}
		tabRadioGroup = (RadioGroup) findViewById(R.id.tab_radiogroup);
		tabRadioGroup
				.setOnCheckedChangeListener(new MainTabCheckListener(this));
		// Opens on the publish tab.
		tabHost.setCurrentTab(0);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if ((System.currentTimeMillis() - exitTime) > 2000) {
				Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.quit_system),
						Toast.LENGTH_SHORT).show();
				exitTime = System.currentTimeMillis();
			} else {
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
