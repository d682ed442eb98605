/*
 * Runs one HTTP request described by a TaskEntity on the calling thread and reports the outcome on
 * the main thread. run checks the entity and URL, then sends the parameters through the shared web
 * client. dealResult stores the response in the entity's outObject, either as the raw string or
 * through the entity's parser. Each outcome after the entity check is written into the entity, as
 * outObject or errorMsg, before a RESULT or ERROR message makes mHandler call onResult or onError
 * on the entity's callback, if one is set.
 */
package com.prinoria.sdk.common.http;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.prinoria.sdk.common.util.Logg;
import com.prinoria.sdk.common.util.TextUtil;
import com.jh.common.bean.ContextDTO;
import com.jh.net.JHHttpClient;
import com.jh.net.JHNetIOException;
import com.jh.net.JHUnsupportedEncodingException;

public class JHPostTaskRunnable implements Runnable {
	private final String TAG = "Http Connect";

	private HttpManager mHttpMgr = null;
	
	private ErrorMsg errorMsg;
	
	/* 消息类型 */
	private final int RESULT = 0; // 成功
	private final int ERROR = 1; // 失败

	TaskEntity taskEntity; // 对象

	public JHPostTaskRunnable(TaskEntity entity) {
		taskEntity = entity;
		mHttpMgr = HttpManager.getHttpClient();
	}

	@Override
	public void run() {
		// With no entity there is no callback to reach, so the error is only logged and kept in
		// errorMsg, and nothing is posted.
		if (taskEntity == null) {
			Logg.d(TAG, "Connect error, taskEntity is null");
			errorMsg = new ErrorMsg();
			errorMsg.errorMessage = "Connect error, taskEntity is null";
			return;
		}

		if (taskEntity.baseUrl == null || taskEntity.baseUrl.equals("")) {
			Logg.d(TAG, "Connect error, URL is null");
			errorMsg = new ErrorMsg();
			errorMsg.errorMessage = "Connect error, URL is null";
			taskEntity.errorMsg = errorMsg;
			mHandler.sendEmptyMessage(ERROR);
			return;
		}
		try {
			try {
				if (taskEntity.jhPostParams == null) {
					// A null body is sent as an empty string.
					taskEntity.jhPostParams = "";
				}
				Logg.d(TAG, "==============" + taskEntity.baseUrl);
				Logg.d(TAG, "==============params is " + taskEntity.jhPostParams);
			} catch (Exception e) {
				e.printStackTrace();
			}
			JHHttpClient client = ContextDTO.getWebClient();
			//设置超时
	        client.setConnectTimeout(30000);
	        client.setReadTimeout(30000);			
			String response = client.request(taskEntity.baseUrl, taskEntity.jhPostParams);
			dealResult(response);
		} catch (JHUnsupportedEncodingException e) {
			Logg.d(TAG, "JHUnsupportedEncodingException occurred..\n" + e.getMessage());
			errorMsg = new ErrorMsg();
			errorMsg.errorMessage = e.getMessage();
			taskEntity.errorMsg = errorMsg;
			// The literal 1 here and below is ERROR, and 0 in dealResult is RESULT.
			mHandler.sendEmptyMessage(1);
		} catch (JHNetIOException e) {
			Logg.d(TAG, "JHNetIOException occurred..\n" + e.getMessage());
			errorMsg = new ErrorMsg();
			errorMsg.errorMessage = e.getMessage();
			taskEntity.errorMsg = errorMsg;
			mHandler.sendEmptyMessage(1);
		} catch (ContextDTO.UnInitiateException e) {
			e.printStackTrace();
			errorMsg = new ErrorMsg();
			errorMsg.errorMessage = e.getMessage();
			taskEntity.errorMsg = errorMsg;
			mHandler.sendEmptyMessage(1);
		}catch (Exception e) {
			errorMsg = new ErrorMsg();
			errorMsg.errorMessage = e.getMessage();
			taskEntity.errorMsg = errorMsg;
			mHandler.sendEmptyMessage(1);
		}
	}

	/**
	 * 处理返回结果
	 * */
	private void dealResult(String result) {
		// A null response is reported as the error "no data".
		if (result == null) {
			errorMsg = new ErrorMsg();
			errorMsg.errorMessage = "no data";
			taskEntity.errorMsg = errorMsg;
			mHandler.sendEmptyMessage(1);
			Logg.d(TAG, "no data");
			return;
		}
		result = TextUtil.replaceSpecialChar(result);
		if (taskEntity.parseInfo != null) {
			taskEntity.outObject = taskEntity.parseInfo.parseInBackgroud(result);
		} else {
			taskEntity.outObject = result;
		}
		mHandler.sendEmptyMessage(0);
	}

	/**
	 * The handler is bound to the main looper, so callbacks run on the UI thread whichever thread
	 * executes run.
	 */
	private Handler mHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case RESULT:
				if (taskEntity.resultCallBack != null) {
					taskEntity.resultCallBack.onResult(taskEntity);
				}
				break;
			case ERROR:
				if (taskEntity.resultCallBack != null) {
					taskEntity.resultCallBack.onError(taskEntity);
				}
				break;
			default:
				break;
			}
		}
	};

	/**
	 * 判断两个网络请求是否相等
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		// hashCode is not overridden, so this compares identity hash codes, and two runnables
		// built for the same entity are unequal.
		if (obj instanceof JHPostTaskRunnable) {
			JHPostTaskRunnable dao = (JHPostTaskRunnable) obj;
			if (this.hashCode() == dao.hashCode()) {
				return true;
			}
		}
		

		// conditon for not equals
		return false;

	}

}
