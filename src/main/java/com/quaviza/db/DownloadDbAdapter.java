/*
 * Keeps per-user download records and downloaded-category records in two SQLite tables, turning
 * ProgramDetailItem and Category objects into rows and back. All reads, updates and deletes except
 * the bulk save-path rewrite at the end are filtered by the inherited userId, which getInstance
 * refreshes on each call, so results follow whichever user is current at that moment. Writers run
 * an existence query and then update or insert. Readers look up column positions once per cursor
 * with getColumnIndexArray and hand them to cursorToBean for each row. Most methods print and
 * swallow exceptions, so callers get null, 0 or an empty list instead of an error.
 */
package com.quaviza.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.text.TextUtils;

import com.quaviza.entity.Category;
import com.quaviza.entity.ProgramDetailItem;
import com.quaviza.utils.StorageUtils;
import com.lidroid.xutils.util.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Singleton adapter: the protected constructor and getInstance keep one shared instance, whose
 * inherited db handle and userId every method below uses.
 */
public class DownloadDbAdapter extends BaseDbAdapter {

    /**
     * Created once by getInstance and then shared by all callers.
     */
    private static DownloadDbAdapter instance;
    public static final String TABLE_DOWNLOAD_APP_INFO = "T_DOWNLOADAPPINFO";// 下载记录表
    public static final String COL_APP_ID = "id";// ID
    public static final String COL_APP_STATUS = "appStatus";// 当前的下载状态
    public static final String COL_APP_TOTAL_BYTES = "totalBytes";// 总大小
    public static final String COL_APP_PROGRESS = "downloadProgress";// 下载进度
    public static final String COL_APP_DOWNLOAD_TIME = "downloadTime";// 下载时间
    public static final String COL_APP_SAVE_PATH = "savedfilepath";// 文件的保存路径
    public static final String COL_APP_DES = "description";// 标题
    public static final String COL_APP_ICON = "icon";// 图标
    public static final String COL_APP_FLAG = "appflag";// 所属标识
    public static final String COL_APP_UPDATE_TIME = "updateTime";// 上次更新时间
    /**
     * Written from and read back into the item's mp3len field as text.
     */
    public static final String COL_APP_MP3LEN = "mp3len";
    public static final String COL_APP_HITS = "mp3hits";// 访问热度
    public static final String COL_APP_DOWNLOAD_URL = "downUrl";// 下载URL地址
    public static final String COL_C_ID = "cid";// 栏目ID
    public static final String COL_PLAY_COST = "PLAY_COST";// 收费信息
    public static final String TABLE_MP3_CATEGORY_INFO = "T_CATEGORY_INFO"; // 分类表，用于记录下载过的栏目信息
    /**
     * Key column of the category table; rows there are scoped by col_user_id in the same way as
     * download rows.
     */
    public static final String COL_MP3_ID = "C_ID";
    public static final String COL_MP3_TYPE = "mp3_type";
    public static final String COL_MP3_ICON = "ICON";
    public static final String COL_MP3_DOWN_COUNT = "DOWN_COUNT";
    public static final String COL_MP3_TITLE = "TITLE";

    protected DownloadDbAdapter() {
        super();
    }

    /**
     * 获取数据库操作的单例
     */
    public static DownloadDbAdapter getInstance(Context context) {
        // The context is not used; this delegates to the no-argument form, so it also refreshes
        // userId.
        return getInstance();
    }

