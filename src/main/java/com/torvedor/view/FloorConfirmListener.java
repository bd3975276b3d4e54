/*
 * Confirm handler for the floor dialog. If the chosen floor is above the total, it uses reflection
 * to set the mShowing field declared by the dialog's superclass to false, then shows a toast.
 * Otherwise it sets that field to true and sends the one-based floor and total to the
 * PickerDialogs handler as MSG_FLOOR. Reflection failures are printed and ignored.
 */
package com.torvedor.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Message;
import android.widget.Toast;

import java.lang.reflect.Field;

import kankan.wheel.widget.WheelView;

class FloorConfirmListener implements DialogInterface.OnClickListener {
	final PickerDialogs dialogs;

	private final WheelView wheelFloor;

	private final Activity activity;

	private final WheelView wheelTotalFloor;

	FloorConfirmListener(PickerDialogs dialogs,
			WheelView wheelFloor, WheelView wheelTotalFloor, Activity activity) {
		super();
		this.dialogs = dialogs;
		this.wheelFloor = wheelFloor;
		this.wheelTotalFloor = wheelTotalFloor;
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface d, int which) {
		// Both wheels list floors 1 to 99 from index 0, so comparing indices compares floors.
		if (wheelFloor.getCurrentItem() > wheelTotalFloor.getCurrentItem()) {
			try {
				Field field = d.getClass().getSuperclass()
						.getDeclaredField("mShowing");
				field.setAccessible(true);
				// 将mShowing变量设为false，表示对话框已关闭
				field.set(d, false);
			} catch (Exception e) {
				e.printStackTrace();
			}
			Toast.makeText(activity, "所在楼层不能大于总楼层数！",
					Toast.LENGTH_SHORT).show();
		} else {
			try {
				Field field = d.getClass().getSuperclass()
						.getDeclaredField("mShowing");
				field.setAccessible(true);
				// 将mShowing变量设为true，表示对话框已显示
				field.set(d, true);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Writes into the two-slot array that showFloorDialog created; the message carries
			// that same array.
			dialogs.result[0] = wheelFloor.getCurrentItem() + 1;
			dialogs.result[1] = wheelTotalFloor.getCurrentItem() + 1;
			Message msg = dialogs.handler.obtainMessage();
			msg.what = PickerDialogs.MSG_FLOOR;
			msg.obj = dialogs.result;
			dialogs.handler.sendMessage(msg);
		}
	}

}
