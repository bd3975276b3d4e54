/*
 * Crops a picture. onCreate reads isUseSD, hangs the save, close and fit listeners on their
 * buttons, and asks the image loader for the picture at PATH; the loaded result reaches
 * CropLoadListener. rotateBitmap is a helper that turns a bitmap by whole degrees.
 */
package com.torvedor.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.Window;

import com.torvedor.fcwd.R;
import com.torvedor.localphoto.util.ImageLoaderHelper;
import com.torvedor.view.CropImageView;

/**
 * Crops the picture at the intent's "PATH". With "isUseSD" the crop is saved as a file, else it
 * comes back as JPEG bytes in "bitmap_param".
 */
public class CropImageActivity extends Activity {
	CropImageView cropView;
	boolean useSdCard;
	boolean modeSwitched;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_crop_image);
		useSdCard = getIntent().getBooleanExtra("isUseSD", false);
		cropView = (CropImageView) findViewById(R.id.cropImg_cropView);
		findViewById(R.id.cropImg_tv_save).setOnClickListener(new CropSaveListener(this));
		findViewById(R.id.cropImg_tv_close).setOnClickListener(new CropCloseListener(this));
		findViewById(R.id.cropImg_tv_fit).setOnClickListener(new CropToggleListener(this));
		ImageLoaderHelper.getImageLoader().loadImage(getIntent().getStringExtra("PATH"),
				new CropLoadListener(this));
	}

	/**
	 * Returns a new bitmap rotated by the matrix, smoothed because filter is true. At 90 or 270
	 * degrees the sides swap, so 800x600 turned 90 becomes 600x800.
	 */
	static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}
}
