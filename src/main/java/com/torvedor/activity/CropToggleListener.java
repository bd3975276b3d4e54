package com.torvedor.activity;

import android.view.View;

/**
 * Each click alternates between matchHeightRatio and matchWidthRatio on the crop view, tracked by
 * modeSwitched.
 */
class CropToggleListener implements View.OnClickListener {
    final CropImageActivity activity;

    CropToggleListener(CropImageActivity cropActivity) {
        this.activity = cropActivity;
    }

    @Override
    public void onClick(View view) {
        if(this.activity.modeSwitched) {
            this.activity.cropView.matchWidthRatio();
        } else {
            this.activity.cropView.matchHeightRatio();
        }

        this.activity.modeSwitched = !this.activity.modeSwitched;
    }
}
