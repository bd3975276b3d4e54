/*
 * Runs one publish on a worker thread: the caller's fields plus up to nine encoded photos are
 * posted as a form to the given URL, and the JSON reply becomes one Message for the caller's
 * Handler. Photos are encoded through PublishApi.encodeImages before any network call, so an
 * encoding error ends the task without contacting the server.
 */
package com.torvedor.estate.api;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.torvedor.localphoto.bean.Photo;
import com.torvedor.net.HttpUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Like TimedPublishTask but without timing logs; the reply body is also logged.
 */
class PublishTask implements Runnable {
    final PublishApi api;
    private final Handler handler;
    private final Map<String, String> params;
    private final List<Photo> images;
    /**
     * This is the full endpoint URL, passed in as the action argument of PublishApi.publish.
     */
    private final String url;

    PublishTask(PublishApi api, Map<String, String> params, List<Photo> images, String url, Handler handler) {
        this.api = api;
        this.params = params;
        this.images = images;
        this.url = url;
        this.handler = handler;
    }

    @Override
    public void run() {
        List<NameValuePair> list = new ArrayList();
        for (Map.Entry<String, String> entry : this.params.entrySet()) {
            list.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
        }
        try {
            // A photo that cannot be encoded fails the publish, and nothing is posted.
            String[] encodedImages = api.encodeImages(this.images);
            for (int i = 0; i < encodedImages.length; i++) {
                // Photos become av_image_1 to av_image_9 in list order, after the caller's fields;
                // remote photos are sent as their URL and local ones as Base64 text.
                list.add(new BasicNameValuePair("av_image_" + (i + 1), encodedImages[i]));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // An empty message carries no obj, so the Handler gets CODE_BAD_REQUEST with no server
            // text.
            handler.sendEmptyMessage(PublishApi.CODE_BAD_REQUEST);
            return;
        }

        String response = HttpUtil.postForm(url, list);

        Message message = handler.obtainMessage();
        if (response != null) {
            Log.i(api.tag, response + "");
            try {
                JSONObject json = new JSONObject(response);
                int status = json.getInt("status");
                message.obj = json.getString("info");
                // Status 200 gives CODE_OK; any other status gives CODE_NOT_FOUND with the
                // server's info still in obj.
                message.what = status == 200 ? PublishApi.CODE_OK : PublishApi.CODE_NOT_FOUND;
                handler.sendMessage(message);
            } catch (Exception e) {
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
