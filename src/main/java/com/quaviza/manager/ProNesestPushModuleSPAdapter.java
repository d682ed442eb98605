/*
 * Keeps a list of push-module records as one JSON array string in preferences, with loading,
 * filtering and merging on top. Saving writes each record's four fields by hand. Loading reads the
 * whole string back with Gson. Merging loads the stored list, appends records not already present,
 * then rewrites the full list.
 */
package com.quaviza.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaviza.entity.ProNewestPushModule;
import com.quaviza.utils.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProNesestPushModuleSPAdapter {

    public final String spKey = "ProNewestPushModule";
    private static ProNesestPushModuleSPAdapter instance = null;
    /**
     * Scratch map reused by save: it is cleared before each record is filled, so after save it
     * holds only the last record's fields.
     */
    Map<String, Object> cache = new HashMap<String, Object>();

    public static ProNesestPushModuleSPAdapter getInstance() {
        if (instance == null) {
            synchronized (ProNesestPushModuleSPAdapter.class) {
                if (instance == null) {
                    instance = new ProNesestPushModuleSPAdapter();
                }
            }
        }
        return instance;
    }

    public void save(ArrayList<ProNewestPushModule> items) {
        JSONArray array = new JSONArray();
        for (ProNewestPushModule item : items) {
            cache.clear();
            cache.put("pushCount", item.pushCount);
            cache.put("catid", item.catid);
            cache.put("catname", item.catname);
            cache.put("recommend", item.recommend);
            array.put(new JSONObject(cache));
        }
        SPUtil.put(spKey, array.toString());
    }

    public ArrayList<ProNewestPushModule> loadByRecommend(String recommend) {
        ArrayList<ProNewestPushModule> newestPushModules = null;
        String json = SPUtil.get(spKey, "");
        try {
            // An empty stored string makes Gson return null, so with nothing saved yet this method
            // returns null, not an empty list.
            newestPushModules = new Gson().fromJson(json, new TypeToken<ArrayList<ProNewestPushModule>>() {
            }.getType());
        } catch (Exception e) {
            // Malformed JSON also yields null instead of an exception.
            return newestPushModules;
        }
        // An empty recommend means no filter; for example, loadAll passes "" and gets every
        // record.
        if (!TextUtils.isEmpty(recommend) && newestPushModules != null) {
            ArrayList<ProNewestPushModule> remains = new ArrayList<>();
            for (ProNewestPushModule item : newestPushModules) {
                if (recommend.equals(item.recommend)) {
                    remains.add(item);
                }
            }
            newestPushModules = remains;
        }
        return newestPushModules;
    }

    public ArrayList<ProNewestPushModule> loadAll() {
        return loadByRecommend("");
    }

    public void mergeAll(ArrayList<ProNewestPushModule> items) {
        if (items != null) {
            ArrayList<ProNewestPushModule> list = loadAll();
            if (list == null) {
                save(items);
            } else {
                for (ProNewestPushModule item : items) {
                    try {
                        // contains relies on the entity's equals, so what counts as a duplicate
                        // depends on that class.
                        if (!list.contains(item)) {
                            list.add(item);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Rewrites the whole stored array: existing records first, then new ones in input
                // order.
                save(list);
            }
        }
    }

}
