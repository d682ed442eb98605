/*
 * Caches the list of examination categories as SchoolProjectEntity rows in
 * table_examination_category. getDataAndSave fills that table on an RxJava io thread from the
 * bundled examination_category.json asset, replacing every row, whenever the version stored
 * through SPUtil is below 5 or the table is empty. The read methods map rows back to entities:
 * getList returns all rows, findEntityBySearchType returns the first row with a given search type,
 * and getListSize returns the row count. Unlike the other adapters, rows here are not tied to a
 * user id.
 */
package com.quaviza.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.google.gson.reflect.TypeToken;
import com.quaviza.entity.SchoolProjectEntity;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.Utils;
import com.news.utils.JsonFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class ExaminationCategoryDbAdapter extends BaseDbAdapter {
    /**
     * The table and column names are public static but not final, so code elsewhere can reassign
     * them and every query in this class would follow the new value.
     */
    public static String TABLE_EXAMINATION_CATEGORY = "table_examination_category";
    private static ExaminationCategoryDbAdapter instance;
    public static String COL_EXAMINATION_SEARCH_TYPE = "COL_EXAMINATION_SEARCH_TYPE";
    public static String COL_EXAMINATION_TITLE = "COL_EXAMINATION_TITLE";
    public static String COL_EXAMINATION_COUNT = "COL_EXAMINATION_COUNT";
    public static String COL_EXAMINATION_ICON = "COL_EXAMINATION_ICON";
    public static String COL_EXAMINATION_DESC = "COL_EXAMINATION_DESC";
    public static String COL_EXAMINATION_IS_OPEN = "COL_EXAMINATION_IS_OPEN";
    public static String COL_EXAMINATION_IS_ENABLE = "COL_EXAMINATION_IS_ENABLE";

    public static ExaminationCategoryDbAdapter getInstance() {
        if (instance == null) {
            synchronized (ExaminationCategoryDbAdapter.class) {
                if (instance == null) {
                    instance = new ExaminationCategoryDbAdapter();
                }
            }
        }
        instance.refreshUserId();
        return instance;
    }

    protected ExaminationCategoryDbAdapter() {
    }

    /**
     * A null where clause and null arguments select every row of the table.
     */
    public void clear() {
        deleteData(TABLE_EXAMINATION_CATEGORY, null, null);
    }

    /**
     * A null or empty list returns before clear, so the cached rows survive an empty parse.
     * Otherwise the table is wiped and each entity is inserted on its own; an insert that throws
     * is logged and skipped, and the remaining entities are still stored.
     */
    public void saveList(ArrayList<SchoolProjectEntity> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        clear();
        for (SchoolProjectEntity key : list) {
            try {
                ContentValues values = new ContentValues();
                values.put(COL_EXAMINATION_SEARCH_TYPE, key.getSearchtype());
                values.put(COL_EXAMINATION_TITLE, key.getTitle());
                values.put(COL_EXAMINATION_COUNT, key.getCount());
                values.put(COL_EXAMINATION_ICON, key.getIcon());
                values.put(COL_EXAMINATION_DESC, key.getDesc());
                values.put(COL_EXAMINATION_IS_OPEN, key.getIs_open());
                values.put(COL_EXAMINATION_IS_ENABLE, key.getIs_enable());
                db.insert(TABLE_EXAMINATION_CATEGORY, null, values);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Counts rows by running a full select, and gives 0 for an empty table or on error.
     */
    public int getListSize() {
        Cursor cursor = null;
        int total = 0;
        try {
            cursor = db.query(TABLE_EXAMINATION_CATEGORY, null, null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                total = cursor.getCount();
            }
        } catch (Exception e) {
            e.printStackTrace();
            total = 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return total;
    }

    public ArrayList<SchoolProjectEntity> getList() {
        ArrayList<SchoolProjectEntity> list = null;
        Cursor cursor = null;
        try {
            cursor = db.query(TABLE_EXAMINATION_CATEGORY, null, null, null, null, null, null);
            // With no rows the list stays null rather than empty, so callers must check for null.
            if (cursor != null && cursor.moveToFirst()) {
                int total = cursor.getCount();
                list = new ArrayList<>();
                // Walks the rows by count and calls moveToNext at the end of each pass; with 3
                // rows, positions 0, 1 and 2 are read, and the last moveToNext moves past the end
                // without another read.
                for (int i = 0; i < total; i++) {
                    SchoolProjectEntity entity = new SchoolProjectEntity();
                    entity.setSearchtype(cursor.getInt(cursor.getColumnIndex(COL_EXAMINATION_SEARCH_TYPE)));
                    entity.setTitle(cursor.getString(cursor.getColumnIndex(COL_EXAMINATION_TITLE)));
                    entity.setCount(cursor.getInt(cursor.getColumnIndex(COL_EXAMINATION_COUNT)));
                    entity.setIcon(cursor.getString(cursor.getColumnIndex(COL_EXAMINATION_ICON)));
                    entity.setDesc(cursor.getString(cursor.getColumnIndex(COL_EXAMINATION_DESC)));
                    entity.setIs_open(cursor.getInt(cursor.getColumnIndex(COL_EXAMINATION_IS_OPEN)));
                    entity.setIs_enable(cursor.getInt(cursor.getColumnIndex(COL_EXAMINATION_IS_ENABLE)));
                    list.add(entity);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    public SchoolProjectEntity findEntityBySearchType(int searchType) {
        SchoolProjectEntity entity = null;
        Cursor cursor = null;
        try {
            // The search type is written into the where clause as a quoted number; only the first
            // match is mapped, and no match gives null.
            String where = String.format(Locale.getDefault(), "%s='%d'", COL_EXAMINATION_SEARCH_TYPE, searchType);
            cursor = db.query(TABLE_EXAMINATION_CATEGORY, null, where, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                entity = new SchoolProjectEntity();
                entity.setSearchtype(cursor.getInt(cursor.getColumnIndex(COL_EXAMINATION_SEARCH_TYPE)));
                entity.setTitle(cursor.getString(cursor.getColumnIndex(COL_EXAMINATION_TITLE)));
                entity.setCount(cursor.getInt(cursor.getColumnIndex(COL_EXAMINATION_COUNT)));
                entity.setIcon(cursor.getString(cursor.getColumnIndex(COL_EXAMINATION_ICON)));
                entity.setDesc(cursor.getString(cursor.getColumnIndex(COL_EXAMINATION_DESC)));
                entity.setIs_open(cursor.getInt(cursor.getColumnIndex(COL_EXAMINATION_IS_OPEN)));
                entity.setIs_enable(cursor.getInt(cursor.getColumnIndex(COL_EXAMINATION_IS_ENABLE)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return entity;
    }

    /**
     * Fire-and-forget: it subscribes on Schedulers.io() with no callbacks, so the caller returns
     * at once and gets no result.
     */
    public static void getDataAndSave(final Context context) {
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                ExaminationCategoryDbAdapter adapter = ExaminationCategoryDbAdapter.getInstance();
                // Reads the stored version with a default of 0, so a fresh install loads the
                // asset; later runs skip the load once the version is 5, unless the table is
                // empty.
                int version = (int) SPUtil.get("examination_category_version", 0);
                if (version < 5 || adapter.getListSize() <= 0) {
                    InputStream in = null;
                    try {
                        in = context.getAssets().open("examination_category.json");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    String string = Utils.readStream(in);
                    // The Gson TypeToken carries the generic list element type, which Java erases
                    // at runtime, so the JSON is parsed into SchoolProjectEntity objects.
                    ArrayList<SchoolProjectEntity> list = (ArrayList<SchoolProjectEntity>) JsonFactory.fromJson(string, new TypeToken<ArrayList<SchoolProjectEntity>>() {
                    }.getType());
                    adapter.saveList(list);
                    // The version is written even when saveList stored nothing, for example after
                    // a null parse result; in that case only the empty-table check triggers a
                    // reload on the next run.
                    SPUtil.put("examination_category_version", 5);
                }
            }
        }).subscribeOn(Schedulers.io()).subscribe();
    }
}
