/*
 * Keeps the "all facilities" checkbox colour in step with its checked state and passes that state
 * to the activity through setAllFacilities whenever the user clicks that box.
 */
package com.torvedor.activity;

import android.graphics.Color;
import android.view.View;

class CheckTextClickListener implements View.OnClickListener {
    final SecondhandPublishActivity activity;

    CheckTextClickListener(SecondhandPublishActivity secondhandPublishActivity) {
        this.activity = secondhandPublishActivity;
    }

    @Override
    public void onClick(View v) {
        // The "all facilities" box turns white when checked and black when cleared.
        if (this.activity.facilityBox.isChecked()) {
            this.activity.facilityBox.setTextColor(Color.WHITE);
            this.activity.setAllFacilities(true);
            return;
        }
        this.activity.facilityBox.setTextColor(Color.BLACK);
        this.activity.setAllFacilities(false);
    }
}
