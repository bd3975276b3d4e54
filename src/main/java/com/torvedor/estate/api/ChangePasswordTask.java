/*
 * Sends a password change to the server on the worker thread that UserApi.changePassword starts,
 * and reports the outcome to the caller's Handler as one Message. Every entry of the supplied map
 * becomes a form field. The JSON reply's status picks message.what, and its info text goes in
 * message.obj.
 */
package com.torvedor.estate.api;

import android.os.Handler;
import android.os.Message;

import com.torvedor.net.HttpUtil;
import com.torvedor.util.Md5Util.ApiUrls;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

class ChangePasswordTask implements Runnable {
    private final Map<String, String> parameters;
    private final Handler handler;
    final UserApi api;

    ChangePasswordTask(UserApi api, Map<String, String> parameters, Handler handler) {
        this.api = api;
        this.parameters = parameters;
        this.handler = handler;
    }

    @Override
    public void run() {
        String url = ApiUrls.apiBase + "AdminUser/change_pwd";

        List<NameValuePair> params = new ArrayList();
        for (Map.Entry<String, String> entry : parameters.entrySet()) {
            params.add(new BasicNameValuePair(entry.getKey(),
                    entry.getValue()));
        }
        // A null reply means no usable body came back, and it is reported as CODE_BAD_REQUEST with
        // no obj.
        String response = HttpUtil.postForm(url, params);
        Message message = handler.obtainMessage();
        if (response != null) {
            try {
                JSONObject json = new JSONObject(response);
                int status = json.getInt("status");
                message.obj = json.getString("info");
                // Only status 200 counts as success; any other status, such as 500, becomes
                // CODE_NOT_FOUND but still carries the server's info text.
                if (status == 200) {
                    message.what = PublishApi.CODE_OK;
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
            message.what = PublishApi.CODE_BAD_REQUEST;
            handler.sendMessage(message);
        }
    }
}
