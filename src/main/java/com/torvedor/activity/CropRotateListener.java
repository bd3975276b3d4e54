/*
 * Rotates the crop view's current image by passing 90 to rotateBitmap on each click. The result
 * goes back through setImage with the same arguments used on load.
 */
package com.torvedor.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

class CropRotateListener implements View.OnClickListener {
    final CropLoadListener loadListener;

    CropRotateListener(CropLoadListener listener) {
        this.loadListener = listener;
    }

    @Override
    public void onClick(View view) {
        // The cast holds because CropLoadListener and this method both set the image as a
        // BitmapDrawable.
        Bitmap rotated = CropImageActivity.rotateBitmap(((BitmapDrawable)this.loadListener.activity.cropView.image).getBitmap(), 90);
        this.loadListener.activity.cropView.setImage(new BitmapDrawable(this.loadListener.activity.getResources(), rotated), 240, 240, true);
    }
}
