/*
 * Uploads a recorded reading as an mp3 object, then posts a reading log that carries the upload's
 * public URL to the server. Each of the two commit methods builds a year/month object key from the
 * request layer's clock, the ids and the user id. It uploads the local file under that key, and
 * once exactly one access URI comes back it sends one log entry. Results are reported through
 * UploadCallback; a null server result, a request failure or an unexpected URI count all end in
 * onFailed.
 */
package com.quaviza.activity.morningreading;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.quaviza.BaseApplication;
import com.quaviza.activity.speech.entity.SpeechResult;
import com.quaviza.alioss.PictureUpload;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.http.ali.OSSProvider;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang.RandomStringUtils;

public class FollowReadingResultSubmit {
    /**
     * Returns the single instance held by SingletonHolder, which is created on the first call.
     */
    public static FollowReadingResultSubmit getInstance() {
        return SingletonHolder.INSTANCE;
    }


    public void commitResult(UploadCallback callBack, SpeechResult speechResult, String imgPath, String en) {
        PictureUpload util = PictureUpload.getInstance(BaseApplication.getInstance(), OSSProvider.getInstance(2), 2);
        Calendar calendar = Calendar.getInstance();
        JVolleyUtils provider = JVolleyUtils.getInstance();
        // Uses the request layer's time rather than the device clock, so the year and month
        // folders follow it.
        calendar.setTimeInMillis(provider.currentTimeMillis());
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        // Zero-pads the month, so March becomes "03" and December stays "12".
        String s = month < 10 ? "0" + month : month + "";
        // The key takes the form book/keke/<year>/<MM>/<catid>/<news_id>_<userId>_<4 random
        // letters>.mp3. The random suffix keeps repeated attempts on the same article from reusing
        // a key.
        String convent = String.format(Locale.CHINA, "book/keke/%d/%s/%s/%s_%s_%s.mp3", year,
                s, speechResult.catid,
                speechResult.news_id,
                provider.userId,
                RandomStringUtils.randomAlphabetic(4));
        // This writes into the caller's SpeechResult before the upload starts, so the field is
        // changed even if the upload later fails.
        speechResult.audio_url = "http://voice.sample-media.example/" + convent;
        Map<String, String> map = new HashMap<>();
        // The key is the remote object name, and the value is the local path passed in as imgPath.
        map.put(convent, imgPath);
        util.setDatas("voicemp3", map, (accessUris, callBack1) -> {
            // Anything other than exactly one URI counts as failure. In that branch onFailed is
            // called without onFinished.
            if (accessUris.size() == 1) {
                JsonObject params = new JsonObject();
                JsonArray logs = new JsonArray();
                JsonObject item = new JsonObject();
                item.addProperty("en", en);
                item.addProperty("type", speechResult.type);
                item.addProperty("title", speechResult.title);
                item.addProperty("news_id", speechResult.news_id);
                item.addProperty("catid", speechResult.catid);
                item.addProperty("used_time", speechResult.used_time);
                item.addProperty("point", speechResult.point);
                item.addProperty("audio_url", speechResult.audio_url);
                logs.add(item);
                params.add("logs", logs);
                JVolleyUtils.getInstance().send("text_read_setmorningreadinglog", params, new RequestCallBack<JsonElement>() {
                    @Override
                    public void onSuccess(ResponseInfo<JsonElement> info) {
                        // A response with no result body is reported as failure, so onSuccess
                        // always receives a non-null element.
                        if (info.result == null) {
                            callBack.onFailed();
                            return;
                        }
                        callBack.onSuccess(info.result);
                    }

                    @Override
                    public void onFailure(UltimateError uError) {
                        super.onFailure(uError);
                        callBack.onFailed();
                    }

                    @Override
                    public void onFinish(boolean fromSuccess) {
                        // onFinished follows whichever outcome the request layer reports.
                        super.onFinish(fromSuccess);
                        callBack.onFinished();
                    }
                });
            } else {
                callBack.onFailed();
            }
        });
    }

    /**
     * Uses the same upload steps as commitResult, but posts a paragraph-reading log. That log uses
     * the key "log_list", "category_id" in place of "catid", and the score and count arguments.
     * The audio URL stays local and is not written into any object.
     */
    public void commitWaikanParagraphReadingResult(FollowReadingResultSubmit.UploadCallback callBack,String news_id, String catid, String imgPath,int accuracy,
                                                   int used_time, int point, int word_num, int exam_num) {
        PictureUpload util = PictureUpload.getInstance(BaseApplication.getInstance(), OSSProvider.getInstance(2), 2);
        Calendar calendar = Calendar.getInstance();
        JVolleyUtils provider = JVolleyUtils.getInstance();
        calendar.setTimeInMillis(provider.currentTimeMillis());
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        String s = month < 10 ? "0" + month : month + "";
        String convent = String.format(Locale.CHINA, "book/keke/%d/%s/%s/%s_%s_%s.mp3", year,
                s, catid,
                news_id,
                provider.userId,
                RandomStringUtils.randomAlphabetic(4));
        String audio_url = "http://voice.sample-media.example/" + convent;
        Map<String, String> map = new HashMap<>();
        map.put(convent, imgPath);
        util.setDatas("voicemp3", map, (accessUris, callBack1) -> {
            if (accessUris.size() == 1) {
                JsonObject params = new JsonObject();
                JsonArray logs = new JsonArray();
                JsonObject item = new JsonObject();
                // This timestamp is taken when the upload completes, not when the method was
                // called.
                item.addProperty("time", JVolleyUtils.getInstance().currentTimeMillis());
                item.addProperty("accuracy", accuracy);
                item.addProperty("news_id", news_id);
                item.addProperty("category_id", catid);
                item.addProperty("used_time", used_time);
                item.addProperty("point", point);
                item.addProperty("word_num", word_num);
                item.addProperty("exam_num", exam_num);
                item.addProperty("audio_url", audio_url);
                logs.add(item);
                params.add("log_list", logs);

                JVolleyUtils.getInstance().send("v9_news_setarticlereadsectionlog", params, new RequestCallBack<JsonElement>() {
                    @Override
                    public void onSuccess(ResponseInfo<JsonElement> info) {
                        if (info.result == null) {
                            callBack.onFailed();
                            return;
                        }
                        callBack.onSuccess(info.result);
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

    /**
     * onSuccess and onFailed are alternatives per attempt, and onFinished is only called once the
     * log request has been sent.
     */
    public interface UploadCallback {
        void onSuccess(JsonElement data);

        void onFailed();

        void onFinished();
    }

    /**
     * Class initialization of this holder creates the instance exactly once.
     */
    private static class SingletonHolder {
        private static final FollowReadingResultSubmit INSTANCE = new FollowReadingResultSubmit();
    }

    /**
     * Maps a JSON object whose "id" field becomes the id string.
     */
    public static class SpeechResultId {
        @SerializedName("id")
        public String id;
    }
}
