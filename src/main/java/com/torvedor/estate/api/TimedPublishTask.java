/*
 * Follows the same publish flow as PublishTask and adds timing. It logs the start time, how long
 * photo encoding took, and how long encoding plus the post took, all in milliseconds under
 * PublishApi's tag. The caller's fields and up to nine encoded photos are posted to the given URL.
 * The JSON reply becomes one Message for the caller's Handler, and the reply body itself is not
 * logged.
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

class TimedPublishTask implements Runnable {
    final PublishApi api;
    private final Handler handler;
    private final Map<String, String> params;
    private final List<Photo> images;
    private final String url;

    TimedPublishTask(PublishApi api, Map<String, String> params, List<Photo> images, String url, Handler handler) {
        this.api = api;
        this.params = params;
        this.images = images;
        this.url = url;
        this.handler = handler;
    }

    @Override
    public void run() {
        List<NameValuePair> list = new ArrayList();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            list.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
        }
        long start = System.currentTimeMillis();
        // This logs the raw epoch millisecond value, under the tag with " start" appended.
        Log.i(api.tag + " start", start + "");
        try {
            String[] encodedImages = api.encodeImages(images);
            for (int i = 0; i < encodedImages.length; i++) {
                list.add(new BasicNameValuePair("av_image_" + (i + 1), encodedImages[i]));
            }
            // This is the time for encoding only: a start at 1,000 with encoding done at 1,800
            // logs 800.
            Log.i(api.tag, System.currentTimeMillis() - start + "");
        } catch (Exception e) {
            e.printStackTrace();
            // An encoding failure stops the task before any post, with a bare CODE_BAD_REQUEST and
            // no end log.
            handler.sendEmptyMessage(PublishApi.CODE_BAD_REQUEST);
            return;
        }

        String response = HttpUtil.postForm(url, list);

        // This is measured from the same start, so it includes encoding; in the example above, a
        // post finishing at 3,000 logs 2,000.
        Log.i(api.tag + " end", System.currentTimeMillis() - start + "");
        Message message = handler.obtainMessage();
        if (response != null) {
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
