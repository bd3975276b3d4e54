/*
 * Answers MediaStore image queries from the static IMAGES rows and records each cursor it returns
 * in CURSORS. A test can therefore seed the gallery and later check that every cursor was closed.
 * Thumbnail queries always get an empty cursor, and call answers every method with the same
 * content Uri. Inserts, deletes and updates change nothing.
 */
package com.torvedor;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/** The device's MediaStore for tests: the images in IMAGES, no thumbnails, and the file scan. */
public class MediaProvider extends ContentProvider {
    /** _id, _data, bucket_display_name; newest first. */
    public static final List<Object[]> IMAGES = new ArrayList<>();
    /** Every cursor handed out, to tell whether the app closed them. */
    public static final List<Cursor> CURSORS = new ArrayList<>();

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // Any path containing "thumbnails" gets the three thumbnail columns and no rows, so no
        // image has a thumbnail.
        if (uri.getPath().contains("thumbnails")) {
            MatrixCursor thumbnails = new MatrixCursor(new String[] {MediaStore.Images.Thumbnails._ID,
                    MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA});
            CURSORS.add(thumbnails);
            return thumbnails;
        }
        MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME});
        CURSORS.add(cursor);
        // A Uri ending in a number asks for one image: .../media/5 gives only the row whose _id is
        // 5. Otherwise id is -1 and every row is returned in list order. Selection, arguments and
        // sort order are ignored.
        long id = uri.getLastPathSegment().matches("\\d+") ? ContentUris.parseId(uri) : -1;
        for (Object[] row : IMAGES) {
            // row[0] is read as a Number, so ids may be stored as Integer or Long.
            if (id == -1 || ((Number) row[0]).longValue() == id) {
                cursor.addRow(row);
            }
        }
        return cursor;
    }

    /** MediaStore.scanFile, which a file:// capture Uri goes through: the file's content Uri. */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle out = new Bundle();
        // Whatever the method or file, the answer is the content Uri for image id 1.
        out.putParcelable(Intent.EXTRA_STREAM, ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1));
        return out;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
