/*
 * Manages estate.db through SQLiteOpenHelper at schema version 1, creating the districts table
 * that DistrictDao writes to on first open.
 */
package com.torvedor.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class EstateDbHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = "estate.db";

    public EstateDbHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each row gets its own autoincrement _id, and ar_id is a plain column, so nothing stops
        // duplicate districts from being stored.
        db.execSQL("CREATE TABLE districts (_id integer primary key autoincrement, ar_id integer, ar_parent_id integer, ar_first_py char(1), ar_name varchar(100), ar_type smallint, ar_longitude varchar(16), ar_latitude varchar(16), ar_zoomlv varchar(8), ar_status varchar(8))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
