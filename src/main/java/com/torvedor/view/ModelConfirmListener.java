/*
 * Reads the three wheels' current positions when the dialog's button is pressed and turns each
 * shown string into its number. It writes the numbers into the shared result array on
 * PickerDialogs and posts that array to the handler as MSG_MODEL.
 */
package com.torvedor.view;

import android.content.DialogInterface;
import android.os.Message;

import com.torvedor.fcwd.R;

import kankan.wheel.widget.WheelView;

/**
 * Sends MSG_MODEL with the numbers of rooms, halls and toilets that the chosen items show, so
 * "0厅" gives 0.
 */
class ModelConfirmListener implements DialogInterface.OnClickListener {
	final PickerDialogs dialogs;

	private final WheelView wheelDoor, wheelHall, wheelToilet;

	ModelConfirmListener(PickerDialogs dialogs, WheelView wheelDoor,
			WheelView wheelHall, WheelView wheelToilet) {
		super();
		this.dialogs = dialogs;
		this.wheelDoor = wheelDoor;
		this.wheelHall = wheelHall;
		this.wheelToilet = wheelToilet;
	}

	@Override
	public void onClick(DialogInterface d, int which) {
		// Slots 0 to 2 follow the wheel order. The same result array object is overwritten and
		// sent as msg.obj, not a copy, so the receiver holds the object these slots write into.
		dialogs.result[0] = shownNumber(R.array.model_door, wheelDoor);
		dialogs.result[1] = shownNumber(R.array.model_hall, wheelHall);
		dialogs.result[2] = shownNumber(R.array.model_toilet, wheelToilet);
		Message msg = dialogs.handler.obtainMessage();
		msg.what = PickerDialogs.MSG_MODEL;
		msg.obj = dialogs.result;
		dialogs.handler.sendMessage(msg);
	}

	private int shownNumber(int arrayId, WheelView wheel) {
		String item = dialogs.activity.getResources().getStringArray(arrayId)[wheel.getCurrentItem()];
		// Strips every non-digit and parses what is left, so "3室" gives 3. An item with no digit
		// at all leaves an empty string, and parseInt then throws NumberFormatException.
		return Integer.parseInt(item.replaceAll("\\D", ""));
	}
}
