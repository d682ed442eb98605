/*
 * Reads an app's version code and data directory from its Context and normalizes paths to end in a
 * single slash.
 */
package com.rallabex;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class ContextUtils {

	public static int getVersionCode(Context context) {
		int r; 
		try {
			// Any failure, such as a missing package, yields 0.
			r = context.getPackageManager().getPackageInfo(context.getApplicationInfo().packageName, 0).versionCode;
		} catch (Exception e) {
			r = 0;
		}
		return r; 
	}

	public static String getDataDir(Context context) {
		ApplicationInfo app = context.getApplicationInfo();
		if (app.dataDir != null) {
			return fixLastSlash(app.dataDir);
		}
		return "/data/data/" + app.packageName + "/";
	}

	/**
	 * Trims the path and ensures a trailing slash: "/data/x" becomes "/data/x/", "/data/x/" stays
	 * as it is, and null becomes "/".
	 */
	public static String fixLastSlash(String path) {
		if (path == null) {
			path = "/";
		} else {
			path = path.trim() + "/";
		}
		// drop the appended slash if the path already ended with one
		if (path.length() > 2) {
			if (path.charAt(path.length() - 2) == '/') {
				path = path.substring(0, path.length() - 1);
			}
		}
		return path;
	}

}
