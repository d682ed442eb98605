/*
 * Singleton access to the backup database for download records (T_DOWNLOADAPPINFO) and their
 * categories (T_CATEGORY_INFO). Save methods query by id or C_ID and then update the row if it
 * exists or insert it if not. Other methods change single columns by id, delete rows, or copy
 * whole tables in and out as ContentValues lists. Almost every method catches and prints its
 * exceptions, so a failure leaves the table unchanged and the caller is not told; deleteAll is the
 * exception and lets errors propagate.
 */
package com.quaviza.dbback;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.text.TextUtils;

import com.quaviza.entity.Category;
import com.quaviza.entity.ProgramDetailItem;

import java.util.ArrayList;
import java.util.Locale;

public class DownloadDbBack extends BackDbHelper {
    /**
     * volatile is needed for the double-checked locking in getInstance, so other threads never see
     * a half-built instance.
     */
    private static volatile DownloadDbBack instance;

    /**
     * The context from the first call is stored by BackDbHelper for the life of the process.
     * Contexts passed in later calls are ignored.
     */
    public static DownloadDbBack getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadDbBack.class) {
                if (instance == null) {
                    instance = new DownloadDbBack(context);
                }
            }
        }
        return instance;
    }

    protected DownloadDbBack(Context context) {
        super(context);
    }

    /**
     * Maps the item's fields onto T_DOWNLOADAPPINFO columns and saves them under item.id.
     */
    public void saveDownloadItems(ProgramDetailItem item) {
        ContentValues values = new ContentValues();
        values.put("id", item.id);
        values.put("cid", item.catId);
        values.put("description", item.title);
        values.put("icon", item.thumb);
        values.put("totalBytes", item.getTotalBytes());
        values.put("savedfilepath", item.getSavedFilePath());
        values.put("appStatus", item.getAppStatus());
        values.put("downloadProgress", item.getdownloadProgress());
        values.put("downloadTime", item.getDownloadTime());
        values.put("appflag", item.type);
        values.put("updateTime", item.updatetime);
        values.put("mp3hits", item.hits);
        values.put("mp3len", item.mp3len);
        values.put("downUrl", item.download);


        Cursor mCursor = null;

        try {
            String[] whereArgs = new String[]{String.valueOf(item.id)};
            mCursor = db.query("T_DOWNLOADAPPINFO", new String[]{"id"}, "id=?", whereArgs, null, null, null);
            // If a row with this id already exists, it is updated with all the mapped columns;
            // otherwise a new row is inserted.
            if (null != mCursor && mCursor.getCount() > 0) {
                db.update("T_DOWNLOADAPPINFO", values, "id=?", whereArgs);
            } else {
                db.insert("T_DOWNLOADAPPINFO", null, values);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != mCursor) {
                mCursor.close();
            }
        }
    }

    /**
     * Sets only appStatus. An id that matches no row updates nothing and raises no error.
     */
    public void updateDownloadAppInfo(String nid, int appStatus) {
        try {
            ContentValues values = new ContentValues();

            values.put("appStatus", appStatus);

            db.update("T_DOWNLOADAPPINFO", values, "id=?", new String[]{nid});

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * 更新某个频道的下载进度
     *
     * @param nid                channelid
     * @param downloadProgress 进度
     */
    public void updateDownloadProgressAppInfo(String nid, float downloadProgress) {
        try {

            ContentValues values = new ContentValues();
            values.put("downloadProgress", downloadProgress);

            db.update("T_DOWNLOADAPPINFO", values, "id=?", new String[]{nid});

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * 更新某个频道的下载状态
     *
     * @param nid       channelid
     * @param appStatus 下载状态
     * @param downTime  下载时间
     */
    public void updateDownloadAppStatusOfId(String nid, int appStatus, String downTime) {
        try {
            ContentValues values = new ContentValues();
            values.put("appStatus", appStatus);
            values.put("downloadTime", downTime);

            db.update("T_DOWNLOADAPPINFO", values, "id=?", new String[]{nid});

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * 更新完整文件大小
     *
     * @param nid        channelid
     * @param totalBytes 完整大小
     */
    public void updateDownloadAppTotalSizeInfo(String nid, String totalBytes) {
        try {
            ContentValues values = new ContentValues();
            values.put("totalBytes", totalBytes);

            db.update("T_DOWNLOADAPPINFO", values, "id=?", new String[]{nid});

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * 清除数据库所有数据
     */
    public void deleteAll() {
        // Unlike the other methods this has no try, so an SQLException reaches the caller.
        db.delete("T_DOWNLOADAPPINFO", null, null);
    }

    /**
     * 删除某一项当前下载中的任务
     *
     * @param nid channel id
     */
    public void deleteDownloadingItemsInfo(String nid) {
        try {
            String where = "id=?";
            db.delete("T_DOWNLOADAPPINFO", where, new String[]{String.valueOf(nid)});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存多个频道
     *
     * @param contentValues 参数
     * @param tableName     表名
     */
    public void saveAll(ArrayList<ContentValues> contentValues, String tableName) {
        // Uses the raw handle, which skips the reopen check. insertData clears each ContentValues
        // in the list after inserting it.
        insertData(tableName, contentValues, db.getDB());
    }

    /**
     * 获取表中的所有记录
     *
     * @param tableName 表名
     * @return 表中的所有记录
     */
    public ArrayList<ContentValues> getAllDownloadContentValues(String tableName) {
        // Reads every column of any named table into one ContentValues per row. The result is an
        // empty list, never null, when the table has no rows or the query fails; the list has the
        // shape saveAll accepts.
        Cursor mCursor = null;
        ArrayList<ContentValues> downTask = new ArrayList<>();
        try {
            mCursor = db.query(tableName, null, null, null, null, null, null);
            if (mCursor != null && mCursor.moveToFirst()) {
                do {
                    ContentValues values = new ContentValues();
                    DatabaseUtils.cursorRowToContentValues(mCursor, values);
                    downTask.add(values);
                } while (mCursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mCursor != null) {
                mCursor.close();
            }
        }
        return downTask;
    }

    /**
     * 指定个数更新分类对应的下载次数
     *
     * @param cid   分类id
     * @param count 下载次数
     */
    public void updateCategoryDownCount(String cid, int count) {
        Cursor mCursor = null;
        try {
            String[] whereArgs = new String[]{String.valueOf(cid)};
            mCursor = db.query("T_CATEGORY_INFO", new String[]{"C_ID"}, "C_ID=?", whereArgs, null, null, null);
            if (null != mCursor && mCursor.getCount() > 0) {
                ContentValues values = new ContentValues();
                values.put("DOWN_COUNT", count);
                String where = "C_ID=?";
                db.update("T_CATEGORY_INFO", values, where, whereArgs);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != mCursor) {
                mCursor.close();
            }
        }
    }

    /**
     * 更新一个文章的下载状态和下载进度
     *
     * @param nid              channelid
     * @param appStatus        下载状态
     * @param downloadProgress 下载进度
     */
    public void updateDownloadAppStatusProgress(String nid, int appStatus, float downloadProgress) {
        try {
            // Builds the statement as text, with only the id bound. Locale.US keeps the %d digits
            // ASCII, and the float goes through %s, that is Float.toString. For example, status 2
            // and progress 0.5f give "UPDATE T_DOWNLOADAPPINFO SET `appStatus`=2
            // ,`downloadProgress`=0.5 where `id`=?".
            String sql = String.format(Locale.US, "UPDATE %s SET `%s`=%d ,`%s`=%s where `%s`=?", "T_DOWNLOADAPPINFO", "appStatus", appStatus, "downloadProgress", downloadProgress, "id");
            db.execSQL(sql, new Object[]{nid});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 分类的下载次数加一
     *
     * @param cid id
     */
    public void updateCategoryDownCount(String cid) {
        // Increment done in a single UPDATE statement. A stored DOWN_COUNT of 3 becomes
        // 4. A missing category matches no row and is left alone.
        try {
            // IFNULL makes a NULL DOWN_COUNT count as 0, so it becomes 1 instead of staying NULL.
            db.execSQL("UPDATE T_CATEGORY_INFO SET DOWN_COUNT=IFNULL(DOWN_COUNT,0)+1 WHERE C_ID=?", new String[]{String.valueOf(cid)});
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Saves the category under category.id, updating the row if it exists and inserting it if not.
     * ICON is only written when non-empty, so an update with an empty icon keeps the stored one.
     */
    public void saveDownloadCategory(Category category) {
        ContentValues values = new ContentValues();
        values.put("C_ID", category.id);
        values.put("TITLE", category.title);
        if (!TextUtils.isEmpty(category.icon)) {
            values.put("ICON", category.icon);
        }

        values.put("DOWN_COUNT", category.downloadCount);
        values.put("mp3_type", category.type);

        Cursor mCursor = null;

        try {
            String[] whereArgs = new String[]{String.valueOf(category.id)};
            mCursor = db.query("T_CATEGORY_INFO", new String[]{"C_ID"}, "C_ID=?", whereArgs, null, null, null);
            if (null != mCursor && mCursor.getCount() > 0) {
                String where = "C_ID=?";
                db.update("T_CATEGORY_INFO", values, where, whereArgs);
            } else {
                db.insert("T_CATEGORY_INFO", null, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != mCursor) {
                mCursor.close();
            }
        }
    }

    /**
     * 删除所有下载分类
     */
    public void deleteAllCategory() {
        // Unlike deleteAll, errors here are caught and printed.
        try {
            db.delete("T_CATEGORY_INFO", null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
