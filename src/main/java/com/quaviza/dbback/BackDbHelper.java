/*
 * Manages a backup SQLite file "back.db" in the folder given by FilePathManager, opened through an
 * inner SQLiteOpenHelper and used through the MySQLiteDatabase wrapper. The constructor opens the
 * file, and the wrapper's synchronized methods reopen the handle through the current helper before
 * each data call. Creating the file builds the tables from CreateSQL, and a downgrade drops every
 * table and builds them again. Subclasses work through the shared db field and use insertData for
 * bulk inserts.
 */
package com.quaviza.dbback;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.quaviza.db.CreateSQL;
import com.quaviza.manager.FilePathManager;

import java.io.File;
import java.util.ArrayList;

public class BackDbHelper {

    protected Context context;

    /**
     * Set up by the constructor; subclasses send all their queries through this wrapper.
     */
    protected MySQLiteDatabase db;

    public static final String DATABASE_NAME = "back.db";

    // 数据库版本
    private static final int DATABASE_VERSION = 1;

    /**
     * Zero-length array used only as a lock. Because it is static, only one open() can run at a
     * time across all instances.
     */
    private static final byte[] mLocker = new byte[0];
    /**
     * Replaced on every open(); checkDBIsOpen uses whichever helper is current to reopen the
     * handle.
     */
    private DatabaseHelper dbHelper;

    /**
     * A new wrapper has no handle, so isOpen() is false and open() runs during construction.
     */
    public BackDbHelper(Context context) {
        this.context = context;
        if (db == null)
            db = new MySQLiteDatabase();
        if (db.isOpen() == false)
            open();
    }

    /**
     * Closes any open handle before setting a new writable one. If that throws, it waits 1500 ms
     * and tries once more. A second failure is only printed, which leaves the wrapper without an
     * open handle until checkDBIsOpen retries on the next call.
     */
    public void open() throws SQLException {
        dbHelper = new DatabaseHelper(context);
        synchronized (mLocker) {
            try {
                if (db != null && db.isOpen()) {
                    db.close();
                }
                if (db != null)
                    db.setDB(dbHelper.getWritableDatabase());
            } catch (Exception e) {
                try {
                    Thread.sleep(1500);
                    if (db != null && db.isOpen()) {
                        db.close();
                    }
                    if (db != null)
                        db.setDB(dbHelper.getWritableDatabase());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    /**
     * Wraps the single row in a list and delegates, so both overloads share the same insert loop.
     */
    protected boolean insertData(String tableName, ContentValues data, SQLiteDatabase mdb) {
        try {
            ArrayList<ContentValues> datas = new ArrayList<>();
            datas.add(data);
            return insertData(tableName, datas, mdb);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Rows are inserted one at a time with no transaction, and each ContentValues is cleared after
     * use, so the caller's objects are empty afterwards. SQLiteDatabase.insert returns -1 rather
     * than throwing when a row fails, so true only means the loop finished.
     */
    protected boolean insertData(String tableName, ArrayList<ContentValues> datas, SQLiteDatabase mdb) {
        try {
            for (ContentValues data : datas) {
                mdb.insert(tableName, null, data);
                data.clear();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    protected class DatabaseHelper extends SQLiteOpenHelper {

        Context thisContext;

        public DatabaseHelper(Context context) {
            // Passing a full path as the name makes SQLiteOpenHelper put the file in the
            // FilePathManager folder instead of the app's default database folder.
            super(context, FilePathManager.getInstance().getBackDbPath() + File.separator + DATABASE_NAME, null, DATABASE_VERSION);
            this.thisContext = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            initDB(db);
        }

        /**
         * 擦除数据库
         */
        private void reInitDb(SQLiteDatabase db) {
            // Drops everything and then recreates it; any exception is printed and swallowed.
            try {
                clearDB(db);
                initDB(db);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void initDB(SQLiteDatabase db) {
            db.execSQL(CreateSQL.getAppDownloadInfoSQL());
            db.execSQL(CreateSQL.getMp3CategoryInfoSql());
        }

        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Without this override, SQLiteOpenHelper throws when the file's version is above 1.
            // Here the file is wiped and rebuilt at the current schema instead.
            reInitDb(db);
        }

        private void clearDB(SQLiteDatabase db) {
            Cursor cursor = null;
            try {
                // Lists every table in the file. Each DROP has its own try, so a table that cannot
                // be dropped is printed and skipped while the rest are still removed.
                cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null);
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        try {
                            db.execSQL(String.format("DROP TABLE IF EXISTS %s", cursor.getString(0)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        /**
         * With DATABASE_VERSION at 1 this is never called. A higher version would open existing
         * files with their tables left unchanged.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        }

    }

    /**
     * Every method is synchronized on the wrapper instance, so calls through one wrapper run one
     * at a time. Data calls reopen the handle first if needed.
     */
    public class MySQLiteDatabase {

        private SQLiteDatabase myDb = null;
     
        /**
         * Reopens through dbHelper when there is no handle or it has been closed. A failure is
         * printed, and myDb stays as it was.
         */
        public synchronized void checkDBIsOpen() {
            try {
                if (myDb == null || !myDb.isOpen()) {
                    myDb = dbHelper.getWritableDatabase();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public synchronized void execSQL(String sql) throws SQLException {
            checkDBIsOpen();
            myDb.execSQL(sql);
        }

        public synchronized Cursor rawQuery(String sql, String[] selectionArgs) {
            checkDBIsOpen();
            return myDb.rawQuery(sql, selectionArgs);
        }

        public synchronized void execSQL(String sql, Object[] selectionArgs) throws SQLException {
            checkDBIsOpen();
            myDb.execSQL(sql, selectionArgs);
        }

        public synchronized boolean isOpen() {
            return myDb != null && myDb.isOpen();
        }

        /**
         * myDb may be null, so callers check isOpen() first, as open() does.
         */
        public synchronized void close() {
            myDb.close();
        }

        public synchronized void setDB(SQLiteDatabase mdb) {
            myDb = mdb;
        }

        /**
         * Returns the raw handle without the reopen check; saveAll passes it directly to
         * insertData.
         */
        public synchronized SQLiteDatabase getDB() {
            return myDb;
        }

        public synchronized Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy) {
            checkDBIsOpen();
            return myDb.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
        }

        public synchronized Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
            checkDBIsOpen();
            return myDb.query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
        }

        public synchronized Cursor query(boolean distinct, String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy,
                                         String limit) {
            checkDBIsOpen();
            return myDb.query(distinct, table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
        }

        public synchronized int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
            checkDBIsOpen();
            return myDb.update(table, values, whereClause, whereArgs);
        }

        public synchronized long insert(String table, String nullColumnHack, ContentValues values) {
            checkDBIsOpen();
            return myDb.insert(table, nullColumnHack, values);
        }

        public synchronized int delete(String table, String whereClause, String[] whereArgs) {
            checkDBIsOpen();
            return myDb.delete(table, whereClause, whereArgs);
        }

    }

}
