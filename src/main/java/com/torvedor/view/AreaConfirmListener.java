/*
 * On confirm, reads the three wheels and sends the chosen area records to the dialogs' handler.
 */
package com.torvedor.view;

import android.content.DialogInterface;
import android.os.Message;

/**
 * Sends MSG_AREA with the chosen province, city and district records, in that order.
 */
class AreaConfirmListener implements DialogInterface.OnClickListener {
	final PickerDialogs dialogs;

	AreaConfirmListener(PickerDialogs dialogs) {
		super();
		this.dialogs = dialogs;
	}

	@Override
	public void onClick(DialogInterface d, int which) {
		// Each wheel's current index selects from its list, so each list must match what its wheel
		// shows.
		dialogs.areaList.add(dialogs.provinces.get(dialogs.provinceWheel.getCurrentItem()));
		dialogs.areaList.add(dialogs.cities.get(dialogs.cityWheel.getCurrentItem()));
		dialogs.areaList.add(dialogs.districts.get(dialogs.districtWheel.getCurrentItem()));
		Message msg = dialogs.handler.obtainMessage();
		msg.what = PickerDialogs.MSG_AREA;
		// The message carries the shared areaList itself, not a copy, so the receiver sees every
		// record this list holds.
		msg.obj = dialogs.areaList;
		dialogs.handler.sendMessage(msg);
	}
}
