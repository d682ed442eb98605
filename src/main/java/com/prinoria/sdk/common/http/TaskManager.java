/*
 * Keeps one lazily created TaskManager; its main-thread handler and its result and error listener
 * methods have empty bodies.
 */
package com.prinoria.sdk.common.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * task 管理类
 */
public class TaskManager implements TaskEntity.OnResultListener {
	private static final String TAG = "TaskManager";

	private static TaskManager sTaskMgr = null;
	
	private TaskManager(Context context) {
	}

	/**
	 * The first call creates the instance and later calls return it; the context argument is not
	 * stored.
	 */
	public static TaskManager newInstance(Context context) {
		if (sTaskMgr == null) {
			sTaskMgr = new TaskManager(context);
		}
		return sTaskMgr;
	}

	
	private Handler mHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
		}
	};

	
	@Override
	public void onResult(Object out) {
	}
	
	@Override
	public void onError(Object error) {
		
	}
}
