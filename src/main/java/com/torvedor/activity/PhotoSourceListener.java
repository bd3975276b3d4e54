/*
 * Turns the choice in the head-photo dialog into an activity start. Index 0 opens the camera if
 * storage is available, index 1 opens the album, and index 2 dismisses. Results return to
 * MineActivity.onActivityResult under REQUEST_CODE_CROP or REQUEST_CODE_ALBUM.
 */
package com.torvedor.activity;

import android.content.DialogInterface;
import android.widget.Toast;

import com.torvedor.fcwd.R;
import com.torvedor.image.CameraHelper;

class PhotoSourceListener implements DialogInterface.OnClickListener {
	final MineActivity activity;

	PhotoSourceListener(MineActivity mineActivity) {
		this.activity = mineActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case 0:
			// Without storage the camera is not started and a no-SD toast shows instead; the album
			// option makes no such check.
			if (this.activity.sdCardAvailable) {
				this.activity
						.startActivityForResult(CameraHelper.createCaptureIntent(),
								MineActivity.REQUEST_CODE_CROP);
			} else {
				Toast.makeText(this.activity.context,
						this.activity.getResources().getString(R.string.no_sdCard),
						Toast.LENGTH_SHORT).show();
			}
			break;
		case 1:
			this.activity
					.startActivityForResult(CameraHelper.createAlbumIntent(),
							MineActivity.REQUEST_CODE_ALBUM);
			break;
		case 2:
			dialog.dismiss();
		}

	}
}
