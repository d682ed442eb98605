/*
 * Stores a directory type and an exam type for each category id in table_dir_type. saveDirType
 * writes the directory type with INSERT OR REPLACE, updateExamType changes the exam type of a row
 * that is already there, and the two getters each read one column back, falling back to a default
 * when nothing is found. Because updateExamType issues a plain UPDATE, it changes nothing for a
 * category id that saveDirType has not stored yet.
 */
package com.quaviza.db;

import android.database.Cursor;

import com.tencent.bugly.crashreport.CrashReport;

import java.util.Locale;

public class DirTypeDb extends BaseDbAdapter {
    public static final String TABLE_DIR_TYPE = "table_dir_type";
    public static final String COL_CAT_ID = "COL_CAT_ID";
    public static final String COL_DIR_TYPE = "COL_DIR_TYPE";
    public static final String COL_EXAM_TYPE = "COL_EXAM_TYPE";
    private static DirTypeDb instance;

    /**
     * Lazily creates the single instance and refreshes its user id on every call, although no
     * query in this class filters on that id.
     */
    public static DirTypeDb getInstance() {
        if (instance == null) {
            synchronized (DirTypeDb.class) {
                if (instance == null) {
                    instance = new DirTypeDb();
                }
            }
        }
        instance.refreshUserId();
        return instance;
    }

    private DirTypeDb() {
    }

    public void saveDirType(String catId, int dirType) {
        // catId is written into the SQL text unquoted, so it has to be a plain numeric literal;
        // the fixed Locale keeps the %d output in ASCII digits.
        String sql = String.format(Locale.CHINA, "insert or REPLACE into %s (%s,%s) values(%s,%d) ",
                TABLE_DIR_TYPE, COL_CAT_ID, COL_DIR_TYPE, catId, dirType);
        try {
            db.execSQL(sql);
        } catch (Exception e) {
            // Errors are sent to CrashReport and swallowed, so the caller gets no sign that the
            // write failed.
            CrashReport.postCatchedException(e);
        }
    }

    /**
     * No try/catch here, so an SQL error reaches the caller.
     */
    public void updateExamType(String catId, int examType) {
        String sql = String.format(Locale.CHINA, "update %s set %s=%d where %s=%s",
                TABLE_DIR_TYPE, COL_EXAM_TYPE, examType, COL_CAT_ID, catId);
        db.execSQL(sql);
    }

    public int getDirTypeByCatId(String catId) {
        // -1 is the "not found" result, and it is also returned when the query throws.
        int dirType = -1;
        Cursor cursor = null;
        try {
            String where = String.format("%s=?", COL_CAT_ID);
            // Unlike the insert and update, catId is bound as a query argument here;
            // String.valueOf passes a String through unchanged.
            cursor = db.query(TABLE_DIR_TYPE, new String[]{COL_DIR_TYPE}, where,
                    new String[]{String.valueOf(catId)}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                dirType = cursor.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return dirType;
    }

    public int getExamTypeByCatId(String catId) {
        // Defaults to 0 for a missing row or an error, so callers cannot tell a missing row from a
        // stored 0.
        int examType = 0;
        Cursor cursor = null;
        try {
            String where = String.format("%s=?", COL_CAT_ID);
            cursor = db.query(TABLE_DIR_TYPE, new String[]{COL_EXAM_TYPE}, where,
                    new String[]{String.valueOf(catId)}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                examType = cursor.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return examType;
    }
}
