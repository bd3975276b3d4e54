/*
 * Finishes SelectPhotoActivity with result code 20 only when the static selectedPhotos list is
 * non-empty; otherwise it shows a short toast and the activity stays open.
 */
package com.torvedor.localphoto;

import android.view.View;
import android.widget.Toast;

class ConfirmClickListener implements View.OnClickListener {

    final SelectPhotoActivity activity;

    ConfirmClickListener(SelectPhotoActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (SelectPhotoActivity.selectedPhotos.size() > 0) {
            activity.setResult(20);
            activity.finish();
        } else {
            Toast.makeText(activity, "\u81F3\u5C11\u9009\u62E9\u4E00\u5F20\u56FE\u7247", Toast.LENGTH_SHORT).show();
        }
    }
}
