/*
 * Confirm handler for the quit dialog that asks UserApi to log out. It passes MineActivity's
 * handler, so a 203 reply lets MineHandler raise the refresh flags and close the screen.
 */
package com.torvedor.activity;

import android.content.DialogInterface;

import com.torvedor.estate.api.UserApi;

class QuitConfirmListener implements DialogInterface.OnClickListener {
	final MineActivity activity;

	QuitConfirmListener(MineActivity mineActivity) {
		this.activity = mineActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		UserApi.getInstance(this.activity.context).logout(this.activity.handler);
	}
}
