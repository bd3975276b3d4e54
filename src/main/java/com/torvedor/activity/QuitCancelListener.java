/*
 * Cancel handler for the quit dialog that does nothing, since the dialog closes on its own and no
 * logout is requested.
 */
package com.torvedor.activity;

import android.content.DialogInterface;

class QuitCancelListener implements DialogInterface.OnClickListener {
	final MineActivity activity;

	QuitCancelListener(MineActivity mineActivity) {
		this.activity = mineActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
