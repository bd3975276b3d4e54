package com.torvedor.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * File paths behind the document URIs that the album picker hands back from Android 4.4 on.
 */
public class UriPathResolver {

	/**
	 * Resolves a primary external storage document or an image of the media provider; null for
	 * any other document.
	 */
	@SuppressLint("NewApi")
	public static String getPath(Context context, Uri uri) {
		// Document ids look like "type:rest", e.g. "primary:DCIM/a.jpg". split[0] is the volume or
		// media type and split[1] the path or row id. A URI that is not a document throws
		// IllegalArgumentException.
		String[] split = DocumentsContract.getDocumentId(uri).split(":");
		if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
			return "primary".equalsIgnoreCase(split[0])
					? Environment.getExternalStorageDirectory() + "/" + split[1] : null;
		}
		if ("com.android.providers.media.documents".equals(uri.getAuthority()) && "image".equals(split[0])) {
			Cursor cursor = context.getContentResolver().query(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					new String[] { MediaStore.Images.Media.DATA }, MediaStore.Images.Media._ID + "=?",
					new String[] { split[1] }, null);
			try {
				return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}
		return null;
	}
}
