/*
 * Uploads a recorded speech audio file to object storage and then sends a log of the attempt and
 * its sentence timings to the server, reporting the outcome to an `UploadCallback`. There are two
 * entry points: a general article follow-read log, with a choice of publishing, and a homework
 * submission tied to an `hid`. Both build a dated storage key, write the final audio address into
 * the given `SpeechResult` and wait for the upload callback. Only after that do they start the
 * server request. The server answer is read as a list whose first `id` is passed to `onSuccess`.
 */
package com.quaviza.activity.speech;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.quaviza.BaseApplication;
import com.quaviza.activity.speech.entity.SpeechResult;
import com.quaviza.activity.speech.entity.SpeechSentence;
import com.quaviza.alioss.PictureUpload;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.http.ali.OSSProvider;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang.RandomStringUtils;

/**
 * Shared singleton. Each call logs its own result and reports to its own callback.
 */
public class SyncSpeechResult {

	/**
	 * The holder class creates the instance lazily, on the first `getInstance` call, and class
	 * loading makes that creation thread-safe.
	 */
	private static class SingletonHolder {
		private static final SyncSpeechResult INSTANCE = new SyncSpeechResult();
	}

	public static SyncSpeechResult getInstance() {
		return SingletonHolder.INSTANCE;
	}

	/**
	 * Control passes through the upload callback and then the request callbacks. The caller's
	 * `result` is changed, because its `audio_url` is overwritten.
	 */
	public void commitResult(UploadCallback callBack, SpeechResult result, String filePath, final boolean isPublish) {
		PictureUpload uploader = PictureUpload.getInstance(BaseApplication.getInstance(), OSSProvider.getInstance(3), 3);
		Calendar c = Calendar.getInstance();
		JVolleyUtils volleyUtils = JVolleyUtils.getInstance();
		c.setTimeInMillis(volleyUtils.currentTimeMillis());
		int year = c.get(Calendar.YEAR);
		// `Calendar.MONTH` counts from zero, so March is 2 here, becomes 3, and is padded to "03"
		// for the key path.
		int month = c.get(Calendar.MONTH) + 1;
		String sMonth = month < 10 ? "0" + month : month + "";

		//uplaod oss file
		String ossFileName = String.format(Locale.CHINA, "voicemp3/book/keke/%d/%s/%s/%s_%s_%s.mp3", year, sMonth, result.catid, result.news_id, volleyUtils.userId, System.currentTimeMillis());

		// The year and month come from `JVolleyUtils`' clock, while the file name's millisecond
		// part comes from the device clock. The address is written before the upload runs, so
		// `result` holds it even if the upload fails.
		result.audio_url = "https://upload.speech-app.example/" + ossFileName;

		Map<String, String> uploadMap = new HashMap<>();
		uploadMap.put(ossFileName, filePath);
		uploader.setDatas("kekeupload", uploadMap, (map, failureNumber) -> {
			// A returned map with exactly one entry is taken as success, since exactly one file
			// was queued; any other size is reported as failure.
			if (map.size() == 1) {
				JsonObject params = new JsonObject();
				JsonArray logs = new JsonArray();
				JsonObject log = new JsonObject();
				log.addProperty("is_publish", isPublish ? 1 : 0);
				log.addProperty("type", result.type);
				log.addProperty("title", result.title);
				log.addProperty("news_id", result.news_id);
				log.addProperty("catid", result.catid);
				log.addProperty("used_time", result.used_time);
				log.addProperty("point", result.point);
				log.addProperty("accuracy", result.accuracy);
				log.addProperty("fluency", result.fluency);
				log.addProperty("integrity", result.integrity);
				log.addProperty("audio_url", result.audio_url);
				JsonArray subLogs = new JsonArray();
				for (SpeechSentence e : result.sentences) {
					JsonObject subLog = new JsonObject();
					subLog.addProperty("en", e.en);
					subLog.addProperty("start", e.start);
					subLog.addProperty("end", e.end);
					subLogs.add(subLog);
				}
				log.add("sentences", subLogs);
				logs.add(log);
				params.add("logs", logs);
				JVolleyUtils.getInstance().send("text_read_setarticlefollownewlog", params, new RequestCallBack<ArrayList<SpeechResultId>>() {
					@Override
					public void onSuccess(ResponseInfo<ArrayList<SpeechResultId>> responseInfo) {
						ArrayList<SpeechResultId> result = responseInfo.result;
						// An empty or missing list counts as failure. Otherwise only the first
						// entry's id is used, and any extra entries are ignored.
						if (result == null || result.size() == 0) {
							callBack.onFailed();
						} else {
							String id = result.get(0).id;
							callBack.onSuccess(id);
						}
					}

					@Override
					public void onFailure(UltimateError uError) {
						super.onFailure(uError);
						callBack.onFailed();
					}

					@Override
					public void onFinish(boolean result) {
						// `onFinished` comes after either `onSuccess` or `onFailed` on the request
						// path, so callers can end a progress state here.
						super.onFinish(result);
						// 请求结束
						callBack.onFinished();
					}
				});
			} else {
				// An upload failure calls only `onFailed`; `onFinished` is not called on this
				// path.
				callBack.onFailed();
			}
		});
	}

