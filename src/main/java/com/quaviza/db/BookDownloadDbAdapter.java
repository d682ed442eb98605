/*
 * Stores the current user's downloaded course books in one SQLite table: name, icon, download URL,
 * save and output paths, total bytes, status, progress, sort number and sync status.
 * saveDownloadItems updates or inserts the row for a course. getDownloadInfo and
 * getAllDownloadInfo map rows back into CourseBook objects, and getAllDownloadInfoAsync runs the
 * same read off the main thread. getLastIndex gives the highest sort number, and getUnSyncList
 * turns the rows whose sync status is not 1 into a JSON array. updateTable replaces all of the
 * user's rows in a single transaction.
 */
package com.quaviza.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.book.CourseBook;
import com.quaviza.utils.LogUtil;

import java.util.ArrayList;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 电子书信息SQL
 */
public class BookDownloadDbAdapter extends BaseDbAdapter {

    public static final String TABLE_DOWNLOAD_BOOK = "table_download_book";

    public static final String COL_BOOK_ID = "col_book_id";
    public static final String COL_COURSE_NAME = "col_course_name";
    public static final String COL_BOOK_ICON = "col_book_icon";

    public static final String COL_BOOK_SORT_NUM = "col_book_sort_num";
    public static final String COL_BOOK_SYNC_STATUS = "col_book_sync_status";

    /**
     * These download columns use the literal names given here, which are not prefixed with col_
     * like the others, so queries must go through the constants.
     */
    public static final String COL_DICT_SAVE_PATH = "savedFilePath";
    public static final String COL_DICT_OUT_PATH = "savedFileOutPath";
    public static final String COL_DICT_DOWNLOAD_URL = "downUrl";
    public static final String COL_DICT_TOTAL_BYTES = "totalBytes";
    public static final String COL_DICT_STATUS = "dictStatus";
    public static final String COL_DICT_PROGRESS = "downloadProgress";

    private static BookDownloadDbAdapter instance;

    protected BookDownloadDbAdapter(Context context) {
        super(context);
    }

    public static BookDownloadDbAdapter getInstance(Context context) {
        if (instance == null) {
            synchronized (BookDownloadDbAdapter.class) {
                if (instance == null) {
                    instance = new BookDownloadDbAdapter(context);
                }
            }
        }
        // userId is refreshed on every call before the shared instance is returned, because every
        // query below filters on it.
        instance.refreshUserId();
        return instance;
    }

