package com.torvedor.image;

import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/**
 * Camera and album intents; the camera writes its shot into a file under rootPath that
 * getImagePath and getCapturePath then name.
 */
public class CameraHelper {
	public static String rootPath = Environment.getExternalStorageDirectory().getPath()
			+ File.separator + "fcwd" + File.separator;

	/**
	 * Holds only the path from the latest createCaptureIntent. Being static, it is null again
	 * after the process restarts.
	 */
	private static String capturePath;

	public static boolean isSdCardAvailable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * Opens and releases the camera: false when it cannot be had.
	 */
	public static boolean hasCameraPermission() {
		try {
			// The camera is released at once; holding it would block later opens.
			Camera camera = Camera.open();
			camera.release();
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	public static Intent createCaptureIntent() {
		// The camera app cannot write its shot into a folder that does not exist.
		new File(rootPath).mkdirs();
		capturePath = rootPath + System.currentTimeMillis() + ".jpg";
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(capturePath)));
		return intent;
	}

	public static Intent createAlbumIntent() {
		return new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
	}

	/**
	 * Returns the same path as getCapturePath; null before any capture intent has been made.
	 */
	public static String getImagePath() {
		return capturePath;
	}

	public static String getCapturePath() {
		return capturePath;
	}
}
