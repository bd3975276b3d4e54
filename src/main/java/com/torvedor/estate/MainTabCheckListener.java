package com.torvedor.estate;

import android.widget.RadioGroup;

/**
 * Shows the tab at the place of the checked button.
 */
class MainTabCheckListener implements RadioGroup.OnCheckedChangeListener {
	final MainActivity activity;

	MainTabCheckListener(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// The tab index is the button's position in the group, so the buttons must stay in tab
		// order with no other children between them.
		activity.tabHost.setCurrentTab(group.indexOfChild(group.findViewById(checkedId)));
	}
}
