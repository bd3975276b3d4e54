/*
 * Reads districts from an estate.db file kept under a "databases" folder in the app's files
 * directory, which ensureDatabase fills from the copy bundled in the assets. Each query opens the
 * file, maps every row to a TextRecord column by column, then closes the cursor and the database.
 * getInstance hands out one shared object, but the public constructor also works. ensureDatabase
 * must run before the first query, or the query opens an empty new file with no districts table.
 */
package com.torvedor.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torvedor.domain.TextRecord;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class EstateDatabase {
    /**
     * volatile makes a fully built instance visible to other threads under the double-checked
     * locking in getInstance.
     */
    private static volatile EstateDatabase instance = null;
    /**
     * Static and reset by every constructor call, so the most recently built object decides the
     * path that all of them use.
     */
    private static String dbDir;
    public String dbName = "estate.db";
    private Context context;

    public EstateDatabase(Context context) {
        this.context = context;
        dbDir = context.getFilesDir().getPath() + File.separator + "databases" + File.separator;
    }

    /**
     * The first caller's context is the one that is kept, and later contexts are ignored.
     */
    public static EstateDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (EstateDatabase.class) {
                if (instance == null) {
                    instance = new EstateDatabase(context);
                }
            }
        }
        return instance;
    }

    // Creates the database file from the copy bundled in the assets if it does not exist yet
    public void ensureDatabase() {
        // An existing file is left as it is, so changing the bundled asset has no effect on a
        // device that already has the file.
        File dbFile = new File(dbDir + this.dbName);
        if (!dbFile.exists()) {
            try {
                File dbDirFile = new File(dbDir);
                if (!dbDirFile.exists()) {
                    dbDirFile.mkdirs();
                }
                // This creates the file empty, and copyFromAssets then writes the asset's bytes
                // over it.
                SQLiteDatabase.openOrCreateDatabase(dbFile, null).close();
                copyFromAssets();
            } catch (IOException e) {
                // A failed copy becomes an Error, which ordinary catch (Exception) blocks do not
                // catch.
                throw new Error("Database creation failed");
            }
        }
    }

    /**
     * Overwrites the database file with the asset of the same name, copying at most 1024 bytes per
     * pass.
     */
    public void copyFromAssets() throws IOException {
        InputStream is = this.context.getAssets().open(this.dbName);
        OutputStream os = new FileOutputStream(dbDir + this.dbName);
        byte[] buffer = new byte[1024];
        while (true) {
            int length = is.read(buffer);
            // read returns -1 at end of stream. Any result that is not positive ends the loop,
            // flushes and closes both streams.
            if (length > 0) {
                os.write(buffer, 0, length);
            } else {
                os.flush();
                os.close();
                is.close();
                return;
            }
        }
    }

    /**
     * String.valueOf passes the argument through unchanged, except that null becomes the text
     * "null".
     */
    public List<TextRecord> queryByParentId(String parentId) {
        List<TextRecord> districts = new ArrayList();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(dbDir + this.dbName, null);
        Cursor cursor = db.rawQuery("select * from districts where ar_parent_id = ?", new String[]{String.valueOf(parentId)});
        while (cursor.moveToNext()) {
            TextRecord p = new TextRecord();
            p.setId(cursor.getString(cursor.getColumnIndex("ar_id")));
            p.setParentId(cursor.getString(cursor.getColumnIndex("ar_parent_id")));
            p.setFirstPinyin(cursor.getString(cursor.getColumnIndex("ar_first_py")));
            p.setName(cursor.getString(cursor.getColumnIndex("ar_name")));
            p.setType(cursor.getString(cursor.getColumnIndex("ar_type")));
            p.setLongitude(cursor.getString(cursor.getColumnIndex("ar_longitude")));
            p.setLatitude(cursor.getString(cursor.getColumnIndex("ar_latitude")));
            p.setZoomLevel(cursor.getString(cursor.getColumnIndex("ar_zoomlv")));
            p.setStatus(cursor.getString(cursor.getColumnIndex("ar_status")));
            districts.add(p);
        }
        cursor.close();
        db.close();
        // No matching rows give null rather than an empty list, so callers must check for null.
        return districts.size() != 0 ? districts : null;
    }

    /**
     * Loads every row of the table in cursor order, with the same null-for-empty rule as
     * queryByParentId.
     */
    public List<TextRecord> queryAll() {
        List<TextRecord> districts = new ArrayList();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(dbDir + this.dbName, null);
        Cursor cursor = db.rawQuery("select * from districts", null);
        while (cursor.moveToNext()) {
            TextRecord p = new TextRecord();
            p.setId(cursor.getString(cursor.getColumnIndex("ar_id")));
            p.setParentId(cursor.getString(cursor.getColumnIndex("ar_parent_id")));
            p.setFirstPinyin(cursor.getString(cursor.getColumnIndex("ar_first_py")));
            p.setName(cursor.getString(cursor.getColumnIndex("ar_name")));
            p.setType(cursor.getString(cursor.getColumnIndex("ar_type")));
            p.setLongitude(cursor.getString(cursor.getColumnIndex("ar_longitude")));
            p.setLatitude(cursor.getString(cursor.getColumnIndex("ar_latitude")));
            p.setZoomLevel(cursor.getString(cursor.getColumnIndex("ar_zoomlv")));
            p.setStatus(cursor.getString(cursor.getColumnIndex("ar_status")));
            districts.add(p);
        }
        cursor.close();
        db.close();
        return districts.size() != 0 ? districts : null;
    }

    public TextRecord queryById(String id) {
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(dbDir + this.dbName, null);
        // Matches against ar_id and not the autoincrement _id.
        Cursor cursor = db.rawQuery("select * from districts where ar_id = ?", new String[]{String.valueOf(id)});
        // The record is created before the loop, so an id with no row still returns a TextRecord
        // whose fields were never set, and never null.
        TextRecord p = new TextRecord();
        // If several rows share the id, each row overwrites the fields and the last one wins.
        while (cursor.moveToNext()) {
            p.setId(cursor.getString(cursor.getColumnIndex("ar_id")));
            p.setParentId(cursor.getString(cursor.getColumnIndex("ar_parent_id")));
            p.setFirstPinyin(cursor.getString(cursor.getColumnIndex("ar_first_py")));
            p.setName(cursor.getString(cursor.getColumnIndex("ar_name")));
            p.setType(cursor.getString(cursor.getColumnIndex("ar_type")));
            p.setLongitude(cursor.getString(cursor.getColumnIndex("ar_longitude")));
            p.setLatitude(cursor.getString(cursor.getColumnIndex("ar_latitude")));
            p.setZoomLevel(cursor.getString(cursor.getColumnIndex("ar_zoomlv")));
            p.setStatus(cursor.getString(cursor.getColumnIndex("ar_status")));
        }
        cursor.close();
        db.close();
        return p;
    }
}
