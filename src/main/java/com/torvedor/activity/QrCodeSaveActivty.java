/*
 * Shows the user's QR code image and saves it as a JPEG on external storage on request. The bitmap
 * loaded from the "path" extra in initViews is kept in qrBitmap, and the save step compresses it
 * into a new time-named file under CameraHelper.rootPath. Tapping the image finishes the screen.
 */
package com.torvedor.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.torvedor.estate.MyApplication;
import com.torvedor.fcwd.R;
import com.torvedor.image.CameraHelper;
import com.torvedor.localphoto.util.ImageLoaderHelper;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class QrCodeSaveActivty extends Activity implements View.OnClickListener {

	private Context context;
	Bitmap qrBitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qrcode_save);
		initViews();
	}

	private void initViews() {
		context = this;
		// MineActivity passes its userCode under this key, and that value is null until the
		// profile has loaded there.
		String path = getIntent().getStringExtra("path");
		Log.i("tag", path + " ");
		ImageView codeImageView = (ImageView) findViewById(R.id.qrcode_iv_codeImage);
		// The same bitmap is both displayed and later saved, so saving writes exactly what is
		// shown.
		qrBitmap = ImageLoaderHelper.loadBitmapSync(path, R.color.default_pic);
		codeImageView.setImageBitmap(qrBitmap);
		codeImageView.setOnClickListener(this);
		findViewById(R.id.qrcode_btn_save).setOnClickListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_iv_left:
			finish();
			break;
		case R.id.qrcode_iv_codeImage:
			finish();
			break;
		case R.id.qrcode_btn_save:
			saveQrCodeToSd();
			break;
		default:
			break;
		}
	}

	private void saveQrCodeToSd() {
		// Nothing is written unless MyApplication reports storage as available.
		if (!((MyApplication) getApplication()).isStorageAvailable()) {
			Toast.makeText(context,
					getResources().getString(R.string.no_sdCard),
					Toast.LENGTH_SHORT).show();
		} else {
			String appRoot = CameraHelper.rootPath;
			File appDir = new File(appRoot);
			if (!appDir.exists()) {
				// The mkdirs result is not checked. If the folder cannot be made, opening the
				// stream throws and the catch shows save_failed.
				appDir.mkdirs();
			}
			// A name taken from the current milliseconds gives each save a new file instead of
			// overwriting the last one.
			String fileName = System.currentTimeMillis() + ".jpg";
			File file = new File(appRoot, fileName);
			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(file);
				// compress returns false when encoding fails, which selects the failure text
				// without any exception.
				boolean saved = qrBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				fos.flush();
				Toast.makeText(context,
						getResources().getString(saved ? R.string.save_success : R.string.save_failed),
						Toast.LENGTH_SHORT).show();
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(context, getResources().getString(R.string.save_failed),
						Toast.LENGTH_SHORT).show();
			} finally {
				// Closing in finally releases the stream after both success and failure.
				try {
					if (fos != null) {
						fos.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
