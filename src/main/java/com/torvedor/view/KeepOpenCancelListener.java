/*
 * Cancel handler that uses reflection to set the mShowing field declared by the dialog's
 * superclass back to true, reversing the false that FloorConfirmListener writes on a rejected
 * confirm; a failing lookup is printed and ignored.
 */
package com.torvedor.view;

import android.content.DialogInterface;

import java.lang.reflect.Field;

class KeepOpenCancelListener implements DialogInterface.OnClickListener {
	final PickerDialogs dialogs;

	KeepOpenCancelListener(PickerDialogs dialogs) {
		super();
		this.dialogs = dialogs;
	}

	@Override
	public void onClick(DialogInterface d, int which) {
		// 取消
		try {
			Field field = d.getClass().getSuperclass()
					.getDeclaredField("mShowing");
			field.setAccessible(true);
			// 将mShowing变量设为true，使对话框可以正常关闭
			field.set(d, true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
