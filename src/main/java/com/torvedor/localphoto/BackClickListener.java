/*
 * Acts on SelectPhotoActivity.currentPage: page 0 closes the activity, page 1 returns to the album
 * list, and any other value does nothing.
 */
package com.torvedor.localphoto;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final SelectPhotoActivity activity;

    BackClickListener(SelectPhotoActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (activity.currentPage == 0) {
            activity.finish();
        } else if (activity.currentPage == 1) {
            activity.currentPage--;
            // Emptied so picks made on the photo page are not carried back; ConfirmClickListener
            // reads this same static list.
            SelectPhotoActivity.selectedPhotos.clear();
            activity.titleView.setText("\u8BF7\u9009\u62E9\u76F8\u518C");
            activity.fragmentManager.beginTransaction().show(activity.albumFragment).commit();
            // Flags 0 pops entries above the one with id 0, leaving it in place.
            activity.fragmentManager.popBackStack(0, 0);
        }
    }
}
