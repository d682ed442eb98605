/*
 * Keeps each user's subscribed programs in T_PROGRAM_COLLECT, using a status column with three
 * values. Local saves write status 0, queries for the visible list skip status 2, and
 * getUnSyncList returns every row whose status is not 1. Adds and removals that must reach the
 * server go to MySubscribeProgramActivity.subChangeRequest with action 0 or 2, while
 * saveProgramCollect and updateTable write the table directly. updateTable swaps the user's rows
 * in a single transaction. Most queries are scoped by the userId field, which getInstance
 * refreshes on every call.
 */
package com.quaviza.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quaviza.activity.MySubscribeProgramActivity;
import com.quaviza.entity.ProgramCollect;
import com.quaviza.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 订阅的节目
 */
public class ProgramCollectDbAdapter extends BaseDbAdapter {
    static final String TABLE_PROGRAM_COLLECT = "T_PROGRAM_COLLECT";
    public static final String COL_PROGRAM_ICON = "col_program_icon";
    public static final String COL_PROGRAM_CAT_NAME = "col_program_cat_name";
    public static final String COL_PROGRAM_ID = "col_program_id";
    public static final String COL_PROGRAM_NUM = "col_program_num";
    public static final String COL_PROGRAM_INDEX = "col_program_index";
    public static final String COL_PROGRAM_TYPE = "col_program_type";
    public static final String COL_PROGRAM_DIR_TYPE = "col_program_dir_type";
    public static final String COL_PROGRAM_IS_BOOK = "col_program_is_book";
    public static final String COL_PROGRAM_STATUS = "col_program_status";

    public static final String COL_PROGRAM_VIP_TYPE = "col_program_vip_type";
    public static final String COL_PROGRAM_VIP_FREE = "col_program_vip_free";

    /**
     * Set for the duration of updateTable's transaction and cleared in its finally block.
     */
    private boolean isDeletint = false;

    protected ProgramCollectDbAdapter() {
        super();
    }

    private static ProgramCollectDbAdapter instance;

    public static ProgramCollectDbAdapter getInstance() {
        if (instance == null) {
            synchronized (ProgramCollectDbAdapter.class) {
                if (instance == null) {
                    instance = new ProgramCollectDbAdapter();
                }
            }
        }
        // Refreshes the user id on every access, so later queries scope to whatever BaseDbAdapter
        // reports at that moment.
        instance.refreshUserId();
        return instance;
    }

    /**
     * 保存订阅到服务器
     */
    public void saveProgramCollectAndNotify(ProgramCollect collect, MySubscribeProgramActivity.SubChangeRequestListener listener) {
        List<ProgramCollect> list = new ArrayList<>();
        collect.index = -1;
        list.add(collect);
        MySubscribeProgramActivity.subChangeRequest(list, 0, null, listener);
    }

