/*
 * Caches navigation categories in a local table keyed by category id, each with a name and a
 * recommend flag string, and refreshes that cache from a new list or from JSON.
 * updateRecommendNavigation reads the stored rows and clears the table. It then copies each stored
 * recommend flag onto the matching incoming item and saves every item through
 * saveRecommendNavigation. Each save first deletes any row with category id 11012.
 * getAllRecommendNavigation puts that entry back, built in memory, at the front when asked for
 * flag "0". None of these queries filter by user id.
 */
package com.quaviza.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaviza.entity.TabProReadNavigation;

import java.util.ArrayList;

/**
 * 保存推荐的导航栏数据
 */
public class TabProReadNavigationDbAdapter extends BaseDbAdapter {

    /**
     * 导航栏推荐表
     */
    public static final String TABLE_RECOMMEND_NAVIGATION = "T_RECOMMEND_NAVIGATION";
    /**
     * 频道ID
     */
    public static final String COL_RECOMMEND_CATID = "col_recommend_catid";
    /**
     * 频道名字
     */
    public static final String COL_RECOMMEND_CATNAME = "col_recommend_catname";
    /**
     * 是否是推荐栏目
     */
    public static final String COL_RECOMMEND_TRUE = "col_recommend_";

    private static TabProReadNavigationDbAdapter instance;

    /**
     * Lazy shared instance: the first context passed is kept, and refreshUserId runs on every
     * call.
     */
    public static TabProReadNavigationDbAdapter getInstance(Context context) {
        if (instance == null) {
            synchronized (TabProReadNavigationDbAdapter.class) {
                if (instance == null) {
                    instance = new TabProReadNavigationDbAdapter(context);
                }
            }
        }
        instance.refreshUserId();
        return instance;
    }

    protected TabProReadNavigationDbAdapter(Context context) {
        super(context);
    }

