package com.torvedor.estate;

import android.widget.RadioGroup;

/**
 * Shows the tab at the place of the checked button.
 */
class TabhostCheckListener implements RadioGroup.OnCheckedChangeListener {
	final TabhostActivity activity;

	TabhostCheckListener(TabhostActivity tabhostActivity) {
		this.activity = tabhostActivity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// The tab index is the button's position in the group, so the buttons must stay in tab
		// order with no other children between them.
		activity.tabHost.setCurrentTab(group.indexOfChild(group.findViewById(checkedId)));
	}
}
