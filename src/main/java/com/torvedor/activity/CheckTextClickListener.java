package com.torvedor.activity;

import android.view.View;

class CheckTextClickListener implements View.OnClickListener {
    final SecondhandPublishActivity activity;

    CheckTextClickListener(SecondhandPublishActivity secondhandPublishActivity) {
        this.activity = secondhandPublishActivity;
    }

    @Override
    public void onClick(View v) {
        // -1 is opaque white and -16777216 is opaque black, so the "all facilities" box turns
        // white when checked and black when cleared.
        if (this.activity.facilityBox.isChecked()) {
            this.activity.facilityBox.setTextColor(-1);
            // Checks or clears every facility box at once.
            this.activity.setAllFacilities(true);
            return;
        }
        this.activity.facilityBox.setTextColor(-16777216);
        this.activity.setAllFacilities(false);
    }
}
