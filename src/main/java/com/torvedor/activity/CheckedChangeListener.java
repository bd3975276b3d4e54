/*
 * Links each facility checkbox to the "all facilities" box: checking one paints it white and
 * checks the master box once the activity reports that every facility is ticked. Unchecking any
 * one paints it black and clears the master box.
 */
package com.torvedor.activity;

import android.graphics.Color;
import android.widget.CompoundButton;

class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final SecondhandPublishActivity activity;

    CheckedChangeListener(SecondhandPublishActivity secondhandPublishActivity) {
        this.activity = secondhandPublishActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            buttonView.setTextColor(Color.WHITE);
            // setChecked here does not fire the master box's OnClickListener, so setAllFacilities
            // is not called back and the other boxes are left alone.
            if (this.activity.allFacilitiesChecked()) {
                this.activity.facilityBox.setTextColor(Color.WHITE);
                this.activity.facilityBox.setChecked(true);
                return;
            }
            return;
        }
        // A single cleared facility is enough to clear the master box, whatever the others hold.
        buttonView.setTextColor(Color.BLACK);
        this.activity.facilityBox.setTextColor(Color.BLACK);
        this.activity.facilityBox.setChecked(false);
    }
}
