/*
 * Records the articles a user has collected in the T_ARTICLE_COLLECT table, keyed by article id
 * and by the user id that refreshUserId sets on each getInstance call. A status column tracks
 * sync: saving writes 0, and deleting writes 2 instead of removing the row. Reads for display skip
 * status 2, and getUnSyncList reports every row whose status is not 1. updateTable replaces all of
 * a user's rows with a supplied list. The save-with-notify and delete-with-notify methods post the
 * changed Channel on the default EventBus after writing.
 */
package com.quaviza.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quaviza.entity.AbsChannel;
import com.quaviza.entity.BaseEntity;
import com.quaviza.entity.Channel;
import com.quaviza.utils.DateTools;
import com.quaviza.utils.LogUtil;

import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class ArticleCollectDbAdapter extends BaseDbAdapter {
    public static final String COL_ARTICLE_ID = "col_article_id";
    /**已收藏的文章表**/
    static final String TABLE_ARTICLE_COLLECT = "T_ARTICLE_COLLECT";

    public static final String COL_ARTICLE_TITLE = "col_article_title";

    public static final String COL_ARTICLE_CATID = "col_article_catid";

    public static final String COL_ARTICLE_ICON = "col_article_icon";

    public static final String COL_ARTICLE_CATNAME = "col_article_catname";

    public static final String COL_ARTICLE_TYPE = "col_article_type";

    public static final String COL_ARTICLE_DOWNLOAD = "col_article_download";

    public static final String COL_ARTICLE_LMPIC = "col_article_lmpic";

    public static final String COL_ARTICLE_RANK = "col_article_rank";

    public static final String COL_ARTICLE_UPDATETIME = "col_article_updatetime";
    /**
     * Sync state: 0 after a local save, 2 after a local delete; rows with 2 stay in the table
     * until updateTable clears them.
     */
    public static final String COL_ARTICLE_STATUS = "col_article_status";


    /**
     * Lazily created shared instance; db and userId used below are inherited from BaseDbAdapter.
     */
    private static ArticleCollectDbAdapter instance;

    private ArticleCollectDbAdapter() {

    }

    /**
     * The context argument is ignored; this delegates to the no-argument form.
     */
    public static ArticleCollectDbAdapter getInstance(Context context) {
        return getInstance();
    }

    public static ArticleCollectDbAdapter getInstance() {
        if (instance == null) {
            synchronized (ArticleCollectDbAdapter.class) {
                if (instance == null) {
                    instance = new ArticleCollectDbAdapter();
                }
            }
        }
        // Runs on every call, not only on creation, so each caller gets the adapter with the user
        // id current at that moment.
        instance.refreshUserId();
        return instance;
    }

    public void saveChannelAndNotify(AbsChannel channel) {
        saveChannel(channel);
        // The event is posted after the write, and it goes out even when saveChannel failed, since
        // that method only prints its errors.
        channel.setEventAction(BaseEntity.EventAction.ACTION_ADD);
        EventBus.getDefault().post(channel);
    }

    private void saveChannel(AbsChannel channel) {
        ContentValues cv = new ContentValues();
        cv.put("col_user_id", userId);
        cv.put(COL_ARTICLE_ID, channel.getId());
        cv.put(COL_ARTICLE_TITLE, channel.getTitle());
        cv.put(COL_ARTICLE_CATID, channel.getCatId());
        cv.put(COL_ARTICLE_ICON, channel.getImage());
        cv.put(COL_ARTICLE_CATNAME, channel.getCatName());
        cv.put(COL_ARTICLE_TYPE, channel.getType());
        cv.put(COL_ARTICLE_DOWNLOAD, channel.getDownload());
        cv.put(COL_ARTICLE_LMPIC, channel.getCatImage());
        cv.put(COL_ARTICLE_RANK, channel.getRank());
        // Status is reset to 0 even on update, so re-collecting an article that was soft-deleted
        // with status 2 makes it visible again to getAllChannel and isCollect.
        cv.put(COL_ARTICLE_STATUS, 0);
        // Update time is stored as the formatted string from DateTools, not as milliseconds.
        cv.put(COL_ARTICLE_UPDATETIME, DateTools.getStrTime_ymd_hms(System.currentTimeMillis()));

        Cursor cursor = null;
        try {
            // The existence check on article id plus user id decides between update and insert, so
            // saving the same article twice rewrites its row instead of adding a second.
            String selection = String.format("%s=? and %s=?", COL_ARTICLE_ID, "col_user_id");
            String[] selectionArgs = new String[]{channel.getId(), String.valueOf(userId)};
            cursor = db.query(TABLE_ARTICLE_COLLECT, new String[]{COL_ARTICLE_ID}, selection, selectionArgs, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                updateData(TABLE_ARTICLE_COLLECT, cv, selection, selectionArgs);
            } else {
                insertData(TABLE_ARTICLE_COLLECT, cv);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
    }

    /**
     * Returns the user's non-deleted collected articles, newest first by _id. The result is null,
     * not an empty list, when nothing matches or the query fails.
     */
    public ArrayList<Channel> getAllChannel() {
        Cursor cursor = null;
        ArrayList<Channel> queryList = null;
        try {
            String selection = String.format("%s=? and %s!=2", "col_user_id", COL_ARTICLE_STATUS);
            String orderBy = " _id desc ";
            cursor = db.query(TABLE_ARTICLE_COLLECT, null, selection, new String[]{String.valueOf(userId)}, null, null, orderBy);
            if (cursor != null && cursor.moveToFirst()) {
                queryList = new ArrayList<>();
                do {
                    Channel channel = new Channel();
                    channel.news_id = cursor.getString(cursor.getColumnIndex(COL_ARTICLE_ID));
                    channel.title = cursor.getString(cursor.getColumnIndex(COL_ARTICLE_TITLE));
                    channel.catid = cursor.getString(cursor.getColumnIndex(COL_ARTICLE_CATID));
                    channel.thumb = cursor.getString(cursor.getColumnIndex(COL_ARTICLE_ICON));
                    channel.catname = cursor.getString(cursor.getColumnIndex(COL_ARTICLE_CATNAME));
                    channel.type = cursor.getInt(cursor.getColumnIndex(COL_ARTICLE_TYPE));
                    channel.download = cursor.getString(cursor.getColumnIndex(COL_ARTICLE_DOWNLOAD));
                    channel.lmpic = cursor.getString(cursor.getColumnIndex(COL_ARTICLE_LMPIC));
                    channel.rank = cursor.getString(cursor.getColumnIndex(COL_ARTICLE_RANK));
                    channel.updatetime = cursor.getString(cursor.getColumnIndex(COL_ARTICLE_UPDATETIME));
                    channel.sync_status = cursor.getInt(cursor.getColumnIndex(COL_ARTICLE_STATUS));
                    queryList.add(channel);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return queryList;
    }

    public boolean isCollect(String article_id) {
        Cursor cursor = null;
        try {
            // SQLite treats == like =. Status 2 rows count as not collected, and any query error
            // also gives false.
            String selection = String.format("%s=? and %s==? and %s!=2", "col_user_id", COL_ARTICLE_ID, COL_ARTICLE_STATUS);
            cursor = db.query(TABLE_ARTICLE_COLLECT, null, selection, new String[]{String.valueOf(userId), article_id}, null, null, null);
            if (cursor != null && cursor.getCount() > 0)
                return true;

        } catch (Exception e) {
            return false;
        } finally {
            if (cursor != null) cursor.close();
        }
        return false;
    }

    /**
     * Unlike getAllChannel, this does not filter on status, so a soft-deleted row is still
     * returned, and sync_status is left unset. The result is null when no row matches or on error.
     */
    public Channel getChannelInfo(String article_id) {
        Cursor cursor = null;
        Channel channel = null;
        try {
            String selection = String.format("%s=? and %s==?", "col_user_id", COL_ARTICLE_ID);
            cursor = db.query(TABLE_ARTICLE_COLLECT, null, selection, new String[]{String.valueOf(userId), article_id}, null, null, null);
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                channel = new Channel();
                channel.news_id = cursor.getString(cursor.getColumnIndex(COL_ARTICLE_ID));
                channel.title = cursor.getString(cursor.getColumnIndex(COL_ARTICLE_TITLE));
                channel.catid = cursor.getString(cursor.getColumnIndex(COL_ARTICLE_CATID));
                channel.thumb = cursor.getString(cursor.getColumnIndex(COL_ARTICLE_ICON));
                channel.catname = cursor.getString(cursor.getColumnIndex(COL_ARTICLE_CATNAME));
                channel.type = cursor.getInt(cursor.getColumnIndex(COL_ARTICLE_TYPE));
                channel.download = cursor.getString(cursor.getColumnIndex(COL_ARTICLE_DOWNLOAD));
                channel.lmpic = cursor.getString(cursor.getColumnIndex(COL_ARTICLE_LMPIC));
                channel.rank = cursor.getString(cursor.getColumnIndex(COL_ARTICLE_RANK));
                channel.updatetime = cursor.getString(cursor.getColumnIndex(COL_ARTICLE_UPDATETIME));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return channel;
    }

    public void deleteArticleAndNotify(String article_id) {
        // A null or empty id returns without writing or posting.
        if (TextUtils.isEmpty(article_id)) return;

        // Soft delete: the row stays with status 2, so getUnSyncList, which picks every status
        // other than 1, still reports the removal.
        String sql = String.format("update %s set %s=2 where %s=? and %s = ?", TABLE_ARTICLE_COLLECT, COL_ARTICLE_STATUS, "col_user_id", COL_ARTICLE_ID);
        db.getDB().execSQL(sql, new Object[]{userId, article_id});

        // The event carries only the id and the delete action, and it is posted whether or not a
        // row matched.
        Channel channel = new Channel();
        channel.news_id = article_id;
        channel.setEventAction(BaseEntity.EventAction.ACTION_DEL);
        EventBus.getDefault().post(channel);
    }

    public void deleteArticleCollectInfo(String article_ids){
        if (TextUtils.isEmpty(article_ids)) return;
        // For "12, 34" the ids become "12" and "34" after trim, bindArgs is [userId, "12", "34"],
        // and the IN list is "?,?". No event is posted here, unlike deleteArticleAndNotify.
        String[] ids = article_ids.split(",");
        Object[] bindArgs = new Object[ids.length + 1];
        bindArgs[0] = userId;
        for (int i = 0; i < ids.length; i++) {
            bindArgs[i + 1] = ids[i].trim();
        }
        String sql = String.format("update %s set %s=2 where %s=? and %s IN (%s)",
                TABLE_ARTICLE_COLLECT,COL_ARTICLE_STATUS,"col_user_id",COL_ARTICLE_ID,placeholders(ids.length));
        db.getDB().execSQL(sql, bindArgs);
    }

    /**
     * Builds count comma-separated question marks, for example "?,?,?" for 3, so each id is bound
     * as its own parameter.
     */
    private static String placeholders(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            if (i > 0) sb.append(',');
            sb.append('?');
        }
        return sb.toString();
    }

    /**
     * Replaces all of the current user's rows with newCvList inside one transaction; a null or
     * empty list simply clears them. synchronized keeps two replacements on this instance from
     * interleaving.
     */
    public synchronized void updateTable(ArrayList<ContentValues> newCvList) {
        SQLiteDatabase sqLiteDatabase = db.getDB();
        sqLiteDatabase.beginTransaction();
        try {
            String sql = String.format("delete from %s where %s=?", TABLE_ARTICLE_COLLECT, "col_user_id");
            sqLiteDatabase.execSQL(sql, new Object[]{userId});

            if (newCvList != null && newCvList.size() != 0) insertData("T_ARTICLE_COLLECT", newCvList);

            // Reached only when no exception was thrown above; otherwise endTransaction rolls back
            // the delete and the user's previous rows remain.
            sqLiteDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("------------事务失败！");
        } finally {
            sqLiteDatabase.endTransaction();
        }
    }

    /**
     * Collects rows whose status is anything but 1, which covers both saved (0) and deleted (2)
     * entries, as objects like {"news_id":"12","status":2}. An empty array is returned when there
     * are none or when the query fails.
     */
    public JsonArray getUnSyncList() {
        JsonArray array = new JsonArray();
        Cursor cursor = null;
        try {
            String sql = String.format(Locale.getDefault(), "select %s,%s from %s where %s=? and %s!=%d",
                    COL_ARTICLE_ID, COL_ARTICLE_STATUS, TABLE_ARTICLE_COLLECT, "col_user_id", COL_ARTICLE_STATUS, 1);
            cursor = db.rawQuery(sql, new String[]{String.valueOf(userId)});
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    JsonObject object = new JsonObject();
                    object.addProperty("news_id", cursor.getString(0));
                    object.addProperty("status",cursor.getInt(1));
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
}
