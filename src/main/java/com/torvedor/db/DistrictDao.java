/*
 * Writes district records into the districts table through EstateDbHelper, binding each
 * TextRecord's nine fields to the ar_* columns.
 */
package com.torvedor.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.torvedor.domain.TextRecord;

import java.util.List;

public class DistrictDao {
    private EstateDbHelper helper;

    public DistrictDao(Context context) {
        this.helper = new EstateDbHelper(context);
    }

    /**
     * Opens the database, writes every record and closes it again on each call.
     */
    public void insertDistricts(List<TextRecord> districts) {
        SQLiteDatabase db = this.helper.getWritableDatabase();
        try {
            // One transaction covers the whole list, so it is stored entirely or not at all.
            db.beginTransaction();
            for (TextRecord p : districts) {
                db.execSQL("insert into districts (ar_id, ar_parent_id, ar_first_py, ar_name, ar_type, ar_longitude, ar_latitude, ar_zoomlv, ar_status) values(?,?,?,?,?,?,?,?,?)", new Object[]{p.getId(), p.getParentId(), p.getFirstPinyin(), p.getName(), p.getType(), p.getLongitude(), p.getLatitude(), p.getZoomLevel(), p.getStatus()});
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            db.close();
        }
    }
}
