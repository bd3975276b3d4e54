/*
 * Finishes CropImageActivity on click without setting a result, so the caller receives
 * RESULT_CANCELED and no crop.
 */
package com.torvedor.activity;

import android.view.View;

class CropCloseListener implements View.OnClickListener {
    final CropImageActivity activity;

    CropCloseListener(CropImageActivity cropActivity) {
        this.activity = cropActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