	/**
	 * Works like `commitResult`, but the log is always published, carries the homework `hid` and
	 * goes to the homework endpoint.
	 */
	public void submitFollowReadingHomework(UploadCallback callBack, SpeechResult result, String filePath, String hid) {
		PictureUpload uploader = PictureUpload.getInstance(BaseApplication.getInstance(), OSSProvider.getInstance(3), 3);
		Calendar c = Calendar.getInstance();
		JVolleyUtils volleyUtils = JVolleyUtils.getInstance();
		c.setTimeInMillis(volleyUtils.currentTimeMillis());
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH) + 1;
		String sMonth = month < 10 ? "0" + month : month + "";

		//uplaod oss file
		String ossFileName = String.format(Locale.CHINA, "book/keke/%d/%s/%s/%s_%s_%s_%s.mp3", year, sMonth, result.catid, result.news_id, volleyUtils.userId, System.currentTimeMillis(), RandomStringUtils.randomAlphabetic(4));

		// The storage key uses a different prefix and adds four random letters after the
		// timestamp. Two uploads in the same millisecond therefore rarely share a key. The address
		// uses a different base from `commitResult`.
		result.audio_url = "http://voice.speech-app.example/" + ossFileName;

		Map<String, String> uploadMap = new HashMap<>();
		uploadMap.put(ossFileName, filePath);
		uploader.setDatas("kekeupload", uploadMap, (map, failureNumber) -> {
			if (map.size() == 1) {
				JsonObject log = new JsonObject();
				log.addProperty("is_publish", 1);
				log.addProperty("type", result.type);
				log.addProperty("title", result.title);
				log.addProperty("news_id", result.news_id);
				log.addProperty("catid", result.catid);
				log.addProperty("used_time", result.used_time);
				log.addProperty("point", result.point);
				log.addProperty("accuracy", result.accuracy);
				log.addProperty("fluency", result.fluency);
				log.addProperty("integrity", result.integrity);
				log.addProperty("audio_url", result.audio_url);
				log.addProperty("hid", hid);
				JsonArray subLogs = new JsonArray();
				for (SpeechSentence e : result.sentences) {
					JsonObject subLog = new JsonObject();
					subLog.addProperty("en", e.en);
					subLog.addProperty("start", e.start);
					subLog.addProperty("end", e.end);
					subLogs.add(subLog);
				}
				log.add("sentences", subLogs);
				JsonArray logs = new JsonArray();
				logs.add(log);
				JsonObject params = new JsonObject();
				params.add("logs", logs);

				JVolleyUtils.getInstance().send("text_read_setarticlefollowworklog", params, new RequestCallBack<ArrayList<SpeechResultId>>() {
					@Override
					public void onSuccess(ResponseInfo<ArrayList<SpeechResultId>> responseInfo) {
						ArrayList<SpeechResultId> result = responseInfo.result;
						// Uses the same rule as the article log: no entries means failure, and
						// otherwise the first id is passed on.
						if (result == null || result.isEmpty()) {
							callBack.onFailed();
						} else {
							String id = result.get(0).id;
							callBack.onSuccess(id);
						}
					}

					@Override
					public void onFailure(UltimateError uError) {
						super.onFailure(uError);
						callBack.onFailed();
					}

					@Override
					public void onFinish(boolean result) {
						super.onFinish(result);
						// 请求结束
						callBack.onFinished();
					}
				});
			} else {
				callBack.onFailed();
			}
		});
	}

	/**
	 * The upload methods call `onSuccess` or `onFailed`, and `onFinished` as well when the server
	 * request was made.
	 */
	public interface UploadCallback {
		void onSuccess(String id);

		void onFailed();

		void onFinished();
	}

	/**
	 * One entry of the server's reply list; only its `id` is read.
	 */
	public static class SpeechResultId {
		@SerializedName("id")
		public String id;
	}
}
