package com.torvedor.activity;

import android.view.View;

/**
 * Each click alternates between switchMode and restoreMode on the crop view, tracked by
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
            this.activity.cropView.restoreMode();
        } else {
            this.activity.cropView.switchMode();
        }

        this.activity.modeSwitched = !this.activity.modeSwitched;
    }
}
