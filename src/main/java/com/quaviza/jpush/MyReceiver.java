/*
 * Handles push broadcasts by intent action. Most actions are only logged. A custom message may
 * replace and persist the word play URL, and an opened notification routes the user by the JSON in
 * its extras. That JSON's "type" field decides the route: "article" builds a Channel from "data"
 * and opens it if valid, and "program" launches the program detail screen for a catId. Parse
 * errors on either path are printed rather than thrown, so a bad payload just does nothing.
 */
package com.quaviza.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.quaviza.activity.ProgramDetailActivity;
import com.quaviza.constant.ServerUrl;
import com.quaviza.entity.Channel;
import com.quaviza.manager.ArticleManager;
import com.quaviza.utils.SPUtil;
import com.news.utils.JsonFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "JPush";
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + bundleToString(bundle));
		
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
			Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
			
		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
			try {
				// Errors, including an extras string that is not valid JSON, are caught here so
				// one bad message does not crash the receiver.
				handleWordPlayUrl(context, bundle);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
			int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
			Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
			
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
			
			// 打开自定义的Activity
			try {
				dispatchMessage(context, bundle.getString(JPushInterface.EXTRA_EXTRA));
			} catch (JSONException e) {
				e.printStackTrace();
			}

		} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
			
		} else if(JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
			boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
			Log.w(TAG, "[MyReceiver]"+ intent.getAction() +" connected state change to "+connected);
		} else {
			Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}
	

	public final static String ARTICLE_TYPE = "article";
	public final static String PROGRAM_TYPE = "program";
	private void dispatchMessage(Context context, String extra) throws JSONException {
		JSONObject object = new JSONObject(extra);
		// optString gives "" when type is absent, so the switch falls to default instead of
		// failing on null.
		String type = object.optString("type");
		switch (type) {
		case ARTICLE_TYPE:
			Channel channel = JsonFactory.fromJson(object.getString("data"), Channel.class);
			if (isValidChannel(channel)) {
				ArticleManager.enterAD(context, channel);
			}
			break;
		case PROGRAM_TYPE:
			// getString throws if catId is missing; that JSONException reaches the catch in
			// onReceive, so the notification opens nothing.
			String catId = object.getString("catId");
			if (!TextUtils.isEmpty(catId)) {
				ProgramDetailActivity.launch(context, catId, 0, 0, true, null, false, null, 0, 0, 0);
			}
			break;
		default:
			break;
		}
	}

	private boolean isValidChannel(Channel channel) {
		// Accepts a channel only when all four text fields are non-empty and type is 1 or 2; for
		// example, type 3 with every field set is rejected.
		return !TextUtils.isEmpty(channel.catid) && !TextUtils.isEmpty(channel.news_id) && !TextUtils.isEmpty(channel.title)
				&& !TextUtils.isEmpty(channel.catname) && channel.type != 0 && (channel.type == 1 || channel.type == 2);
	}
 
	// 打印所有的 intent extra 数据
	private static String bundleToString(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		// Notification id and connection state are stored as int and boolean, so they use typed
		// getters; every other key is read as a string.
		for (String key : bundle.keySet()) {
			if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			}else if(key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}

	private void handleWordPlayUrl(Context context, Bundle bundle) throws Exception {
		String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
		JSONObject jsonObject = new JSONObject(extra);
		String playUrl = jsonObject.optString("playUrl");
		if (!TextUtils.isEmpty(playUrl)) {
			// Sets the static URL held in memory and stores it under WORD_PLAY_URL in preferences;
			// an absent or empty playUrl leaves both untouched.
			ServerUrl.WORD_PLAY_URL = playUrl;
			SPUtil.put("WORD_PLAY_URL", playUrl);
		}
	}

}
