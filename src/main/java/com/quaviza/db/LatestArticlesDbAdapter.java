/*
 * Keeps the current user's latest-articles category menu in a local table and reads it back. Both
 * getInstance overloads hand out one shared adapter and call refreshUserId first. saveList
 * replaces the user's rows by calling clear and then inserting one row per ProNewestPushModule.
 * getList returns every row of the user, and getSelectList returns only rows whose select flag is
 * 1; both build modules from the same columns. Every statement filters on col_user_id, so rows
 * stored for other users are left alone.
 */
package com.quaviza.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.quaviza.entity.ProNewestPushModule;

import java.util.ArrayList;

/**
 * 存储最新文章菜单项
 */
public class LatestArticlesDbAdapter extends BaseDbAdapter {
    /**
     * Each row holds one category for one user; the owning user is kept in a col_user_id column,
     * which has no constant here.
     */
    public final static String TABLE_LATEST_ARTICLES = "TABLE_LATEST_ARTICLES";
    public final static String COL_IS_SELECT = "COL_IS_SELECT";
    public final static String COL_CAT_ID = "COL_CAT_ID";
    public final static String COL_CAT_NAME = "COL_CAT_NAME";
    public final static String COL_STUDY_LEVEL = "COL_STUDY_LEVEL";
    public final static String COL_IS_CHILD = "col_is_child";
    public final static String COL_PUSH_COUNT = "COL_PUSH_COUNT";


    /**
     * Created lazily; both getInstance overloads create and return this same object.
     */
    private static LatestArticlesDbAdapter instance;

    protected LatestArticlesDbAdapter() {
    }

    public static LatestArticlesDbAdapter getInstance(Context context) {
        // Checked once without the lock and again inside it, so two threads racing on first use
        // create only one adapter.
        if (instance == null) {
            synchronized (LatestArticlesDbAdapter.class) {
                if (instance == null)
                    instance = new LatestArticlesDbAdapter();
            }
        }
        // Runs on every call, not only the first, so refreshUserId happens before each returned
        // use.
        instance.refreshUserId();

        return instance;
    }

    public static LatestArticlesDbAdapter getInstance() {
        if (instance == null) {
            synchronized (LatestArticlesDbAdapter.class) {
                if (instance == null)
                    instance = new LatestArticlesDbAdapter();
            }
        }
        instance.refreshUserId();

        return instance;
    }

    public void clear() {
        // Deletes only the current user's rows; with userId 42 the where clause is
        // col_user_id='42'.
        deleteData(TABLE_LATEST_ARTICLES, String.format("%s='%s'", "col_user_id", userId), null);
    }

    public void saveList(ArrayList<ProNewestPushModule> plist) {
        // A null or empty list returns before clear, so the stored menu is kept rather than wiped.
        if (plist == null || plist.size() == 0)
            return;
        // Old rows go first so the user's rows match the new list; the delete and each insert are
        // separate statements.
        clear();
        for (ProNewestPushModule article : plist) {
            // An exception on one module is printed and skipped, and the remaining modules are
            // still inserted.
            try {
                ContentValues contentValues = new ContentValues();
                contentValues.put("col_user_id", userId);
                contentValues.put(COL_IS_SELECT, article.isSelect);
                contentValues.put(COL_CAT_ID, article.catid);
                contentValues.put(COL_CAT_NAME, article.catname);
                contentValues.put(COL_PUSH_COUNT, article.pushCount);
                contentValues.put(COL_IS_CHILD, article.is_child);
                db.insert(TABLE_LATEST_ARTICLES, null, contentValues);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public ArrayList<ProNewestPushModule> getSelectList() {
        ArrayList<ProNewestPushModule> plist = null;
        Cursor cursor = null;
        try {

            // With userId 42 this yields col_user_id='42' and COL_IS_SELECT='1', so only modules
            // saved with isSelect 1 match.
            String whereString = String.format("%s='%s' and %s='%s'", "col_user_id", userId, COL_IS_SELECT, 1);
            cursor = db.query(TABLE_LATEST_ARTICLES, null, whereString, null, null, null, null);
            // When no row matches, plist stays null, so callers get null rather than an empty
            // list.
            if (cursor != null && cursor.moveToFirst()) {
                plist = new ArrayList<>();
                int count = cursor.getCount();
                // a failing row stops reading; rows read so far are returned
                for (int i = 0; i < count; i++) {
                    ProNewestPushModule article = new ProNewestPushModule();
                    article.isSelect = cursor.getInt(cursor.getColumnIndex(COL_IS_SELECT));
                    article.catid = cursor.getString(cursor.getColumnIndex(COL_CAT_ID));
                    article.catname = cursor.getString(cursor.getColumnIndex(COL_CAT_NAME));

                    article.pushCount = cursor.getInt(cursor.getColumnIndex(COL_PUSH_COUNT));
                    article.level = cursor.getInt(cursor.getColumnIndex(COL_STUDY_LEVEL));
                    article.is_child = cursor.getInt(cursor.getColumnIndex(COL_IS_CHILD));
                    // Rows with a null or empty catid are dropped; three rows where one lacks a
                    // catid give a list of two.
                    if(!TextUtils.isEmpty(article.catid)) {
                        plist.add(article);
                    }
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closed in finally so the cursor is released even after an exception.
            if (cursor != null)
                cursor.close();
        }
        return plist;
    }


    /**
     * Maps rows like getSelectList but without the select filter, returning every category of the
     * current user, or null when there are none.
     */
    public ArrayList<ProNewestPushModule> getList() {
        ArrayList<ProNewestPushModule> plist = null;
        Cursor cursor = null;
        try {

            String whereString = String.format("%s='%s'", "col_user_id", userId);
            cursor = db.query(TABLE_LATEST_ARTICLES, null, whereString, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                plist = new ArrayList<>();

                int count = cursor.getCount();
                // a failing row stops reading; rows read so far are returned
                for (int i = 0; i < count; i++) {
                    ProNewestPushModule article = new ProNewestPushModule();
                    article.isSelect = cursor.getInt(cursor.getColumnIndex(COL_IS_SELECT));
                    article.catid = cursor.getString(cursor.getColumnIndex(COL_CAT_ID));
                    article.catname = cursor.getString(cursor.getColumnIndex(COL_CAT_NAME));

                    article.pushCount = cursor.getInt(cursor.getColumnIndex(COL_PUSH_COUNT));
                    article.level = cursor.getInt(cursor.getColumnIndex(COL_STUDY_LEVEL));
                    article.is_child = cursor.getInt(cursor.getColumnIndex(COL_IS_CHILD));
                    if(!TextUtils.isEmpty(article.catid)) {
                        plist.add(article);
                    }
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return plist;
    }

}
