package com.torvedor.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

/**
 * Decoding helpers for listing photos, cropped heads and loader thumbnails.
 */
public class BitmapUtils {
	/**
	 * Longest side, in pixels, that an uploaded photo is decoded to.
	 */
	private static final int MAX_SIDE = 1280;

	/**
	 * Decodes the file at about MAX_SIDE on its longest side, halving the sample size as needed,
	 * then turns it upright.
	 */
	public static Bitmap loadScaledBitmap(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// Reads the bounds only: no pixels are allocated, and just outWidth and outHeight are
		// filled.
		BitmapFactory.decodeFile(path, options);
		int sampleSize = 1;
		// For example, 4000x3000 gives a sample size of 2 and a 2000x1500 bitmap. A source of at
		// least MAX_SIDE ends at or above MAX_SIDE but under twice it, and a smaller one keeps
		// sample size 1.
		while (Math.max(options.outWidth, options.outHeight) / (sampleSize * 2) >= MAX_SIDE) {
			sampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		// The decode may fail and give null, and processBitmap then hands back null.
		return processBitmap(BitmapFactory.decodeFile(path, options), path);
	}

	public static Bitmap decodeBytes(byte[] bytes) {
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
	}

	/**
	 * Turns the bitmap upright by the EXIF orientation of the photo at path; returns it unchanged
	 * when the file has no such tag or cannot be read.
	 */
	public static Bitmap processBitmap(Bitmap bitmap, String path) {
		if (bitmap == null || path == null) {
			return bitmap;
		}
		int degrees;
		try {
			switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL)) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degrees = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degrees = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degrees = 270;
				break;
			// Flipped and transposed orientations are left as they are.
			default:
				return bitmap;
			}
		} catch (IOException e) {
			return bitmap;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}
}
