/*
 * Provides the request endpoint and the base parameter map sent with requests. The map is a
 * TreeMap, so its keys iterate in sorted order; it carries fixed Terminal and Version values and a
 * UID read from the stored set_user_id, which is empty if none is stored.
 */
package com.quaviza.utils;

import com.quaviza.constant.ServerUrl;

import java.util.Map;
import java.util.TreeMap;

public class RequestUtils {

	public static final String URL_RELEASE = "";
	public static final String URL_EXPLOITATION = ServerUrl.DEFAULT_URL + "/exploitation/mobile/index.php";

	/**
	 * url is public and mutable, and starts as the exploitation endpoint.
	 */
	public static String url = URL_EXPLOITATION;

	public static Map<String, Object> getRequestMap() {
		Map<String, Object> map = new TreeMap<>();
		map.put("Terminal", "3");
		map.put("Version", "1.0");
		map.put("UID", SPUtil.get("set_user_id", ""));
		return map;
	}
}
