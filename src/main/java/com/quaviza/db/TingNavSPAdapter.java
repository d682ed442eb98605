/*
 * Stores a list of TingNavEntity items as one JSON array string of catid and catname pairs under a
 * fixed BigJsonConfig key, and reads it back into a list with Gson.
 */
package com.quaviza.db;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaviza.constant.BigJsonConfig;
import com.quaviza.entity.TingNavEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class TingNavSPAdapter {
    public static final String TingNavEntity = "TingNavEntity";
    private static TingNavSPAdapter instance;

    Map<String, Object> param = new HashMap<>();
    public static TingNavSPAdapter getInstance() {
        if (instance == null) {
            synchronized (TingNavSPAdapter.class) {
                if (instance == null) {
                    instance = new TingNavSPAdapter();
                }
            }
        }
        return instance;
    }

    public void savaAllProNesestPushModule(ArrayList<TingNavEntity> rns) {
        JSONArray jsonArray  = new JSONArray();
        for (TingNavEntity rn : rns) {
            // The shared param map is cleared and refilled per item. JSONObject(Map) copies its
            // entries, so reusing the map leaves earlier objects intact.
            param.clear();
            param.put("catid",rn.getCatid());
            param.put("catname",rn.getCatname());
            jsonArray.put(new JSONObject(param));
        }
        // TingNavEntity here names the String key constant, because Java resolves a simple name in
        // an expression to the field before the class.
        BigJsonConfig.getInstance().putString(TingNavEntity,jsonArray.toString());
    }
    public ArrayList<TingNavEntity> getAllData() {

        String string = BigJsonConfig.getInstance().getString(TingNavEntity);
        Gson gson = new Gson();
        // If the stored string is null, Gson returns null rather than an empty list.
        return gson.fromJson(string, new TypeToken<ArrayList<TingNavEntity>>() {}.getType());
    }


}
