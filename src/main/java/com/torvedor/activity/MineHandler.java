/*
 * Handles replies from UserApi's edit and logout calls on MineActivity's main thread. A save
 * success toasts the message and then finishes the activity 500 ms later through
 * FinishActivityRunnable. A logout success raises all four refresh flags and finishes at once. A
 * failure dismisses the progress dialog and toasts.
 */
package com.torvedor.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.torvedor.estate.api.PublishApi;
import com.torvedor.net.HttpUtil;

/**
 * Codes: 200 means the edit was saved, 203 means logout succeeded, 400 means a network failure
 * or an unreadable reply, 404 means a server error message.
 */
class MineHandler extends Handler {
	final MineActivity activity;

	MineHandler(MineActivity mineActivity) {
		this.activity = mineActivity;
	}

	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		switch (message.what) {
		case PublishApi.CODE_OK:
			if (this.activity.progressDialog != null) {
				this.activity.progressDialog.dismiss();
			}

			this.activity.statusMessage = (String) message.obj;
			Toast.makeText(this.activity.context, this.activity.statusMessage + "", Toast.LENGTH_SHORT).show();
			// The delay is posted through the activity's handler field, the MineHandler built with
			// the activity, so the finish runs on the same thread.
			this.activity.handler.postDelayed(new FinishActivityRunnable(this), 500L);
			break;
		// This case leaves progressDialog alone, because QuitConfirmListener starts logout without
		// showing one.
		case 203:
			MineActivity.needRefreshProfile = true;
			MineActivity.needRefreshOrders = true;
			MineActivity.needRefreshHome = true;
			MineActivity.needRefreshAccount = true;
			this.activity.finish();
			break;
		case PublishApi.CODE_BAD_REQUEST:
			if (this.activity.progressDialog != null) {
				this.activity.progressDialog.dismiss();
			}
			HttpUtil.showNetworkWeakToast(this.activity.context);
			break;
		// This last case has no break, and any other code is ignored.
		case PublishApi.CODE_NOT_FOUND:
			this.activity.statusMessage = (String) message.obj;
			Toast.makeText(this.activity.context, this.activity.statusMessage + "", Toast.LENGTH_SHORT).show();
			if (this.activity.progressDialog != null) {
				this.activity.progressDialog.dismiss();
			}
		}

	}
}
