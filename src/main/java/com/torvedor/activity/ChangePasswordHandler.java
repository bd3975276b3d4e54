/*
 * Receives the password-change reply on the main thread and applies it to ChangePasswordActivity.
 * On success it shows the server text, clears the three password fields and raises all four
 * MineActivity refresh flags. On a network failure it shows the weak-network toast, and on a
 * server error it shows the server text. Each of the three handled codes first dismisses the
 * activity's progress dialog if one exists.
 */
package com.torvedor.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.torvedor.estate.api.PublishApi;
import com.torvedor.net.HttpUtil;

class ChangePasswordHandler extends Handler {
    final ChangePasswordActivity activity;

    ChangePasswordHandler(ChangePasswordActivity passwordActivity) {
        this.activity = passwordActivity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch(message.what) {
            case PublishApi.CODE_OK:
                if(this.activity.progressDialog != null) {
                    this.activity.progressDialog.dismiss();
                }

                // message.obj is read as the server's text, and appending "" makes a null obj show
                // as the word "null" instead of failing.
                this.activity.message = (String)message.obj;
                Toast.makeText(this.activity.context, this.activity.message + "", Toast.LENGTH_SHORT).show();
                this.activity.oldPasswordEdit.setText("");
                this.activity.newPasswordEdit.setText("");
                this.activity.confirmPasswordEdit.setText("");
                // All four static refresh flags on MineActivity are set together, and nothing in
                // these files clears them.
                MineActivity.needRefreshProfile = true;
                MineActivity.needRefreshOrders = true;
                MineActivity.needRefreshHome = true;
                MineActivity.needRefreshAccount = true;
                break;
            case PublishApi.CODE_BAD_REQUEST:
                if(this.activity.progressDialog != null) {
                    this.activity.progressDialog.dismiss();
                }

                HttpUtil.showNetworkWeakToast(this.activity.context);
                break;
            // This last case has no break, and any code other than 200, 400 or 404 falls out of
            // the switch with no effect.
            case PublishApi.CODE_NOT_FOUND:
                if(this.activity.progressDialog != null) {
                    this.activity.progressDialog.dismiss();
                }

                this.activity.message = (String)message.obj;
                Toast.makeText(this.activity.context, this.activity.message + "", Toast.LENGTH_SHORT).show();
        }

    }
}
