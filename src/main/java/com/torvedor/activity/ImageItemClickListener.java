/*
 * Handles taps in the photo grid, where the cells are the entries of photoList followed by one
 * extra cell. That last cell opens the photo-source dialog, and any other cell opens
 * ImageDelActivity for that photo.
 */
package com.torvedor.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ImageItemClickListener implements AdapterView.OnItemClickListener {
    final SecondhandPublishActivity activity;

    ImageItemClickListener(SecondhandPublishActivity secondhandPublishActivity) {
        this.activity = secondhandPublishActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cell after the last photo is the "add photo" entry
        if (position == this.activity.photoList.size()) {
            this.activity.showPhotoSourceDialog();
            return;
        }
        Intent intent = new Intent(this.activity.context, ImageDelActivity.class);
        intent.putExtra("path", this.activity.photoList.get(position).getPath());
        // The position travels with the path so the REQUEST_PREVIEW result can tell the activity
        // which photo it concerns.
        intent.putExtra("position", position);
        this.activity.startActivityForResult(intent, this.activity.REQUEST_PREVIEW);
    }
}
