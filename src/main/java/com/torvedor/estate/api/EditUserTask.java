/*
 * Submits profile edits on the worker thread that UserApi.editUser starts, posting each map entry
 * as a form field and turning the JSON reply into one Message for the caller's Handler. Reply
 * status 200 gives CODE_OK and any other status gives CODE_NOT_FOUND. A missing reply or
 * unparsable JSON gives CODE_BAD_REQUEST.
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

class EditUserTask implements Runnable {

    final UserApi api;
    private final Handler handler;
    private final Map<String, String> params;

    EditUserTask(UserApi api, Map<String, String> params, Handler handler) {
        this.api = api;
        this.params = params;
        this.handler = handler;
    }

    @Override
    public void run() {
        String url = ApiUrls.apiBase + "AdminUser/edit";

        List<NameValuePair> list = new ArrayList();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            list.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
        }
        // Unlike the logout and info tasks, no driver_id is added here; only the caller's map is
        // sent.
        String response = HttpUtil.postForm(url, list);

        Message message = handler.obtainMessage();
        if (response != null) {
            try {
                JSONObject json = new JSONObject(response);
                int status = json.getInt("status");
                // info is stored before the status is checked, so both the success and the refusal
                // message carry the server's text.
                message.obj = json.getString("info");
                if (status == 200) {
                    message.what = PublishApi.CODE_OK;
                } else {
                    message.what = PublishApi.CODE_NOT_FOUND;
                }
                handler.sendMessage(message);
            } catch (JSONException e) {
                // A reply lacking status or info ends here, and obj is still null because info is
                // read last.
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