    /**
     * 保存属性
     */
    public void saveDownloadItems(CourseBook book) {
        // Every column is written on each save. Status is taken from getStatus() here but is read
        // back directly into the status field.
        ContentValues insertValues = new ContentValues();
        insertValues.put(COL_BOOK_ID, book.course_id);
        insertValues.put("col_user_id", userId);
        insertValues.put(COL_COURSE_NAME, book.course_name);
        insertValues.put(COL_BOOK_ICON, book.ico);
        insertValues.put(COL_DICT_SAVE_PATH, book.savePath);
        insertValues.put(COL_DICT_OUT_PATH, book.outPath);
        insertValues.put(COL_DICT_TOTAL_BYTES, book.totalByte);
        insertValues.put(COL_DICT_STATUS, book.getStatus());
        // Progress is widened to long before it is stored, and getInt reads it back.
        insertValues.put(COL_DICT_PROGRESS, (long) book.progress);
        insertValues.put(COL_DICT_DOWNLOAD_URL, book.download_url);
        insertValues.put(COL_BOOK_SORT_NUM, book.sortNum);
        insertValues.put(COL_BOOK_SYNC_STATUS, book.syncStatus);

        Cursor cursor = null;
        try {
            // The lookup and update match on course id and the current user. An existing row for
            // this course and user is overwritten in place; other users' rows are left as they are.
            cursor = db.query(TABLE_DOWNLOAD_BOOK, new String[]{COL_BOOK_ID}, COL_BOOK_ID + "='" + book.course_id + "' and col_user_id=?", new String[]{String.valueOf(userId)}, null, null, null);

            // getCount > 0 means a row for this course and user already exists, so it is
            // overwritten; otherwise a new row is inserted.
            if (cursor != null && cursor.getCount() > 0)
                updateData(TABLE_DOWNLOAD_BOOK, insertValues, COL_BOOK_ID + "='" + book.course_id + "' and col_user_id=?", new String[]{String.valueOf(userId)});
            else
                insertData(TABLE_DOWNLOAD_BOOK, insertValues);
        } catch (Exception e) {
            // Errors are only printed, so a failed save leaves the table unchanged without telling
            // the caller.
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
    }

    public CourseBook getDownloadInfo(int bookId) {
        Cursor cursor = null;
        CourseBook book = null;
        try {
            // bookId is formatted into the SQL as a number, and == is SQLite's equality operator.
            // Returns null when the user has no row for that course.
            String whereClauses = String.format(Locale.getDefault(), "%s==%d and %s=?", COL_BOOK_ID, bookId, "col_user_id");
            cursor = db.query(TABLE_DOWNLOAD_BOOK, null, whereClauses, new String[]{String.valueOf(userId)}, null, null, null);

            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                book = new CourseBook();
                book.course_id = cursor.getInt(cursor.getColumnIndex(COL_BOOK_ID));
                book.course_name = cursor.getString(cursor.getColumnIndex(COL_COURSE_NAME));
                book.ico = cursor.getString(cursor.getColumnIndex(COL_BOOK_ICON));
                book.download_url = cursor.getString(cursor.getColumnIndex(COL_DICT_DOWNLOAD_URL));
                book.sortNum = cursor.getInt(cursor.getColumnIndex(COL_BOOK_SORT_NUM));
                book.syncStatus = cursor.getInt(cursor.getColumnIndex(COL_BOOK_SYNC_STATUS));
                book.savePath = cursor.getString(cursor.getColumnIndex(COL_DICT_SAVE_PATH));
                book.outPath = cursor.getString(cursor.getColumnIndex(COL_DICT_OUT_PATH));
                // totalByte is the only value here read as long; the other numeric columns are
                // read as int.
                book.totalByte = cursor.getLong(cursor.getColumnIndex(COL_DICT_TOTAL_BYTES));
                book.status = cursor.getInt(cursor.getColumnIndex(COL_DICT_STATUS));
                book.progress = cursor.getInt(cursor.getColumnIndex(COL_DICT_PROGRESS));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return book;
    }

    /**
     * Each subscription runs getAllDownloadInfo on the computation scheduler and delivers the list
     * on the Android main thread with one onNext followed by onCompleted. Query errors are caught
     * inside getAllDownloadInfo, so an empty list is emitted instead of onError.
     */
    public Observable<ArrayList<CourseBook>> getAllDownloadInfoAsync() {
        return Observable.create(new Observable.OnSubscribe<ArrayList<CourseBook>>() {
            @Override
            public void call(Subscriber<? super ArrayList<CourseBook>> subscriber) {
                subscriber.onNext(getAllDownloadInfo());
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取所有课程信息
     */
    public ArrayList<CourseBook> getAllDownloadInfo() {
        Cursor cursor = null;
        // The list starts empty, so callers receive an empty list, not null, when the user has no
        // rows.
        ArrayList<CourseBook> mBooks = new ArrayList<>();
        try {
            String whereClauses = String.format(Locale.getDefault(), "%s=?", "col_user_id");
            cursor = db.query(TABLE_DOWNLOAD_BOOK, null, whereClauses, new String[]{String.valueOf(userId)}, null, null, null);

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    CourseBook book = new CourseBook();
                    book.course_id = cursor.getInt(cursor.getColumnIndex(COL_BOOK_ID));
                    book.course_name = cursor.getString(cursor.getColumnIndex(COL_COURSE_NAME));
                    book.ico = cursor.getString(cursor.getColumnIndex(COL_BOOK_ICON));
                    book.download_url = cursor.getString(cursor.getColumnIndex(COL_DICT_DOWNLOAD_URL));
                    book.sortNum = cursor.getInt(cursor.getColumnIndex(COL_BOOK_SORT_NUM));
                    book.syncStatus = cursor.getInt(cursor.getColumnIndex(COL_BOOK_SYNC_STATUS));
                    book.savePath = cursor.getString(cursor.getColumnIndex(COL_DICT_SAVE_PATH));
                    book.outPath = cursor.getString(cursor.getColumnIndex(COL_DICT_OUT_PATH));
                    book.totalByte = cursor.getLong(cursor.getColumnIndex(COL_DICT_TOTAL_BYTES));
                    book.status = cursor.getInt(cursor.getColumnIndex(COL_DICT_STATUS));
                    book.progress = cursor.getInt(cursor.getColumnIndex(COL_DICT_PROGRESS));

                    mBooks.add(book);
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return mBooks;

    }

    /**
     * Rows are sorted by sort number in descending order, and the first one holds the highest
     * value; with sort numbers 0, 3 and 7 this returns 7. Returns -1 when the user has no rows or
     * the query fails.
     */
    public int getLastIndex() {
        Cursor cursor = null;
        try {
            String whereClauses = "col_user_id" + "=?";
            cursor = db.query(TABLE_DOWNLOAD_BOOK, null, whereClauses, new String[]{String.valueOf(userId)}, null, null, BookDownloadDbAdapter.COL_BOOK_SORT_NUM + " desc");

            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(cursor.getColumnIndex(COL_BOOK_SORT_NUM));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return -1;
    }

    public void deleteById(int course_id) {
        // The filter matches on course id alone, so rows for that course are removed whatever
        // their col_user_id value.
        String whereClauses = COL_BOOK_ID + "='" + course_id + "'";
        deleteData(TABLE_DOWNLOAD_BOOK, whereClauses, null);
    }

    /**
     * Collects the user's rows whose sync status is anything other than 1. A row with id 12, sort
     * number 3 and status 2 becomes {"course_id":"12","sort_id":3,"action_flag":2}, with the id
     * read as a string. An empty array is returned when no rows match.
     */
    public JsonElement getUnSyncList() {
        Cursor cursor = null;

        JsonArray array = new JsonArray();
        try {

            String sql = String.format(Locale.getDefault(), "select %s,%s,%s from %s where %s=? and %s!=%d", COL_BOOK_ID,
                    COL_BOOK_SORT_NUM, COL_BOOK_SYNC_STATUS, TABLE_DOWNLOAD_BOOK, "col_user_id",
                    COL_BOOK_SYNC_STATUS, 1);
            cursor = db.rawQuery(sql, new String[]{String.valueOf(userId)});

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    JsonObject object = new JsonObject();
                    object.addProperty("course_id", cursor.getString(0));
                    object.addProperty("sort_id", cursor.getInt(1));
                    object.addProperty("action_flag", cursor.getInt(2));
                    array.add(object);
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }

        return array;
    }

    /**
     * 清除原有信息，保存最新信息（多线程调用，需要同步）
     */
    public synchronized void updateTable(ArrayList<ContentValues> list) {
        SQLiteDatabase sqLiteDatabase = db.getDB();
        sqLiteDatabase.beginTransaction();
        try {
            String sql = String.format("delete from %s where %s=?", TABLE_DOWNLOAD_BOOK, "col_user_id");
            sqLiteDatabase.execSQL(sql, new Object[]{String.valueOf(userId)});

            if (list != null && list.size() != 0)
                insertData(TABLE_DOWNLOAD_BOOK, list);

            sqLiteDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            // The failure is logged and then swallowed. The finally block still ends the
            // transaction, and because it was never marked successful, it rolls back.
            LogUtil.e("------------事务失败！");
        } finally {
            sqLiteDatabase.endTransaction();
        }
    }
}
