package com.torvedor.image;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapTransforms {
	/**
	 * Size, in KB, that the JPEG is brought under so that it fits in an intent extra.
	 */
	private static final int LIMIT_KB = 100;

	/**
	 * JPEG bytes of the bitmap, the quality lowered by 10 from 100 until they are under LIMIT_KB
	 * or the quality reaches 10.
	 */
	public static byte[] toJpegBytesLimited(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int quality = 100;
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
		// Sizes are counted in whole KB, so 102399 bytes counts as 99 and passes. For example, 250
		// KB at quality 100 and 180 KB at 90 go on; the loop stops at the first quality under 100
		// KB, or at 10 whatever the size.
		while (baos.size() / 1024 >= LIMIT_KB && quality > 10) {
			baos.reset();
			quality -= 10;
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
		}
		return baos.toByteArray();
	}
}
