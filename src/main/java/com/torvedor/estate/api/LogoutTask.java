/*
 * Tells the server to log out, posting only the driver_id that ApiUrls derives from UserApi's
 * stored Context, on the worker thread UserApi.logout starts. The reply becomes one Message for
 * the caller's Handler, with the info text in obj.
 */
package com.torvedor.estate.api;

import android.os.Handler;
import android.os.Message;

import com.torvedor.net.HttpUtil;
import com.torvedor.util.Md5Util.ApiUrls;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

class LogoutTask implements Runnable {
    private final Handler handler;
    final UserApi api;

    LogoutTask(final UserApi api, Handler handler) {
        this.api = api;
        this.handler = handler;
    }

    @Override
    public void run() {
        String url = ApiUrls.apiBase + "AdminUser/logout";

        List<NameValuePair> params = new ArrayList();
        // api.context is whatever Context the first UserApi.getInstance call stored; contexts
        // passed by later callers are not used here.
        params.add(new BasicNameValuePair("driver_id", ApiUrls.getDriverId(api.context)));
        String response = HttpUtil.postForm(url, params);

        Message message = handler.obtainMessage();
        if (response != null) {
            try {
                JSONObject json = new JSONObject(response);
                int status = json.getInt("status");
                message.obj = json.getString("info");
                if (status == 200) {
                    // Success is reported as 203, not CODE_OK, so a Handler that only tests for
                    // CODE_OK never sees a successful logout.
                    message.what = 203;
                } else {
                    message.what = PublishApi.CODE_NOT_FOUND;
                }
                handler.sendMessage(message);
            } catch (JSONException e) {
                e.printStackTrace();
                message.what = PublishApi.CODE_BAD_REQUEST;
                handler.sendMessage(message);
            }
        } else {
            // A missing reply gives CODE_BAD_REQUEST with obj left null.
            message.what = PublishApi.CODE_BAD_REQUEST;
            handler.sendMessage(message);
        }
    }
}
