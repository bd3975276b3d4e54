/*
 * Fetches the current user's profile on the worker thread UserApi.fetchUserInfo starts, posting
 * the driver_id taken from UserApi's stored Context. A 200 reply is turned into a Person by Gson
 * and sent to the caller's Handler as obj with what 205. Other statuses give CODE_NOT_FOUND, and a
 * missing reply or bad JSON gives CODE_BAD_REQUEST.
 */
package com.torvedor.estate.api;

import android.os.Handler;
import android.os.Message;

import com.google.gson.GsonBuilder;
import com.torvedor.domain.Person;
import com.torvedor.net.HttpUtil;
import com.torvedor.util.Md5Util.ApiUrls;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

class UserInfoTask implements Runnable {
    final UserApi api;
    private final Handler handler;

    UserInfoTask(UserApi api, Handler handler) {
        this.api = api;
        this.handler = handler;
    }

    @Override
    public void run() {
        String url = ApiUrls.apiBase + "AdminUser/info";

        List<NameValuePair> params = new ArrayList();
        params.add(new BasicNameValuePair("driver_id", ApiUrls.getDriverId(api.context)));
        String response = HttpUtil.postForm(url, params);

        Message message = handler.obtainMessage();
        if (response != null) {
            try {
                JSONObject json = new JSONObject(response);
                int status = json.getInt("status");
                // The value is discarded, but a missing info key still ends in the
                // JSONException path.
                json.getString("info");
                if (status == 200) {
                    message.what = 205;
                    // The data value is read as a string and then handed to Gson, which builds the
                    // Person from it.
                    message.obj = new GsonBuilder().serializeNulls().create().fromJson(json.getString("data"), Person.class);
                } else {
                    // Unlike the other user tasks, a refused request carries no obj here, since
                    // info is discarded.
                    message.what = PublishApi.CODE_NOT_FOUND;
                }
                handler.sendMessage(message);
            } catch (JSONException e) {
                e.printStackTrace();
                message.what = PublishApi.CODE_BAD_REQUEST;
                handler.sendMessage(message);
            }
        } else {
            // A missing reply gives CODE_BAD_REQUEST with no obj.
            message.what = PublishApi.CODE_BAD_REQUEST;
            handler.sendMessage(message);
        }
    }
}
