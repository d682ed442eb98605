/*
 * Persists a list of ProNewestPushModule entries as one JSON array string through SPUtil under
 * spKey, and reads it back with Gson, optionally filtered by recommend. saveList rewrites the
 * whole array on each call. So mergeList first reads the stored list with getAll, appends the
 * remote entries it does not already contain, and then saves everything again. clear overwrites
 * the stored value with an empty string.
 */
package com.quaviza.db;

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

    /**
     * Scratch map that saveList reuses for every item. It is cleared before each item so no field
     * carries over, and each JSONObject is built from whatever entries the map holds at that
     * moment.
     */
    Map<String, Object> valueMap = new HashMap<>();


    public void saveModule(ProNewestPushModule item) {
    }

    /**
     * Only pushCount, catid, catname and recommend are written, so any other field of a module is
     * lost on reload. The stored value is replaced as a whole, not appended to.
     */
    public void saveList(ArrayList<ProNewestPushModule> items) {
        JSONArray jsonArray = new JSONArray();
        for (ProNewestPushModule module : items) {
            valueMap.clear();
            valueMap.put("pushCount", module.pushCount);
            valueMap.put("catid", module.catid);
            valueMap.put("catname", module.catname);
            valueMap.put("recommend", module.recommend);
            jsonArray.put(new JSONObject(valueMap));
        }
        SPUtil.put(spKey, jsonArray.toString());
    }

    /**
     * Returns null when the stored string cannot be parsed into a list. Otherwise the parsed list
     * goes through filterByRecommend, so an empty recommend returns every entry.
     */
    public ArrayList<ProNewestPushModule> loadModules(String recommend) {
        ArrayList<ProNewestPushModule> list;
        String json = SPUtil.get(spKey, "");
        try {
            list = new Gson().fromJson(json, new TypeToken<ArrayList<ProNewestPushModule>>() {
            }.getType());

        } catch (Exception e) {
            return null;
        }
        list = filterByRecommend(list, recommend);
        return list;
    }

    /**
     * 按recommend过滤
     */
    public ArrayList<ProNewestPushModule> filterByRecommend(ArrayList<ProNewestPushModule> list, String recommend) {
        // A null list or an empty recommend returns the input unchanged. Otherwise only exact
        // matches are kept: for example, recommend "1" over entries with "1", "0", "1" yields the
        // two "1" entries.
        if (list != null && !TextUtils.isEmpty(recommend)) {
            ArrayList<ProNewestPushModule> filterList = new ArrayList<>();
            for (ProNewestPushModule model : list) {
                if (recommend.equals(model.recommend)) {
                    filterList.add(model);
                }
            }
            list = filterList;
        }
        return list;
    }

    public ArrayList<ProNewestPushModule> getAll() {
        return loadModules("");
    }

    public void clear() {
        SPUtil.put(spKey, "");
    }

    /**
     * 将拉取到的远程Modules列表合并进入到本地的列表中 (保持原有数据不变)
     */
    public void mergeList(ArrayList<ProNewestPushModule> remoteList) {
        if (remoteList != null) {
            ArrayList<ProNewestPushModule> localList = getAll();
            // Null means nothing parsable was stored, so the remote list is saved exactly as
            // received.
            if (localList == null) {
                saveList(remoteList);
            } else {
                for (ProNewestPushModule module : remoteList) {
                    try {
                        // Duplicates are judged by ProNewestPushModule.equals. Local entries keep
                        // their order and new remote entries go to the end. An exception on one
                        // item skips only that item.
                        if (!localList.contains(module)) {
                            localList.add(module);
                        }
                    } catch (Exception e) {
                    }
                }
                saveList(localList);
            }
        }
    }
}
