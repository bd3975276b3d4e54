package com.torvedor.view;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

/**
 * The district wheel feeds no other wheel; its choice is read when the dialog is confirmed.
 */
class DistrictListener implements OnWheelScrollListener {
	final PickerDialogs dialogs;

	DistrictListener(PickerDialogs dialogs) {
		super();
		this.dialogs = dialogs;
	}

	/**
	 * Nothing to update, because no wheel depends on the district.
	 */
	@Override
	public void onScrollingStarted(WheelView wheel) {
	}

	@Override
	public void onScrollingFinished(WheelView wheel) {
	}
}
