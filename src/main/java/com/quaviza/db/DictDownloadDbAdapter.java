/*
 * Keeps one download record per dictionary id in table_dict_download, using the db handle and the
 * insert, update and delete helpers inherited from BaseDbAdapter. getInstance hands out one lazily
 * built adapter and refreshes its user id on every access. saveDownloadItems upserts an entity by
 * first checking whether its id exists. getDownloadInfo maps the first matching row back into a
 * DictEntity, and deleteById removes rows by id.
 */
package com.quaviza.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.quaviza.entity.DictEntity;

public class DictDownloadDbAdapter extends BaseDbAdapter {

    private static DictDownloadDbAdapter instance;

    protected DictDownloadDbAdapter(Context context) {
        super(context);
    }

    /**
     * The context passed after the first call is ignored; refreshUserId runs on every call,
     * including when the instance already exists.
     */
    public static DictDownloadDbAdapter getInstance(Context context) {
        if (instance == null) {
            synchronized (DictDownloadDbAdapter.class) {
                if (instance == null)
                    instance = new DictDownloadDbAdapter(context);
            }
        }
        instance.refreshUserId();
        return instance;
    }

    /**
     * Builds the full column set once and uses it for either update or insert; exceptions are
     * printed, so the caller gets no signal of failure.
     */
    public void saveDownloadItems(DictEntity dictEntity) {

        ContentValues values = new ContentValues();
        values.put(DictDownloadDbAdapter.COL_DICT_ID, dictEntity.id);
        values.put(DictDownloadDbAdapter.COL_DICT_SAVE_PATH, dictEntity.savePath);
        values.put(DictDownloadDbAdapter.COL_DICT_OUT_PATH, dictEntity.outPath);
        values.put(DictDownloadDbAdapter.COL_DICT_TOTAL_BYTES, dictEntity.totalByte);
        values.put(DictDownloadDbAdapter.COL_DICT_STATUS, dictEntity.getStatus());
        values.put(DictDownloadDbAdapter.COL_DICT_VERSION,
                dictEntity.version);
        values.put(DictDownloadDbAdapter.COL_DICT_PROGRESS,
                dictEntity.progress);
        values.put(DictDownloadDbAdapter.COL_DICT_DOWNLOAD_URL, dictEntity.url);
        values.put(DictDownloadDbAdapter.COL_DICT_DOWNLOAD_TYPE, dictEntity.mDownloadType);

        Cursor mCursor = null;
        try {
            // Queried only to test whether the id exists; the id is written into the WHERE text as
            // a quoted literal, e.g. id 7 gives col_dict_id='7'.
            mCursor = db.query(TABLE_DOWNLOAD_DICT_INFO,
                    new String[]{COL_DICT_ID},
                    String.format("%s='%s'", COL_DICT_ID, dictEntity.id), null, null, null, null);

            // A match updates every row with that id with the same values; no match inserts a new
            // row.
            if (mCursor != null && mCursor.getCount() > 0) {
                updateData(TABLE_DOWNLOAD_DICT_INFO, values,
                        String.format("%s='%s'", COL_DICT_ID, dictEntity.id), null);
            } else {
                insertData(TABLE_DOWNLOAD_DICT_INFO, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mCursor != null)
                mCursor.close();
        }
    }

    /**
     * Returns null when no row matches or when any exception is thrown.
     */
    public DictEntity getDownloadInfo(int dictId) {
        DictEntity entity = null;
        Cursor cursor = null;
        try {
            // SQLite accepts == as equality; here the id is unquoted, e.g. col_dict_id==7.
            String where = COL_DICT_ID + "==" + dictId;
            cursor = db.query(TABLE_DOWNLOAD_DICT_INFO, null,
                    where, null, null, null, null);
            // Only the first matching row is read, and every stored column is copied into the
            // entity.
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                entity = new DictEntity();
                entity.id = cursor.getInt(cursor.getColumnIndex(COL_DICT_ID));
                entity.savePath = cursor.getString(cursor.getColumnIndex(COL_DICT_SAVE_PATH));
                entity.outPath = cursor.getString(cursor.getColumnIndex(COL_DICT_OUT_PATH));
                entity.totalByte = cursor.getLong(cursor.getColumnIndex(COL_DICT_TOTAL_BYTES));
                entity.status = cursor.getInt(cursor.getColumnIndex(COL_DICT_STATUS));
                entity.version = cursor.getInt(cursor.getColumnIndex(COL_DICT_VERSION));
                entity.progress = cursor.getInt(cursor.getColumnIndex(COL_DICT_PROGRESS));
                entity.url = cursor.getString(cursor.getColumnIndex(COL_DICT_DOWNLOAD_URL));
                entity.mDownloadType = cursor.getInt(cursor.getColumnIndex(COL_DICT_DOWNLOAD_TYPE));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return entity;
    }

    /**
     * Uses the same quoted form as saveDownloadItems, so id 7 deletes the rows where
     * col_dict_id='7'.
     */
    public void deleteById(int dictId) {
        deleteData(TABLE_DOWNLOAD_DICT_INFO,
                String.format("%s='%s'", COL_DICT_ID, dictId), null);
    }

    /**
     * 字典表
     */
    public static final String TABLE_DOWNLOAD_DICT_INFO = "table_dict_download";

    /**
     * 字典ID
     */
    public static final String COL_DICT_ID = "col_dict_id";
    /**
     * 字典名称
     */
    public static final String COL_DICT_TITLE = "dictTitle";

    /**
     * 文件大小
     */
    public static final String COL_DICT_TOTAL_BYTES = "totalBytes";

    /**
     * 文件下载存放路径
     */
    public static final String COL_DICT_SAVE_PATH = "savedFilePath";

    /**
     * 文件解压路径
     */
    public static final String COL_DICT_OUT_PATH = "savedFileOutPath";

    /**
     * 字典下载状态
     */
    public static final String COL_DICT_STATUS = "dictStatus";

    /**
     * 字典版本
     */
    public static final String COL_DICT_VERSION = "dictVersion";

    /**
     * 字典icon
     */
    public static final String COL_DICT_ICON = "icon";

    /**
     * 字典下载进度
     */
    public static final String COL_DICT_PROGRESS = "downloadProgress";

    /**
     * 字典下载地址
     */
    public static final String COL_DICT_DOWNLOAD_URL = "downUrl";

    /**
     * 下载方式
     */
    public static final String COL_DICT_DOWNLOAD_TYPE = "downloadType";
}
