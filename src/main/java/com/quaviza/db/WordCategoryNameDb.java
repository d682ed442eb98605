/*
 * Keeps each user's word groups in TABLE_NEW_WORD_CATEGORY, keyed by user id and group id, with a
 * name, a status flag and a word count. Rows are scoped by the userId inherited from
 * BaseDbAdapter, which getInstance refreshes on each call, so an instance fetched before a user
 * switch keeps the old id until fetched again. addCategoryList replaces the user's whole set in
 * one transaction, putting a default group with id 0 first, and getAllCategory reads ids and names
 * back in id order.
 */
package com.quaviza.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quaviza.entity.NewWordCategory;
import com.quaviza.utils.LogUtil;

import java.util.ArrayList;

public class WordCategoryNameDb extends BaseDbAdapter {
    public static final String TABLE_NEW_WORD_CATEGORY = "TABLE_NEW_WORD_CATEGORY";
    public static final String COL_WORD_CATEGORY_ID = "col_word_category_id";
    public static final String COL_WORD_CATEGORY_NAME = "col_word_category_name";
    /**
     * 分组状态，新添加的分组为 1
     **/
    public static final String COL_WORD_CATEGORY_STATUS = "col_word_category_status";
    /**
     * 分组总词数
     */
    public static final String COL_WORD_CATEGORY_NUM = "col_word_category_num";
    /**
     * 分组更新时间
     */
    public static final String COL_WORD_CATEGORY_UPDATE_TIME = "col_word_category_update_time";

    private static WordCategoryNameDb instance;

    protected WordCategoryNameDb() {

    }

    /**
     * The context argument is not used; the adapter is built with the no-argument constructor.
     */
    public static WordCategoryNameDb getInstance(Context context) {
        if (instance == null) {
            synchronized (WordCategoryNameDb.class) {
                if (instance == null) {
                    instance = new WordCategoryNameDb();
                }
            }
        }
        instance.refreshUserId();
        return instance;
    }

    /**
     * 添加新分组
     *
     * @param item
     */
    public void addCategory(NewWordCategory item) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_USER_ID, userId);
        contentValues.put(COL_WORD_CATEGORY_ID, item.id);
        contentValues.put(COL_WORD_CATEGORY_NAME, item.catname);
        // Every new row starts with status 1 and a word count of 0, whatever the item holds; only
        // id and name come from the item.
        contentValues.put(COL_WORD_CATEGORY_STATUS, 1);
        contentValues.put(COL_WORD_CATEGORY_NUM, 0);
        try {
            insertData(TABLE_NEW_WORD_CATEGORY, contentValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更改分组信息
     *
     * @param newName 新的分组名
     */
    public void changeCategoryName(int catId, String newName) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(COL_WORD_CATEGORY_NAME, newName);
            String where = String.format("%s=? and %s=?", COL_WORD_CATEGORY_ID, COL_USER_ID);
            // Matches by group id within the current user; only the name changes, and an unknown
            // id updates no row.
            db.update(TABLE_NEW_WORD_CATEGORY, contentValues, where, new String[]{String.valueOf(catId), userId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除分组
     *
     * @param categoryName
     */
    public void deleteCategory(String categoryName) {
        // Deletes by name rather than id, so every group of this user with that name is removed.
        String where = String.format("%s=? and %s=?", COL_USER_ID, COL_WORD_CATEGORY_NAME);
        deleteData(TABLE_NEW_WORD_CATEGORY, where, new String[]{String.valueOf(userId), String.valueOf(categoryName)});
    }

    /**
     * 从数据库中获取分组信息
     */
    public ArrayList<NewWordCategory> getAllCategory() {
        String sql = null;
        Cursor cursor = null;
        ArrayList<NewWordCategory> array = null;
        try {
            sql = String.format("%s=?", COL_USER_ID);
            // Ordered by group id ascending, so the default group with id 0 comes first when
            // present; only id and name are read into each object.
            cursor = db.query(TABLE_NEW_WORD_CATEGORY, null, sql, new String[]{String.valueOf(userId)}, null, null, COL_WORD_CATEGORY_ID);
            if (cursor != null && cursor.moveToFirst()) {
                array = new ArrayList<>();
                do {
                    NewWordCategory category = new NewWordCategory();
                    category.id = cursor.getInt(cursor.getColumnIndex(COL_WORD_CATEGORY_ID));
                    category.catname = cursor.getString(cursor.getColumnIndex(COL_WORD_CATEGORY_NAME));
                    array.add(category);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Null, not an empty list, when the user has no groups or the query fails.
        return array;
    }

    /**
     * 创建默认分组
     *
     * @return
     */
    private NewWordCategory createNoCategory() {
        // Default group that addCategoryList puts at the head of the list; id 0 sorts it first in
        // getAllCategory.
        NewWordCategory noCategory = new NewWordCategory();
        noCategory.catname = "默认分类";
        noCategory.id = 0;
        return noCategory;
    }

    /**
     * 向数据库添加分组信息
     *
     * @param items
     */
    public void addCategoryList(ArrayList<NewWordCategory> items) {
        // 在添加列表中添加默认分类
        items.add(0, createNoCategory());
        // items was just changed in place, so the caller's list keeps the default group at index
        // 0, and passing the same list again adds a second one. The raw SQLiteDatabase is taken so
        // the delete and inserts run in one explicit transaction.
        SQLiteDatabase db = this.db.getDB();
        db.beginTransaction();
        try {
            // Clears the current user's rows, then re-adds the list inside one transaction. A
            // failed insert is caught inside addCategory and does not roll back the transaction.
            db.execSQL("delete from " + TABLE_NEW_WORD_CATEGORY + " where " + COL_USER_ID + "=?",
                    new Object[]{String.valueOf(userId)});
            for (NewWordCategory item : items) {
                addCategory(item);
            }
            // Reached only when the delete and the loop finish without throwing; otherwise
            // endTransaction rolls the delete back and the old groups stay.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("------------事务失败！");
        } finally {
            db.endTransaction();
        }
    }

    /**
     * 清空表
     */
    public void deleteAllCategory() {
        // Null where clause: clears the rows of every user, not only the current one.
        deleteData(TABLE_NEW_WORD_CATEGORY, null, null);
    }
}
