/*
 * Stores per-user string values, each in its own private SharedPreferences file named after the
 * numeric user id. It also keeps the set of ids that have written data as a JSON array in one
 * shared config file. The static block loads that set once, when the class is first used. Each put
 * records the id first and then writes the value, while contain and get only read the per-user
 * file. A put with an id of zero or below, or an empty key, throws; contain and get answer false
 * or "" instead.
 */
package com.quaviza.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.quaviza.BaseApplication;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 使用SharedPreference实现
 */
public class SimpleCache {
	private static final String USER_CONFIG = "useracountconfig";
	private static SharedPreferences userCountConfigSp = BaseApplication.getInstance().getSharedPreferences(USER_CONFIG, Context.MODE_PRIVATE);
	private static final String user_set_key = "user_list";
	private static Set<Long> userIdset = new HashSet<>();

	static {
		List<Long> userids = null;
		try {
			// A missing entry parses from "[]" to an empty list, and a parse failure leaves
			// userids null, so the in-memory set starts empty.
			userids = JsonUtils.GsonToList(userCountConfigSp.getString(user_set_key, "[]"), Long.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (userids != null)
			userIdset.addAll(userids);
	}

	private static void addData(long userId, String key, String data) {
		if (userId <= 0)
			throw new RuntimeException("userid is null");
		if (TextUtils.isEmpty(key))
			throw new RuntimeException("key is null");

		addUser(userId);

		// commit writes the value to disk before returning, unlike the apply used for the id list.
		BaseApplication.getInstance().getSharedPreferences(userId + "", Context.MODE_PRIVATE).edit().putString(key + "", data + "").commit();
	}

	private static void addUser(long userid) {
		if (userid <= 0)
			return;
		userIdset.add(userid);
		// The whole set is serialized again on every call, so the stored array always mirrors the
		// in-memory set.
		userCountConfigSp.edit().putString(user_set_key, new JSONArray(userIdset) + "").apply();
	}

	public static void put(long userId, String key, JSONObject data) {
		addData(userId, key, data + "");
	}

	public static void put(long userId, String key, String data) {
		addData(userId, key, data + "");
	}

	public static boolean contain(long userId, String key) {
		if (userId <= 0)
			return false;

		if (TextUtils.isEmpty(key))
			return false;

		return BaseApplication.getInstance().getSharedPreferences(userId + "", Context.MODE_PRIVATE).contains(key);
	}

	public static String get(long userId, String key) {
		if (userId <= 0)
			return "";

		if (TextUtils.isEmpty(key))
			return "";

		if (!BaseApplication.getInstance().getSharedPreferences(userId + "", Context.MODE_PRIVATE).contains(key))
			return "";
		return BaseApplication.getInstance().getSharedPreferences(userId + "", Context.MODE_PRIVATE).getString(key + "", "");
	}

}
