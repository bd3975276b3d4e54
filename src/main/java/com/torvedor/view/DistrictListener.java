package com.torvedor.view;

import kankan.wheel.widget.WheelView;

/**
 * The district wheel feeds no other wheel; its choice is read when the dialog is confirmed.
 */
class DistrictListener implements kankan.wheel.widget.d {
	final PickerDialogs dialogs;

	DistrictListener(PickerDialogs dialogs) {
		super();
		this.dialogs = dialogs;
	}

	@Override
	public void a(WheelView wheel) {
	}

	@Override
	public void b(WheelView wheel) {
	}
}