    /**
     * 保存推荐的记录
     */
    public void saveRecommendNavigation(TabProReadNavigation rn) {
        // 先删除头条数据
        deleteRecommendNavigationById("11012");
        // Upserts on catid. The query only checks whether a row with this id exists, then either
        // updates name and flag or inserts a new row. When rn.catid is 11012, the delete above has
        // already removed the old row, so it is inserted again.
        ContentValues cv = new ContentValues();
        cv.put(COL_RECOMMEND_CATID, rn.catid);
        cv.put(COL_RECOMMEND_CATNAME, rn.catname);
        cv.put(COL_RECOMMEND_TRUE, rn.recommend);
        Cursor countCursor = null;
        try {
            String[] whereArgs = new String[]{String.valueOf(rn.catid)};
            countCursor = db.query(TABLE_RECOMMEND_NAVIGATION,
                    new String[]{COL_RECOMMEND_CATID}, COL_RECOMMEND_CATID + "=?", whereArgs, null, null,
                    null);
            if (countCursor != null && countCursor.getCount() > 0) {
                updateData(TABLE_RECOMMEND_NAVIGATION, cv, COL_RECOMMEND_CATID + "=?", whereArgs);
            } else {
                insertData(TABLE_RECOMMEND_NAVIGATION, cv);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (countCursor != null)
                countCursor.close();
        }
    }

    /**
     * 保存推荐的记录
     *
     */
    public void saveAllRecommendNavigation(ArrayList<TabProReadNavigation> rns) {
        // Saves in list order. Each item costs a delete, a query and a write.
        for (TabProReadNavigation rn : rns) {
            saveRecommendNavigation(rn);
        }
    }

    /**
     * 获取所有当前推荐的分类
     */
    public ArrayList<TabProReadNavigation> getAllRecommendNavigation(String s) {
        Cursor cursor = null;
        ArrayList<TabProReadNavigation> navigations = null;
        try {
            // An empty s returns every row. Any other value filters on the recommend column by
            // exact string match.
            if ("".equals(s)) {
                cursor = db.query(TABLE_RECOMMEND_NAVIGATION, null, null, null, null, null, null);
            } else {
                cursor = db.query(TABLE_RECOMMEND_NAVIGATION, null, COL_RECOMMEND_TRUE + " = ?", new String[]{s},
                        null, null, null);
            }

            // When nothing matches, navigations stays null rather than becoming an empty list.
            if (cursor != null && cursor.getCount() > 0) {
                navigations = new ArrayList<TabProReadNavigation>();
                while (cursor.moveToNext()) {
                    TabProReadNavigation navigation = new TabProReadNavigation();
                    navigation.catid = cursor.getString(cursor.getColumnIndex(COL_RECOMMEND_CATID));
                    navigation.catname = cursor.getString(cursor.getColumnIndex(COL_RECOMMEND_CATNAME));
                    navigation.recommend = cursor.getString(cursor.getColumnIndex(COL_RECOMMEND_TRUE));
                    navigations.add(navigation);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        // For s equal to "0" the result is never null, because the fixed 11012 entry is put at
        // index 0. Example: two stored rows with flag "0" give a list of three, with the fixed
        // entry first.
        if ("0".equals(s)) {
            if (navigations == null) navigations = new ArrayList<>();
            TabProReadNavigation navigation = new TabProReadNavigation("11012", "头条", "0");
            navigations.add(0, navigation);
        }
        return navigations;
    }

    public ArrayList<TabProReadNavigation> getAllRecommendNavigation() {
        return getAllRecommendNavigation("");
    }

    /**
     * 删除所有推荐的记录
     */
    public boolean deleteAllRecommendNavigation() {
        return deleteData(TABLE_RECOMMEND_NAVIGATION, null, null);
    }

    /**
     * 删除一条推荐记录
     */
    public void deleteRecommendNavigationById(String catid) {
        deleteData(TABLE_RECOMMEND_NAVIGATION, COL_RECOMMEND_CATID + "=?", new String[]{String.valueOf(catid)});
    }

    /**
     * 用新的导航栏替换本地数据，保留本地已有栏目的推荐状态
     */
    public void updateRecommendNavigation(ArrayList<TabProReadNavigation> rns) {
        // The no-argument read returns stored rows only and never adds the fixed 11012 entry. A
        // null result means there were no rows or the query failed, and then the new list is saved
        // as given.
        ArrayList<TabProReadNavigation> localNavs = getAllRecommendNavigation();
        if (localNavs == null) {
            saveAllRecommendNavigation(rns);
        } else {
            // The table is cleared before saving, so stored categories absent from rns are
            // dropped. localNavs still holds the old flags in memory for the lookup below.
            deleteAllRecommendNavigation();
            for (TabProReadNavigation rn : rns) {
                try {
                    // indexOf matches through TabProReadNavigation.equals. An item with no local
                    // match is saved as given. Categories already stored keep their local
                    // recommend value.
                    int localIndex = localNavs.indexOf(rn);
                    TabProReadNavigation tab = localIndex == -1 ? null : localNavs.get(localIndex);
                    if (tab != null) {
                        // rn is changed in place, so the caller's list also ends up holding the
                        // local flags.
                        rn.recommend = tab.recommend;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                saveRecommendNavigation(rn);
            }
        }
    }

    /**
     * 设置默认导航栏数据
     *
     */

    public void setDefaultData(String data) {
        // Null or empty data leaves the table unchanged. Otherwise data has to be a JSON array of
        // TabProReadNavigation objects. Parsing happens before any write, so a parse failure is
        // printed and nothing is touched.
        if (TextUtils.isEmpty(data)) return;

        try {
            Gson gson = new Gson();
            ArrayList<TabProReadNavigation> navigations = gson.fromJson(data, new TypeToken<ArrayList<TabProReadNavigation>>() {
            }.getType());
            updateRecommendNavigation(navigations);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
