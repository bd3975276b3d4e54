/*
 * Click listener that forwards a confirm click to ImageDelActivity.deleteImage, which handles any
 * result or closing.
 */
package com.torvedor.activity;

import android.view.View;

class ImageDelConfirmListener implements View.OnClickListener {

    final ImageDelActivity activity;

    ImageDelConfirmListener(ImageDelActivity imageActivity) {
        this.activity = imageActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.deleteImage();
    }
}
