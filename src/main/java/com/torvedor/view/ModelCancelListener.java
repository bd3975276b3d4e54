package com.torvedor.view;

import android.content.DialogInterface;

/**
 * Cancel keeps the earlier choice; the dialog closes itself.
 */
class ModelCancelListener implements DialogInterface.OnClickListener {
	final PickerDialogs dialogs;

	ModelCancelListener(PickerDialogs dialogs) {
		super();
		this.dialogs = dialogs;
	}

	/**
	 * Leaves dialogs.result untouched and sends no message, so the earlier model stands.
	 */
	@Override
	public void onClick(DialogInterface d, int which) {
	}
}