    public static DownloadDbAdapter getInstance() {
        // The outer null check skips the lock once the instance exists; the inner check stops two
        // threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (DownloadDbAdapter.class) {
                if (instance == null) {
                    instance = new DownloadDbAdapter();
                }
            }
        }
        // Runs on every call, not only on creation, so each caller picks up the current user
        // before running a user-scoped query.
        instance.refreshUserId();
        return instance;
    }

    /**
     * Upserts one download row keyed by item id and current user. Every listed field is written
     * each time, so an update overwrites status, progress, path and the rest with whatever the
     * item currently holds.
     */
    public void saveDownloadItems(ProgramDetailItem items) {
        ContentValues values = new ContentValues();
        values.put(COL_APP_ID, items.id);
        values.put(COL_C_ID, items.catId);
        values.put(COL_APP_DES, items.title);
        values.put(COL_APP_ICON, items.thumb);
        values.put(COL_APP_TOTAL_BYTES, items.getTotalBytes());
        values.put(COL_APP_SAVE_PATH, items.getSavedFilePath());
        values.put(COL_APP_STATUS, items.getAppStatus());
        values.put(COL_APP_PROGRESS, items.getdownloadProgress());
        values.put(COL_APP_DOWNLOAD_TIME, items.getDownloadTime());
        values.put(COL_APP_FLAG, items.type);
        values.put(COL_APP_UPDATE_TIME, items.updatetime);
        values.put(COL_APP_HITS, items.hits);
        values.put(COL_APP_MP3LEN, items.mp3len);
        values.put(COL_APP_DOWNLOAD_URL, items.download);
        // Stamps the row with the current user so that the user-scoped queries below can find it.
        values.put("col_user_id", userId);
        values.put(COL_PLAY_COST, items.playcost);
        Cursor cursor = null;
        try {
            // Existence is checked on id and col_user_id, the same as the update below.
            // The insert happens only when this user has no row with this id.
            cursor = db.query(TABLE_DOWNLOAD_APP_INFO, new String[]{COL_APP_ID}, COL_APP_ID + "=? and col_user_id=?", new String[]{items.id, userId}, null, null, null);
            // Only existence matters here, so a count above zero is enough and no row is read.
            if (cursor != null && cursor.getCount() > 0) {
                updateData(TABLE_DOWNLOAD_APP_INFO, values, COL_APP_ID + "=? and "
                        + "col_user_id=?", new String[]{items.id, userId});
            } else {
                insertData(TABLE_DOWNLOAD_APP_INFO, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    /**
     * Counts this user's rows with status 4 by running the query and reading getCount. It returns
     * 0 on a null cursor or on any exception.
     */
    public int getAllDownSuccCount() {
        Cursor cursor = null;
        try {
            String appCondition = COL_APP_STATUS + "=4"
                    + " and col_user_id=?";
            cursor = db.query(TABLE_DOWNLOAD_APP_INFO, null, appCondition, new String[]{userId}, null, null, null);
            if (cursor != null) {
                return cursor.getCount();
            } else {
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    /**
     * Same count as getAllDownSuccCount, narrowed to a single cid.
     */
    public int getAllDownSuccessCountById(String ca_id) {
        Cursor cursor = null;
        try {
            String appCondition = COL_APP_STATUS + "=4"
                    + " and " + COL_C_ID + "=? and col_user_id=?";
            cursor = db.query(TABLE_DOWNLOAD_APP_INFO, null, appCondition, new String[]{ca_id, userId}, null, null, null);
            if (cursor != null) {
                return cursor.getCount();
            } else {
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    /**
     * Returns null for a null or empty ca_id, otherwise a list of status-4 rows that may be empty.
     * The id "-1" drops the cid filter and returns this user's rows from every category. sort is
     * passed straight through as the ORDER BY clause, and null leaves the order to SQLite.
     */
    public ArrayList<ProgramDetailItem> getAllDownloadSuccessInfoByCaId(String ca_id, String sort) {
        if (TextUtils.isEmpty(ca_id))
            return null;
        ArrayList<ProgramDetailItem> itemsList = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Example: ca_id "-1" gives "appStatus=4 and col_user_id=?" with args {userId}, while
            // ca_id "12" gives "appStatus=4 and cid=? and col_user_id=?" with args {"12", userId}.
            // The argument array has to change together with the selection so the ? count matches.
            cursor = db.query(TABLE_DOWNLOAD_APP_INFO, null, "-1".equals(ca_id) ?
                            String.format(Locale.CHINA, "%s=%d and %s=?", COL_APP_STATUS, 4, "col_user_id")
                            : String.format(Locale.CHINA, "%s=%d and %s=? and %s=?", COL_APP_STATUS, 4, COL_C_ID, "col_user_id"),
                    "-1".equals(ca_id) ? new String[]{userId} : new String[]{ca_id, userId}, null, null, sort);
            // Column positions are looked up once per cursor and reused by cursorToBean for every
            // row.
            int[] list = getColumnIndexArray(cursor);
            if (cursor.moveToFirst()) {
                do {
                    itemsList.add(cursorToBean(list, cursor));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return itemsList;
    }

    /**
     * Passes a null sort, so the row order is left to SQLite.
     */
    public ArrayList<ProgramDetailItem> getAllDownloadSuccessInfoByCaId(String ca_id) {
        return getAllDownloadSuccessInfoByCaId(ca_id, null);
    }

    /**
     * Returns status-4 rows whose appflag is not the text '1'. The quote pair around 1 is split
     * across two string pieces, which join to appflag!='1'.
     */
    public ArrayList<ProgramDetailItem> getAllDownloadSuccessInfoInMp3() {
        ArrayList<ProgramDetailItem> itemsList = new ArrayList<>();
        Cursor cursor = null;
        try {
            String appCondition = COL_APP_STATUS + "=4"
                    + " and " + COL_APP_FLAG + "!='1"
                    + "' and col_user_id=?";
            cursor = db.query(TABLE_DOWNLOAD_APP_INFO, null, appCondition, new String[]{userId}, null, null, null);
            int[] list = getColumnIndexArray(cursor);
            if (cursor.moveToFirst()) {
                do {
                    itemsList.add(cursorToBean(list, cursor));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return itemsList;
    }

    /**
     * Returns the saved path of one status-4 row of this user whose appflag differs from 1, or
     * null when nothing matches or the query fails. There is no ORDER BY, so SQLite decides which
     * row limit 1 picks.
     */
    public String getFirstDownloadPath() {
        Cursor c = null;
        try {
            String sql = String.format(Locale.CHINA, "select * from %s where %s=%d and %s != 1 and %s=? limit 1",
                    TABLE_DOWNLOAD_APP_INFO, COL_APP_STATUS, 4,
                    COL_APP_FLAG, "col_user_id");
            c = db.rawQuery(sql, new String[]{userId});
            int[] list = getColumnIndexArray(c);
            if (c.moveToFirst()) {
                // The path is read through a full item and its getSavedFilePath rather than from
                // the raw column.
                return cursorToBean(list, c).getSavedFilePath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null)
                c.close();
        }
        return null;
    }

    /**
     * Returns every row of this user whose status is anything other than 4.
     */
    public ArrayList<ProgramDetailItem> getAllDownloadingInfo() {
        ArrayList<ProgramDetailItem> itemsList = new ArrayList<>();
        Cursor cursor = null;
        try {
            String appCondition = COL_APP_STATUS + "!=4"
                    + " and col_user_id=?";
            cursor = db.query(TABLE_DOWNLOAD_APP_INFO, null, appCondition, new String[]{userId}, null, null, null);
            int[] list = getColumnIndexArray(cursor);
            if (cursor.moveToFirst()) {
                do {
                    itemsList.add(cursorToBean(list, cursor));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return itemsList;
    }

    /**
     * Maps column names to cursor positions in a fixed slot order that cursorToBean and
     * updateDownloadInfo index into: 0 id, 1 cid, 2 status, 3 total bytes, 4 progress, 5 time, 6
     * path, 7 title, 8 icon, 9 url, 10 flag, 11 update time, 12 hits, 13 length, 14 user.
     * getColumnIndex gives -1 for any column the cursor lacks.
     */
    private int[] getColumnIndexArray(Cursor cursor) {
        int[] list = new int[16];
        list[0] = cursor.getColumnIndex(COL_APP_ID);
        list[1] = cursor.getColumnIndex(COL_C_ID);
        list[2] = cursor.getColumnIndex(COL_APP_STATUS);
        list[3] = cursor.getColumnIndex(COL_APP_TOTAL_BYTES);
        list[4] = cursor.getColumnIndex(COL_APP_PROGRESS);
        list[5] = cursor.getColumnIndex(COL_APP_DOWNLOAD_TIME);
        list[6] = cursor.getColumnIndex(COL_APP_SAVE_PATH);
        list[7] = cursor.getColumnIndex(COL_APP_DES);
        list[8] = cursor.getColumnIndex(COL_APP_ICON);
        list[9] = cursor.getColumnIndex(COL_APP_DOWNLOAD_URL);
        list[10] = cursor.getColumnIndex(COL_APP_FLAG);
        list[11] = cursor.getColumnIndex(COL_APP_UPDATE_TIME);
        list[12] = cursor.getColumnIndex(COL_APP_HITS);
        list[13] = cursor.getColumnIndex(COL_APP_MP3LEN);
        list[14] = cursor.getColumnIndex("col_user_id");
        // Slot 15 is filled only when PLAY_COST exists in the cursor and otherwise keeps the array
        // default 0. cursorToBean repeats the same check, so slot 15 is read only when it was
        // filled.
        if (cursor.getColumnIndex(COL_PLAY_COST) > -1)
            list[15] = cursor.getColumnIndex(COL_PLAY_COST);
        return list;
    }

    /**
     * Builds one item from the cursor's current row, so the cursor must already be positioned on a
     * row. type is read as an int and turned back into text; a stored 3 comes back as "3".
     */
    private ProgramDetailItem cursorToBean(int[] list, Cursor cursor) {
        ProgramDetailItem Items = new ProgramDetailItem();
        Items.id = cursor.getString(list[0]);
        Items.catId = cursor.getString(list[1]);
        Items.setAppStatus(cursor.getInt(list[2]));
        Items.setTotalBytes(cursor.getString(list[3]));
        Items.setdownloadProgress(cursor.getFloat(list[4]));
        Items.setDownloadTime(cursor.getString(list[5]));
        Items.setSavedFilePath(cursor.getString(list[6]));
        Items.title = cursor.getString(list[7]);
        Items.thumb = cursor.getString(list[8]);
        Items.download = cursor.getString(list[9]);
        Items.type = String.valueOf(cursor.getInt(list[10]));
        Items.updatetime = cursor.getString(list[11]);
        Items.hits = cursor.getString(list[12]);
        Items.mp3len = cursor.getString(list[13]);
        if (cursor.getColumnIndex(COL_PLAY_COST) > -1)
            Items.playcost = cursor.getInt(list[15]);
        return Items;
    }

    /**
     * Returns the saved path of this user's status-4 row with the given id, or null when there is
     * no such row or the query fails.
     */
    public String getMp3FilePath(String nid) {
        Cursor cursor = null;
        String path = null;
        try {
            cursor = db.query(TABLE_DOWNLOAD_APP_INFO, null, COL_APP_ID + "=?" + " and " + COL_APP_STATUS
                    + "=4 and col_user_id=?", new String[]{nid, userId}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                if (cursor.getCount() > 0) {
                    path = cursor.getString(cursor.getColumnIndex(COL_APP_SAVE_PATH));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return path;
    }

    /**
     * Fetches this user's row for the id whatever its status, or null when there is none. In
     * SQLite, == is the same equality test as =.
     */
    public ProgramDetailItem getDownloadInfo(String itemsId) {
        Cursor cursor = null;
        ProgramDetailItem Items = null;
        try {
            cursor = db.query(TABLE_DOWNLOAD_APP_INFO, null, COL_APP_ID + "==? and col_user_id=?", new String[]{itemsId, userId}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                // The index array is built only once the cursor has a row, so an empty result
                // skips that work.
                int[] list = getColumnIndexArray(cursor);
                Items = cursorToBean(list, cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return Items;
    }

    /**
     * Bulk-inserts prepared rows into the named table through the raw database handle. Rows keep
     * whatever col_user_id they carry, and the user-scoped readers only see rows that match the
     * current user.
     */
    public void saveAll(ArrayList<ContentValues> list, String table) {
        insertData(table, list, db.getDB());
    }

    /**
     * Copies every column of each of this user's rows in the named table into a ContentValues
     * keyed by column name. The result has the shape saveAll accepts.
     */
    public ArrayList<ContentValues> getAllDownloadContentValues(String table) {
        ArrayList<ContentValues> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.query(table, null, "col_user_id=?", new String[]{userId}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    ContentValues values = new ContentValues();
                    DatabaseUtils.cursorRowToContentValues(cursor, values);
                    list.add(values);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return list;
    }

    /**
     * Returns all of this user's download rows, whatever their status.
     */
    public ArrayList<ProgramDetailItem> getAllDownloadInfo() {
        ArrayList<ProgramDetailItem> itemsList = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.query(TABLE_DOWNLOAD_APP_INFO, null, "col_user_id=?", new String[]{userId}, null, null, null);
            int[] list = getColumnIndexArray(cursor);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    itemsList.add(cursorToBean(list, cursor));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return itemsList;
    }

    /**
     * Builds a literal SQL IN list from item ids; ids 5 and 7 give "(5,7)". The trailing comma
     * left by the loop is removed before the closing parenthesis.
     */
    public static String getInIdString(List<ProgramDetailItem> list) {
        StringBuilder builder = new StringBuilder();
        builder.append("(");
        for (ProgramDetailItem items : list) {
            builder.append(items.id).append(",");
        }
        builder.deleteCharAt(builder.length() - 1);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Makes one ? per id for a bound IN clause: a count of 3 gives "(?,?,?)".
     */
    private static String getInPlaceholders(int count) {
        StringBuilder builder = new StringBuilder("(");
        for (int i = 0; i < count; i++) {
            builder.append(i == 0 ? "?" : ",?");
        }
        builder.append(")");
        return builder.toString();
    }

    /**
     * Builds bind arguments that line up with getInPlaceholders, with one extra last slot for
     * col_user_id. Ids 5 and 7 with user u give {"5","7","u"}.
     */
    private static String[] getInIdArgs(List<ProgramDetailItem> list, String user) {
        String[] args = new String[list.size() + 1];
        for (int i = 0; i < list.size(); i++) {
            args[i] = list.get(i).id;
        }
        args[list.size()] = user;
        return args;
    }

    /**
     * Returns null for a null list. Otherwise it returns this user's rows whose id is in the list,
     * in the order the database yields them rather than the list's order. Ids with no stored row
     * are simply left out.
     */
    public ArrayList<ProgramDetailItem> getInListDownloadInfo(List<ProgramDetailItem> list) {
        if (list == null) {
            return null;
        }
        ArrayList<ProgramDetailItem> it = new ArrayList<>();
        Cursor cursor = null;
        try {
            String sql = String.format("select * from %s where %s in %s and %s=?", TABLE_DOWNLOAD_APP_INFO, COL_APP_ID, getInPlaceholders(list.size()), "col_user_id");
            // The placeholder count and the argument array are both sized from list.size(), so the
            // ? marks and values stay aligned, with the user id bound last.
            cursor = db.rawQuery(sql, getInIdArgs(list, userId));
            int[] colum = getColumnIndexArray(cursor);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    ProgramDetailItem items = cursorToBean(colum, cursor);
                    it.add(items);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return it;
    }

    /**
     * Copies stored status, size, progress, time and path onto the matching items in memory
     * instead of returning new ones. Items with no stored row keep their current values. Each row
     * is matched against the whole list, so duplicate ids in the list all receive the same values.
     */
    public void updateDownloadInfo(List<ProgramDetailItem> list) {
        if (list == null || list.size() == 0)
            return;
        Cursor cursor = null;
        try {
            String sql = String.format("select * from %s where %s in %s and %s=?", TABLE_DOWNLOAD_APP_INFO, COL_APP_ID, getInPlaceholders(list.size()), "col_user_id");
            cursor = db.rawQuery(sql, getInIdArgs(list, userId));
            int[] colum = getColumnIndexArray(cursor);
            if (cursor.moveToFirst()) {
                do {
                    String mp3_id = cursor.getString(colum[0]);
                    for (ProgramDetailItem mp : list) {
                        // A null id on any list item throws here; the catch below absorbs it, so
                        // rows after that point are not applied.
                        if (mp.id.equals(mp3_id)) {
                            int appStatus = cursor.getInt(colum[2]);
                            mp.setAppStatus(appStatus);
                            mp.setTotalBytes(cursor.getString(colum[3]));
                            mp.setdownloadProgress(cursor.getFloat(colum[4]));
                            mp.setDownloadTime(cursor.getString(colum[5]));
                            mp.setSavedFilePath(cursor.getString(colum[6]));
                        }
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    /**
     * Removes only this user's download rows; category rows are cleared separately by
     * deleteAllCategory.
     */
    public void deleteAll() {
        deleteData(TABLE_DOWNLOAD_APP_INFO, "col_user_id=?", new String[]{userId});
    }

    /**
     * Deletes the single row with this id, only within the current user's rows.
     */
    public void deleteDownloadingItemsInfo(String nid) {
        deleteData(TABLE_DOWNLOAD_APP_INFO, COL_APP_ID + "=? and col_user_id=?", new String[]{nid, userId});
    }

    /**
     * Writes status and progress together in one update. No row is created when the id does not
     * exist for this user, and the number of affected rows is not checked.
     */
    public void updateDownloadAppStatusProgress(String appId, int status, float progress) {
        try {
            ContentValues values = new ContentValues();
            values.put(COL_APP_STATUS, status);
            values.put(COL_APP_PROGRESS, progress);
            db.update(TABLE_DOWNLOAD_APP_INFO, values, COL_APP_ID + "=? and col_user_id=?",
                    new String[]{appId, userId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Changes only the status column and leaves progress and the other fields as stored.
     */
    public void updateDownloadAppInfo(String appId, int status) {
        try {
            ContentValues values = new ContentValues();
            values.put(COL_APP_STATUS, status);
            db.update(TABLE_DOWNLOAD_APP_INFO, values, COL_APP_ID + "=? and "
                            + "col_user_id=?",
                    new String[]{appId, userId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Changes only the progress column; the status stays as stored.
     */
    public void updateDownloadProgressAppInfo(String appId, float progress) {
        try {
            ContentValues values = new ContentValues();
            values.put(COL_APP_PROGRESS, progress);
            db.update(TABLE_DOWNLOAD_APP_INFO, values, COL_APP_ID + "=? and col_user_id=?",
                    new String[]{appId, userId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets status and download time in a single update so the two change together.
     */
    public void updateDownloadAppStatusOfId(String id, int status, String downTime) {// 用于改变状态和对应时间
        try {
            ContentValues values = new ContentValues();
            values.put(COL_APP_STATUS, status);
            values.put(COL_APP_DOWNLOAD_TIME, downTime);
            db.update(TABLE_DOWNLOAD_APP_INFO, values, COL_APP_ID + "=? and col_user_id=?",
                    new String[]{id, userId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the total size as text, the same type saveDownloadItems writes.
     */
    public void updateDownloadAppTotalSizeInfo(String appId, String totalBytes) {
        try {
            ContentValues values = new ContentValues();
            values.put(COL_APP_TOTAL_BYTES, totalBytes);
            db.update(TABLE_DOWNLOAD_APP_INFO, values, COL_APP_ID + "=? and col_user_id=?", new String[]{appId, userId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts this user's rows whose status is not 4, the same set that getAllDownloadingInfo
     * returns.
     */
    public int getDownloadCount() {
        Cursor cursor = null;
        try {
            String appIdCondition = COL_APP_STATUS + "!=4"
                    + " and col_user_id=?";
            cursor = db.query(TABLE_DOWNLOAD_APP_INFO, null, appIdCondition, new String[]{userId}, null, null, null);
            return cursor.getCount();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return 0;
    }

    /**
     * Sets the category's download count to the given value. A missing row throws inside the try,
     * and the catch prints it at once, so the caller sees no exception and nothing is written.
     */
    public void updateCategoryDownCount(String categoryId, int downCount) {
        Cursor cursor = null;
        try {
            cursor = db.query(
                    TABLE_MP3_CATEGORY_INFO,
                    new String[]{COL_MP3_ID},
                    COL_MP3_ID + "=? and "
                            + "col_user_id=?", new String[]{categoryId, userId},
                    null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                ContentValues values = new ContentValues();
                values.put(COL_MP3_DOWN_COUNT, downCount);
                updateData(TABLE_MP3_CATEGORY_INFO, values, COL_MP3_ID + "=? and col_user_id=?",
                        new String[]{categoryId, userId});
            } else {
                throw new RuntimeException("该id在数据库中不存在,请检查 后重试!!!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    /**
     * Increments the count by reading DOWN_COUNT, adding one and writing it back, so 2 becomes 3.
     * A missing category is handled like the other overload: the error is printed and nothing is
     * written.
     */
    public void updateCategoryDownCount(String categoryId) {
        Cursor cursor = null;
        try {
            cursor = db.query(TABLE_MP3_CATEGORY_INFO, new String[]{COL_MP3_ID, COL_MP3_DOWN_COUNT},
                    COL_MP3_ID + "=? and col_user_id=?"
                    , new String[]{categoryId, userId}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                ContentValues values = new ContentValues();
                int downCount = cursor.getInt(cursor.getColumnIndex(COL_MP3_DOWN_COUNT)) + 1;
                values.put(COL_MP3_DOWN_COUNT, downCount);
                updateData(TABLE_MP3_CATEGORY_INFO, values, COL_MP3_ID + "=? and col_user_id=?",
                        new String[]{categoryId, userId});
            } else {
                throw new RuntimeException("该id在数据库中不存在,请检查 后重试!!!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    /**
     * Upserts a category for this user. When icon is empty, ICON is left out of the values, so an
     * update keeps the icon already stored and an insert leaves that column unset.
     */
    public void saveDownloadCategory(Category category) {
        ContentValues values = new ContentValues();
        values.put(COL_MP3_ID, category.id);
        values.put(COL_MP3_TITLE, category.title);
        if (!TextUtils.isEmpty(category.icon)) {
            values.put(COL_MP3_ICON, category.icon);
        }
        values.put(COL_MP3_DOWN_COUNT, category.downloadCount);
        values.put(COL_MP3_TYPE, category.type);
        values.put("col_user_id", userId);
        Cursor cursor = null;
        try {
            cursor = db.query(TABLE_MP3_CATEGORY_INFO, new String[]{COL_MP3_ID}, COL_MP3_ID
                    + "=? and col_user_id=?", new String[]{category.id, userId}, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                updateData(TABLE_MP3_CATEGORY_INFO, values, COL_MP3_ID + "=? and "
                        + "col_user_id=?", new String[]{category.id, userId});
            } else {
                insertData(TABLE_MP3_CATEGORY_INFO, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d("------>execccc:" + e);
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    /**
     * Reads every category of this user. The loop runs getCount times after moveToFirst and
     * advances once per category.
     */
    public ArrayList<Category> getAllCategoryInfo() {
        ArrayList<Category> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.query(TABLE_MP3_CATEGORY_INFO, null, "col_user_id=?", new String[]{userId}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int cursorCount = cursor.getCount();
                for (int i = 0; i < cursorCount; i++) {
                    Category category = new Category();
                    category.id = cursor.getString(cursor.getColumnIndex(COL_MP3_ID));
                    category.icon = cursor.getString(cursor.getColumnIndex(COL_MP3_ICON));
                    category.title = cursor.getString(cursor.getColumnIndex(COL_MP3_TITLE));
                    category.downloadCount = cursor.getInt(cursor.getColumnIndex(COL_MP3_DOWN_COUNT));
                    category.type = cursor.getString(cursor.getColumnIndex(COL_MP3_TYPE));
                    list.add(category);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return list;
    }

    /**
     * Keeps only categories whose DOWN_COUNT is greater than 0.
     */
    public ArrayList<Category> getAllCategoryInfoWhereCount0() {
        ArrayList<Category> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.query(TABLE_MP3_CATEGORY_INFO, null, COL_MP3_DOWN_COUNT + ">0 and col_user_id=?", new String[]{userId}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int cursorCount = cursor.getCount();
                for (int i = 0; i < cursorCount; i++) {
                    Category category = new Category();
                    category.id = cursor.getString(cursor.getColumnIndex(COL_MP3_ID));
                    category.icon = cursor.getString(cursor.getColumnIndex(COL_MP3_ICON));
                    category.title = cursor.getString(cursor.getColumnIndex(COL_MP3_TITLE));
                    category.downloadCount = cursor.getInt(cursor.getColumnIndex(COL_MP3_DOWN_COUNT));
                    category.type = cursor.getString(cursor.getColumnIndex(COL_MP3_TYPE));
                    list.add(category);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return list;
    }

    /**
     * Applies the same DOWN_COUNT filter and also excludes mp3_type values 1 and 5.
     */
    public ArrayList<Category> getAllCategoryInfoWhereCount0AndType() {
        ArrayList<Category> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.query(TABLE_MP3_CATEGORY_INFO, null, COL_MP3_DOWN_COUNT + ">0 and " +
                    COL_MP3_TYPE + "!=1 and " + COL_MP3_TYPE
                    + "!=5 and "
                    + "col_user_id=?", new String[]{userId}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int cursorCount = cursor.getCount();
                for (int i = 0; i < cursorCount; i++) {
                    Category category = new Category();
                    category.id = cursor.getString(cursor.getColumnIndex(COL_MP3_ID));
                    category.icon = cursor.getString(cursor.getColumnIndex(COL_MP3_ICON));
                    category.title = cursor.getString(cursor.getColumnIndex(COL_MP3_TITLE));
                    category.downloadCount = cursor.getInt(cursor.getColumnIndex(COL_MP3_DOWN_COUNT));
                    category.type = cursor.getString(cursor.getColumnIndex(COL_MP3_TYPE));
                    list.add(category);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return list;
    }

    /**
     * Clears only this user's category rows and leaves the download table alone.
     */
    public void deleteAllCategory() {
        deleteData(TABLE_MP3_CATEGORY_INFO, "col_user_id=?", new String[]{userId});
    }

    public void updateAllDownloadStatusAndOutPath() {
        // The prefix to replace is the first external storage path followed by .keke/mp3/.
        String oldMp3Path = StorageUtils.getFirstExternalPath() + File.separator + ".keke/mp3/";
        updateAllDownloadStatusAndOutPath(oldMp3Path);
    }

    /**
     * Rewrites savedfilepath in every row of the download table, for all users, replacing each
     * occurrence of oldMp3Path with a fixed internal path through SQLite REPLACE. Example:
     * "X/.keke/mp3/a.mp3" becomes the fixed path followed by "a.mp3". Rows without oldMp3Path stay
     * unchanged, and exceptions from execSQL are not caught here.
     */
    public void updateAllDownloadStatusAndOutPath(String oldMp3Path) {
        String newMp3Path = "/data/user/0/com.velviria/files/article/media/";
        String sql = "update " + TABLE_DOWNLOAD_APP_INFO + " set " + COL_APP_SAVE_PATH + " =REPLACE(" + COL_APP_SAVE_PATH + ",?,?)";
        // Both paths are bound as arguments rather than spliced into the SQL text.
        db.getDB().execSQL(sql, new Object[]{oldMp3Path, newMp3Path});
    }

}