    /**
     * 保存订阅信息（不用同步到服务器）
     */
    public void saveProgramCollect(ProgramCollect collect) {
        ContentValues cv = new ContentValues();
        cv.put("col_user_id", userId);
        cv.put(COL_PROGRAM_VIP_TYPE, collect.vip_type);
        cv.put(COL_PROGRAM_VIP_FREE, collect.vip_free);
        cv.put(COL_PROGRAM_ID, collect.catid);
        cv.put(COL_PROGRAM_ICON, collect.lmpic);
        cv.put(COL_PROGRAM_CAT_NAME, collect.catname);
        cv.put(COL_PROGRAM_NUM, collect.num);
        cv.put(COL_PROGRAM_INDEX, collect.index);
        cv.put(COL_PROGRAM_IS_BOOK, collect.is_book);
        cv.put(COL_PROGRAM_TYPE, collect.type);
        cv.put(COL_PROGRAM_DIR_TYPE, collect.dir_type);
        cv.put(COL_PROGRAM_STATUS, 0);

        Cursor cursor = null;
        try {
            // Both values are bound as arguments, and the same clause and arguments are reused for
            // the update.
            String whereClause = String.format("%s=? and %s=?", COL_PROGRAM_ID, "col_user_id");
            String[] whereArgs = new String[]{String.valueOf(collect.catid), String.valueOf(userId)};
            cursor = db.query(TABLE_PROGRAM_COLLECT, new String[]{COL_PROGRAM_ID}, whereClause, whereArgs, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                updateData(TABLE_PROGRAM_COLLECT, cv, whereClause, whereArgs);
            } else {
                insertData(TABLE_PROGRAM_COLLECT, cv);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 获取最后的序号
     */
    public int getLastIndex() {
        // Stays -1 when the user has no rows or the query throws, so a caller that adds one to it
        // starts numbering at 0.
        int lastIndex = -1;
        Cursor cursor = null;
        try {
            String whereClause = "col_user_id" + "=?";
            // Sorting by index in descending order puts the largest index in the first row, and
            // only that row is read.
            cursor = db.query(TABLE_PROGRAM_COLLECT, null, whereClause, new String[]{String.valueOf(userId)}, null, null, COL_PROGRAM_INDEX + " desc");
            if (cursor != null && cursor.moveToFirst()) {
                lastIndex = cursor.getInt(cursor.getColumnIndex(COL_PROGRAM_INDEX));
            }
        } catch (Exception ex) {
            lastIndex = -1;
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return lastIndex;
    }

    /**
     * 获取未存入服务器的
     */
    public JsonArray getUnSyncList() {
        JsonArray jsonArray = new JsonArray();

        // Selects every row for the user whose status is not 1, which includes both status 0 and
        // status 2. The columns are read by position 0, 1 and 2, so their order here must match
        // the getters below.
        String sql = String.format(Locale.getDefault(), "select %s,%s,%s from %s where %s=? and %s!=%d",
                COL_PROGRAM_ID, COL_PROGRAM_STATUS, COL_PROGRAM_INDEX, TABLE_PROGRAM_COLLECT, "col_user_id", COL_PROGRAM_STATUS,
                1);
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, new String[]{String.valueOf(userId)});
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("catid", cursor.getString(0));
                    jsonObject.addProperty("status", cursor.getInt(1));
                    // The stored index is sent under the key row_num.
                    jsonObject.addProperty("row_num", cursor.getInt(2));
                    jsonArray.add(jsonObject);
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return jsonArray;
    }

    public ArrayList<ProgramCollect> getProgramCollect(int limitCount) {
        ArrayList<ProgramCollect> emailList = null;
        // Rows with status 2 are left out, and the rest are ordered by index from highest to
        // lowest. A negative limitCount removes the bound, because SQLite treats a negative LIMIT
        // as no limit.
        String sql = String.format(Locale.getDefault(), "select * from %s where %s=? and %s!=2 order by %s desc limit 0,%d", TABLE_PROGRAM_COLLECT, "col_user_id", COL_PROGRAM_STATUS, COL_PROGRAM_INDEX, limitCount);
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, new String[]{String.valueOf(userId)});
            if (cursor != null && cursor.moveToFirst()) {
                // The list is only created once a first row exists, so an empty result returns
                // null rather than an empty list.
                emailList = new ArrayList<>();
                int catIdColumn = cursor.getColumnIndex(COL_PROGRAM_ID);
                int catIconColumn = cursor.getColumnIndex(COL_PROGRAM_ICON);
                int catNameColumn = cursor.getColumnIndex(COL_PROGRAM_CAT_NAME);
                int catNumColumn = cursor.getColumnIndex(COL_PROGRAM_NUM);
                int catIndexColumn = cursor.getColumnIndex(COL_PROGRAM_INDEX);
                int catTypeColunmn = cursor.getColumnIndex(COL_PROGRAM_TYPE);
                int catDirTypeColunmn = cursor.getColumnIndex(COL_PROGRAM_DIR_TYPE);
                // Unlike the other lookups, this one throws if the column is missing. The catch
                // then returns the still-empty list.
                int catVipTypeColunmn = cursor.getColumnIndexOrThrow(COL_PROGRAM_VIP_TYPE);
                int catIsBookColunmn = cursor.getColumnIndex(COL_PROGRAM_IS_BOOK);
                int catVipFreeColumn = cursor.getColumnIndex(COL_PROGRAM_VIP_FREE);
                do {
                    String tmpCatid = cursor.getString(catIdColumn);
                    ProgramCollect collect = new ProgramCollect();
                    collect.catid = tmpCatid;
                    collect.lmpic = cursor.getString(catIconColumn);
                    collect.catname = cursor.getString(catNameColumn);
                    collect.num = cursor.getString(catNumColumn);
                    collect.index = cursor.getInt(catIndexColumn);
                    collect.type = cursor.getInt(catTypeColunmn);
                    collect.dir_type = cursor.getInt(catDirTypeColunmn);
                    collect.is_book = cursor.getInt(catIsBookColunmn);
                    collect.vip_type = cursor.getInt(catVipTypeColunmn);
                    collect.vip_free = cursor.getInt(catVipFreeColumn);
                    // Rows whose catid is empty are skipped, but they still count toward the SQL
                    // limit.
                    if (!TextUtils.isEmpty(tmpCatid)) {
                        emailList.add(collect);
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
        return emailList;
    }

    /**
     * 获取收藏列表
     */
    public ArrayList<ProgramCollect> getAllProgramCollect() {
        // Passes -1, which gives an unbounded LIMIT, so every row for the user with a status other
        // than 2 is returned.
        return getProgramCollect(-1);
    }

    /**
     * 是否已经收藏
     *
     * @param coId 映射id
     * @return 是否已经收藏
     */
    public boolean getProgramIsCollect(String coId) {
        boolean isSuccess = false;
        Cursor cursor = null;
        try {
            // Counts matching rows whose status is not 2. Any exception is swallowed and reported
            // as false.
            String sql = String.format("select count(*) from %s where %s=? and %s=? and %s!=2;", TABLE_PROGRAM_COLLECT, COL_PROGRAM_ID, "col_user_id", COL_PROGRAM_STATUS);
            cursor = db.rawQuery(sql, new String[]{String.valueOf(coId), String.valueOf(userId)});
            if (cursor != null && cursor.moveToFirst()) {
                int count = cursor.getInt(0);
                isSuccess = count > 0;
            }
        } catch (Exception ex) {
            isSuccess = false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return isSuccess;
    }

    /**
     * 获取订阅的节目
     */
    public ProgramCollect getProgramCollectInfo(String coId) {
        // Stays null when nothing matches. vip_type and vip_free are not read here, so they keep
        // the values a new ProgramCollect has.
        ProgramCollect collect = null;
        Cursor cursor = null;
        try {
            String sql = String.format("%s==? and %s=? and %s!=2", COL_PROGRAM_ID, "col_user_id", COL_PROGRAM_STATUS);
            cursor = db.query(TABLE_PROGRAM_COLLECT, null, sql, new String[]{String.valueOf(coId), String.valueOf(userId)}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                collect = new ProgramCollect();
                collect.catid = cursor.getString(cursor.getColumnIndex(COL_PROGRAM_ID));
                collect.lmpic = cursor.getString(cursor.getColumnIndex(COL_PROGRAM_ICON));
                collect.catname = cursor.getString(cursor.getColumnIndex(COL_PROGRAM_CAT_NAME));
                collect.num = cursor.getString(cursor.getColumnIndex(COL_PROGRAM_NUM));
                collect.index = cursor.getInt(cursor.getColumnIndex(COL_PROGRAM_INDEX));
                collect.type = cursor.getInt(cursor.getColumnIndex(COL_PROGRAM_TYPE));
                collect.dir_type = cursor.getInt(cursor.getColumnIndex(COL_PROGRAM_DIR_TYPE));
                collect.is_book = cursor.getInt(cursor.getColumnIndex(COL_PROGRAM_IS_BOOK));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return collect;
    }

    /**
     * Replaces every row for the current user with the given values in one transaction. If the
     * insert throws, endTransaction runs without setTransactionSuccessful, so the delete is rolled
     * back as well. A null or empty list only clears the user's rows. It does nothing when getDB
     * returns null.
     */
    public synchronized void updateTable(ArrayList<ContentValues> values) {
        SQLiteDatabase myDb = db.getDB();

        if (myDb == null) {
            return;
        }

        isDeletint = true;
        myDb.beginTransaction();

        try {
            String sql = String.format("delete from %s where %s=?", TABLE_PROGRAM_COLLECT, "col_user_id");
            myDb.execSQL(sql, new Object[]{String.valueOf(userId)});

            if (values != null && values.size() != 0) {
                insertData(TABLE_PROGRAM_COLLECT, values);
            }
            myDb.setTransactionSuccessful();
        } catch (Exception ex) {
            ex.printStackTrace();
            LogUtil.e("------------事务失败！");
        } finally {
            // Runs in finally so the transaction is always closed, and isDeletint is cleared even
            // on failure.
            myDb.endTransaction();
            isDeletint = false;
        }
    }

    /**
     * 删除收藏并且通知服务器
     */
    public void deleteProgramCollectInfoAndNotify(String catId, MySubscribeProgramActivity.SubChangeRequestListener subChangeRequestListener) {
        // Delegates straight to deleteProgramCollectInfo with the same arguments.
        deleteProgramCollectInfo(catId, subChangeRequestListener);
    }

    /**
     * 删除收藏
     */
    public void deleteProgramCollectInfo(String catId, MySubscribeProgramActivity.SubChangeRequestListener subChangeRequestListener) {
        List<ProgramCollect> list = new ArrayList<>();
        ProgramCollect collect = new ProgramCollect();
        collect.index = -1;
        collect.catid = catId;
        list.add(collect);
        MySubscribeProgramActivity.subChangeRequest(list, 2, null, subChangeRequestListener);
    }

    public void deleteAllCollect() {
        try {
            // Removes the rows of every user, not only the current one. Failures are printed and
            // ignored.
            db.execSQL("DELETE FROM 'T_PROGRAM_COLLECT'");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The argument is compared with COL_PROGRAM_ID and not with the index column. No user filter
     * is applied, so matching rows of every user are deleted.
     */
    public void delete(String index) {
        String whereClause = COL_PROGRAM_ID + "=?";
        deleteData(TABLE_PROGRAM_COLLECT, whereClause, new String[]{String.valueOf(index)});
    }

}
