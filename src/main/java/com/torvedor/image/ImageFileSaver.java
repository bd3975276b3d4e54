package com.torvedor.image;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageFileSaver {
	/**
	 * Writes the bitmap as a JPEG named after the current time under CameraHelper.rootPath and
	 * returns its path, or null when it could not be written.
	 */
	public static String saveBitmap(Bitmap bitmap) {
		File dir = new File(CameraHelper.rootPath);
		dir.mkdirs();
		File file = new File(dir, System.currentTimeMillis() + ".jpg");
		try {
			FileOutputStream fos = new FileOutputStream(file);
			// Saves at full quality with no size limit, unlike BitmapTransforms.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.close();
			return file.getPath();
		} catch (IOException e) {
			e.printStackTrace();
			// Callers must handle null.
			return null;
		}
	}
}
