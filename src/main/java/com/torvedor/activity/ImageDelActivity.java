/*
 * Shows one photo full screen with close and delete buttons. deleteImage returns RESULT_OK so that
 * the caller can drop the entry at the returned position.
 */
package com.torvedor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import com.torvedor.fcwd.R;
import com.torvedor.localphoto.util.ImageLoaderHelper;

/**
 * Shows one listing photo, the intent's "path"; deleting it returns its "position".
 */
public class ImageDelActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_image_del);
		String path = getIntent().getStringExtra("path");
		ImageLoaderHelper.displayImageMemoryCached(path.contains("http") ? path : "file://" + path,
				(ImageView) findViewById(R.id.imageDel_iv_image), R.color.default_pic);
		findViewById(R.id.imageDel_tv_close).setOnClickListener(new ImageDelCloseListener(this));
		findViewById(R.id.imageDel_tv_delete).setOnClickListener(new ImageDelConfirmListener(this));
	}

	void deleteImage() {
		Intent result = new Intent();
		// When the caller gave no position, -1 comes back.
		result.putExtra("position", getIntent().getIntExtra("position", -1));
		setResult(RESULT_OK, result);
		finish();
	}
}
