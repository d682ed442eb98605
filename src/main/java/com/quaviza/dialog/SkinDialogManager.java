/*
 * Creates progress dialogs and alert dialog builders in the LightD style. When the given context
 * is not a live Activity, it falls back to AppManager's current activity, and if that also fails
 * it throws a RuntimeException.
 */
package com.quaviza.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.quaviza.manager.AppManager;
import com.velviria.R;

public class SkinDialogManager {

	public static ProgressDialog getProgressDialog(Context activity) {
		if (!checkContext(activity)) {
			activity = AppManager.getAppManager().currentActivity();
			if (!checkContext(activity)) {
				throw new RuntimeException();
			}
		}
		return new ProgressDialog(activity, R.style.LightD);
	}

	// A dialog can only be shown on an Activity that is not finishing
	private static boolean checkContext(Context activity) {
		return activity instanceof Activity && !((Activity) activity).isFinishing();
	}

	/**
	 * Uses the same fallback as getProgressDialog, so callers may pass any Context but must handle
	 * the exception.
	 */
	public static AlertDialog.Builder getAlertDialog(Context activity) {
		if (!checkContext(activity)) {
			activity = AppManager.getAppManager().currentActivity();
			if (!checkContext(activity)) {
				throw new RuntimeException();
			}
		}
		return new AlertDialog.Builder(activity, R.style.LightD);
	}
}
