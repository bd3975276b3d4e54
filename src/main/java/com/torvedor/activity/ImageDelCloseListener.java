/*
 * Click listener that finishes ImageDelActivity without calling its deleteImage.
 */
package com.torvedor.activity;

import android.view.View;

class ImageDelCloseListener implements View.OnClickListener {

    final ImageDelActivity activity;

    ImageDelCloseListener(ImageDelActivity imageActivity) {
        this.activity = imageActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
