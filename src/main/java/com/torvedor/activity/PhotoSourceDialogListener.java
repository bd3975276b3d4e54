/*
 * Acts on the choice made in the photo-source dialog by item index. Index 0 starts the camera
 * capture intent from CameraHelper, index 1 opens SelectPhotoActivity to pick a stored photo, and
 * index 2 closes the dialog. Results come back to the activity under REQUEST_CAPTURE or
 * REQUEST_PICK. The indices must match the item order of the dialog that uses this listener.
 */
package com.torvedor.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.torvedor.image.CameraHelper;
import com.torvedor.fcwd.R;
import com.torvedor.localphoto.SelectPhotoActivity;

class PhotoSourceDialogListener implements DialogInterface.OnClickListener {
    final SecondhandPublishActivity activity;

    PhotoSourceDialogListener(SecondhandPublishActivity secondhandPublishActivity) {
        this.activity = secondhandPublishActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                // Without hasPermission the camera is not started and only the no_sdCard message
                // is shown.
                if (this.activity.hasPermission) {
                    this.activity.startActivityForResult(CameraHelper.createCaptureIntent(), this.activity.REQUEST_CAPTURE);
                    return;
                } else {
                    Toast.makeText(this.activity.context, this.activity.getResources().getString(R.string.no_sdCard), Toast.LENGTH_SHORT).show();
                    return;
                }
            case 1:
                this.activity.startActivityForResult(new Intent(this.activity.context, SelectPhotoActivity.class), this.activity.REQUEST_PICK);
                return;
            case 2:
                dialog.dismiss();
                return;
            // Any other index does nothing and leaves the dialog as it is.
            default:
                return;
        }
    }
}
