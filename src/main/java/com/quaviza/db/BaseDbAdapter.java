package com.quaviza.db;

import android.content.ContentValues;
import android.content.Context;

import com.quaviza.BaseApplication;

import java.util.ArrayList;

/**
 * Base of the table adapters on base.db: the shared connection from DBHelper, the current user's id (rows
 * are kept per col_user_id; refreshUserId re-reads it) and insert / update / delete helpers that report
 * failure as false instead of throwing.
 */
public abstract class BaseDbAdapter extends DBHelper {

    /** The signed-in user's id, "" when signed out. */
    protected String userId = "";

    protected BaseDbAdapter() {
        super();
        refreshUserId();
    }

    /** The context is not used; the connection is opened on the application context. */
    protected BaseDbAdapter(Context context) {
        this();
    }

    public void refreshUserId() {
        String id = BaseApplication.getInstance().userID;
        userId = id == null ? "" : id;
    }

    protected boolean insertData(String tableName, ContentValues values) {
        ArrayList<ContentValues> list = new ArrayList<>();
        list.add(values);
        return insertData(tableName, list);
    }

    /** Inserts every row (the ContentValues are emptied afterwards, see DBHelper). */
    protected boolean insertData(String tableName, ArrayList<ContentValues> values) {
        synchronized (db) {
            db.checkDBIsOpen();
            return insertData(tableName, values, db.getDB());
        }
    }

    protected boolean updateData(String tableName, ContentValues values, String whereClause, String[] whereArgs) {
        try {
            db.update(tableName, values, whereClause, whereArgs);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    protected boolean deleteData(String tableName, String whereClause, String[] whereArgs) {
        try {
            db.delete(tableName, whereClause, whereArgs);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
