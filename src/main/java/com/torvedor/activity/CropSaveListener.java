/*
 * Handles the crop screen's save click. The activity's useSdCard flag decides how the cropped
 * bitmap reaches the caller, and then RESULT_OK is set and the screen finishes. MineActivity reads
 * the byte form when the result returns under REQUEST_CODE_CROP_RESULT.
 */
package com.torvedor.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.torvedor.image.BitmapTransforms;
import com.torvedor.image.ImageFileSaver;

/**
 * Returns the crop either as a saved file (flag "isUseSD") or as size-limited JPEG bytes in
 * "bitmap_param".
 */
class CropSaveListener implements View.OnClickListener {
    final CropImageActivity  activity;

    CropSaveListener(CropImageActivity cropActivity) {
        this.activity = cropActivity;
    }

    @Override
    public void onClick(View view) {
        Intent result = new Intent();
        if(this.activity.useSdCard) {
            // In this mode only the boolean flag travels in the result intent, and no image data
            // goes with it.
            ImageFileSaver.saveBitmap(this.activity.cropView.cropBitmap());
            result.putExtra("isUseSD", true);
            this.activity.setResult(Activity.RESULT_OK, result);
            this.activity.finish();
        } else {
            Bitmap bitmap = this.activity.cropView.cropBitmap();
            byte[] bitmapBytes = BitmapTransforms.toJpegBytesLimited(bitmap);
            Log.i("CropImageActivity", bitmapBytes.length + " bitmapByte");
            result.putExtra("bitmap_param", bitmapBytes);
            this.activity.setResult(Activity.RESULT_OK, result);
            // The bitmap is recycled only after it has been encoded into the byte array in the
            // intent, so the caller depends on the bytes alone.
            bitmap.recycle();
            this.activity.finish();
        }
    }
}
