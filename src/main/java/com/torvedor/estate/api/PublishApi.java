/*
 * Starts publish and position requests, each on a new Thread running a task that posts to the
 * server and answers through the given Handler, and holds the photo encoding those tasks call. One
 * lazily created instance keeps the Context used for the driver id, and tag labels the tasks' log
 * lines. The CODE_ constants are the failure and generic success values the tasks put in
 * message.what, besides their own success codes.
 */
package com.torvedor.estate.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Base64;

import com.torvedor.image.BitmapUtils;
import com.torvedor.localphoto.bean.Photo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

public class PublishApi {

    private static PublishApi instance;
    Context context;

    String tag = "PublishFregmentApi";

    public static final int CODE_OK = 200;
    public static final int CODE_BAD_REQUEST = 400;
    public static final int CODE_NOT_FOUND = 404;

    private PublishApi(Context context) {
        this.context = context;
    }

    /**
     * Only the first call's Context is kept; later calls return the same instance and ignore their
     * argument. The outer null check skips locking once the instance exists.
     */
    public static PublishApi getInstance(Context context) {
        if (instance == null) {
            synchronized (PublishApi.class) {
                if (instance == null) {
                    instance = new PublishApi(context);
                }
            }
        }
        return instance;

    }

    /**
     * action is the full request URL, not a path; the timed variant only adds elapsed-time
     * logging.
     */
    public void publishTimed(String action, Handler response, Map<String, String> parameters, List<Photo> imagePaths) {
        new Thread(new TimedPublishTask(this, parameters, imagePaths, action, response)).start();
    }

    public void publish(String action, Handler response, Map<String, String> parameters, List<Photo> imagePaths) {
        new Thread(new PublishTask(this, parameters, imagePaths, action, response)).start();
    }

    // At most nine images; remote ones are passed as is, local files are
    // compressed to about 200 KB and Base64-encoded. Failed images stay null.
    public String[] encodeImagesSafely(List<Photo> imagePaths) {
        // Photos past the ninth are dropped without notice, so twelve photos give a nine-element
        // array.
        int count = imagePaths.size() <= 9 ? imagePaths.size() : 9;
        String[] images = new String[count];

        for (int i = 0; i < count; i++) {
            String imagePath = imagePaths.get(i).getPath();
            // Any path containing "http" anywhere is sent as is, not just paths that start with
            // it.
            if (imagePath.contains("http")) {
                images[i] = imagePath;
            } else {
                Bitmap bitmap = null;
                ByteArrayOutputStream baos = null;
                try {
                    bitmap = BitmapFactory.decodeFile(imagePath);
                    baos = new ByteArrayOutputStream();
                    // PNG is lossless, so this first pass only shows whether the image already
                    // fits; JPEG compression starts inside the loop.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    int quality = 100;
                    // Integer division means the loop runs only from 205,824 bytes (201 KB) up;
                    // 205,823 bytes gives 200 and stops. Quality falls after each compress, so
                    // passes run at 100, 90, 80 and so on.
                    while (baos.toByteArray().length / 1024 > 200) {
                        baos.reset();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                        quality = quality - 10;
                    }
                    baos.flush();
                    baos.close();
                    images[i] = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        baos.flush();
                        baos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return images;
    }

    // At most nine images; remote ones are passed as is, local files are
    // re-encoded as JPEG with falling quality until about 200 KB, then Base64-encoded.
    public String[] encodeImages(List<Photo> imagePaths) throws IOException {
        int count = imagePaths.size() <= 9 ? imagePaths.size() : 9;
        String[] images = new String[count];

        for (int i = 0; i < count; i++) {
            String imagePath = imagePaths.get(i).getPath();
            if (imagePath.contains("http")) {
                images[i] = imagePath;
            } else {
                // Unlike encodeImagesSafely, any failure while loading or compressing propagates
                // as an exception instead of leaving a null slot.
                Bitmap bitmap = BitmapUtils.loadScaledBitmap(imagePath);

                ByteArrayOutputStream baos = new ByteArrayOutputStream();

                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                int quality = 100;

                // Quality drops before each retry, so retries run from 90 down to 0, at most ten
                // of them; an image still over the limit at 0 is sent anyway.
                while (baos.toByteArray().length / 1024 > 200 && quality > 0) {
                    baos.reset();
                    quality = quality - 10;
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                }
                images[i] = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
            }
        }
        return images;
    }

    public void fetchPosition(Handler response) {
        new Thread(new PositionTask(this, response)).start();
    }

}
