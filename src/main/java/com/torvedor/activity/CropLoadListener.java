/*
 * Image-loading callback for CropImageActivity. Once the source bitmap arrives, it is wrapped as a
 * drawable and handed to the crop view. Only then is the rotate button wired up, so rotation acts
 * on an image that is already loaded.
 */
package com.torvedor.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.torvedor.fcwd.R;

class CropLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    final CropImageActivity activity;

    CropLoadListener(CropImageActivity cropActivity) {
        this.activity = cropActivity;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        // The 240, 240 and true arguments go to setImage unchanged, and CropRotateListener repeats
        // the same values so a rotated image is set up like the first one.
        this.activity.cropView.setImage(new BitmapDrawable(this.activity.getResources(), loadedImage), 240, 240, true);
        this.activity.findViewById(R.id.cropImg_tv_rotating).setOnClickListener(new CropRotateListener(this));
    }

}
