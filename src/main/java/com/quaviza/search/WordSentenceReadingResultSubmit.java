/*
 * Uploads a recorded reading as an MP3 to object storage and, once the upload reports back, posts
 * the reading's scores together with the file's public URL to the server, relaying the outcome
 * through UploadCallback. A single shared instance is created lazily by the holder class. Control
 * runs upload first, request second, and onSuccess or onFailed fires once per call. onFinished
 * comes only from the request's onFinish, so a failed upload reaches the caller as onFailed alone.
 */
package com.quaviza.search;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.alioss.PictureUpload;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.http.ali.OSSProvider;
import com.quaviza.utils.TimeUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class WordSentenceReadingResultSubmit {
    /**
     * The JVM initialises this holder class on first access from getInstance, which gives lazy,
     * thread-safe creation of the one instance without explicit locking.
     */
    private static class SingletonHolder {
        private static final WordSentenceReadingResultSubmit INSTANCE = new WordSentenceReadingResultSubmit();
    }

    public static WordSentenceReadingResultSubmit getInstance() {
        return WordSentenceReadingResultSubmit.SingletonHolder.INSTANCE;
    }

    public interface UploadCallback {
        void onSuccess(JsonElement info);

        void onFailed();

        void onFinished();
    }

    public void commitResult(final UploadCallback callBack, String sid, String mp3Path, int accuracy, int integrity,
                             int fluency, final int used_time, final int point) {
        PictureUpload pictureUpload = PictureUpload.getInstance(BaseApplication.getInstance(), OSSProvider.getInstance(2), 2);
        Calendar calendar = Calendar.getInstance();
        long timeStamp = JVolleyUtils.getInstance().currentTimeMillis();
        calendar.setTimeInMillis(timeStamp);
        final String time = TimeUtils.getFormatTime(System.currentTimeMillis(), "yyyy/MM");
        // The object name is examplemp3/, a year/month folder, then user id, sid and current
        // milliseconds joined by underscores, e.g. user 42 and sid s7 give
        // examplemp3/<yyyy/MM>/42_s7_<millis>.mp3, so repeat readings of one sid get distinct
        // names unless made in the same millisecond.
        final String mp3Name = String.format(Locale.CHINA, "examplemp3/%s/%s_%s_%s.mp3", time,
                JVolleyUtils.getInstance().userId, sid, System.currentTimeMillis());
        // Built from the same object name before the upload starts, so the logged mp3 field points
        // at the file this call stores.
        final String url = "http://voice.app-host.example/" + mp3Name;
        Map<String, String> filePaths = new HashMap<>();
        // The key is the destination object name and the value is the local file path.
        filePaths.put(mp3Name, mp3Path);
        pictureUpload.setDatas("voicemp3", filePaths, (datas, names) -> {
            // One file was queued, so anything but exactly one uploaded entry counts as failure
            // and no score log is sent.
            if (datas.size() == 1) {
                JsonObject json = new JsonObject();
                JsonArray logList = new JsonArray();
                JsonObject item = new JsonObject();
                item.addProperty("sid", sid);
                item.addProperty("accuracy", accuracy);
                item.addProperty("integrity", integrity);
                item.addProperty("fluency", fluency);
                item.addProperty("mp3", url);
                item.addProperty("used_time", used_time);
                item.addProperty("point", point);
                logList.add(item);
                // The body has the form {"log_list":[item]} with a single entry.
                json.add("log_list", logList);
                JVolleyUtils.getInstance().send("word_setexamplestestlog", json,
                        new RequestCallBack<JsonElement>() {
                            @Override
                            public void onSuccess(ResponseInfo<JsonElement> info) {
                                // A response without a result is reported as a failure even though
                                // the request itself succeeded.
                                if (info.result == null) {
                                    callBack.onFailed();
                                } else {
                                    callBack.onSuccess(info.result);
                                }
                            }

                            @Override
                            public void onFailure(UltimateError uError) {
                                super.onFailure(uError);
                                callBack.onFailed();
                            }

                            @Override
                            public void onFinish(boolean fromSuccess) {
                                super.onFinish(fromSuccess);
                                callBack.onFinished();
                            }
                        });
            } else {
                callBack.onFailed();
            }
        });
    }
}
