/*
 * Asks the server for the position on the worker thread PublishApi.fetchPosition starts, posting
 * the driver_id derived from PublishApi's stored Context. The raw reply is logged under
 * PublishApi's tag. It is then reduced to one Message for the caller's Handler, with the info
 * string as obj and a code that tells success, server refusal and failure apart.
 */
package com.torvedor.estate.api;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.torvedor.net.HttpUtil;
import com.torvedor.util.Md5Util.ApiUrls;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

class PositionTask implements Runnable {
    final PublishApi api;
    private final Handler handler;

    PositionTask(PublishApi api, Handler handler) {
        this.api = api;
        this.handler = handler;
    }

    @Override
    public void run() {
        String url = ApiUrls.apiBase + "Client/get_position";

        List<NameValuePair> params = new ArrayList();
        params.add(new BasicNameValuePair("driver_id", ApiUrls.getDriverId(api.context)));
        String response = HttpUtil.postForm(url, params);

        Message message = handler.obtainMessage();
        if (response != null) {
            // The reply is logged before parsing, so even a reply that fails to parse shows up in
            // the log.
            Log.i(api.tag, response);
            try {
                JSONObject json = new JSONObject(response);
                int status = json.getInt("status");
                if (status == 200) {
                    String info = json.getString("info");
                    // Success uses 204 rather than CODE_OK. info is read inside each branch, so a
                    // 200 reply without info falls through to CODE_BAD_REQUEST.
                    message.what = 204;
                    message.obj = info;
                    handler.sendMessage(message);
                } else {
                    message.what = PublishApi.CODE_NOT_FOUND;
                    message.obj = json.getString("info");
                    handler.sendMessage(message);
                }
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
