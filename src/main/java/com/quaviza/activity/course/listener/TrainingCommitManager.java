/*
 * Uploads locally stored training results that are not yet synced, choosing one of three server
 * endpoints by a type code. commitRecordResult loads the unsynced results. commit adjusts them for
 * the periodical and morning-reading types and serializes them to JSON off the main thread.
 * commitData runs back on the main thread and posts that JSON. The sending field hands the result
 * list from commit to commitData, so success callbacks can mark and resave the same objects that
 * were serialized.
 */
package com.quaviza.activity.course.listener;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.activity.course.listener.entity.TrainingDbManager;
import com.quaviza.activity.course.listener.entity.TrainingResult;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.observa.RxStation;
import com.quaviza.observa.SimpleSubscriber;
import com.news.utils.JsonFactory;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TrainingCommitManager {
    /**
     * Type codes passed to commitRecordResult; any value other than 1 or 2 falls through to the
     * listening endpoint in commitData.
     */
    public static int LISTENING_TYPE = 0;
    public static int PERIODICAL_TYPE = 1;
    public static int MORNING_READING_TYPE = 2;
    /**
     * Read each time commit runs and written into every result's category_id for the periodical
     * and morning-reading types; stays 0 unless set.
     */
    public int catid = 0;

    /** Results serialized for the request that commitData is about to send; main thread only. */
    private List<TrainingResult> sending;

    private static class SingletonHolder {
        private static final TrainingCommitManager INSTANCE = new TrainingCommitManager();
    }

    private TrainingCommitManager() {
    }

    public static TrainingCommitManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Pulls unsynced rows from TrainingDbManager and uploads them; nothing is sent when the list
     * is null or empty.
     */
    public void commitRecordResult(final int type) {
        List<TrainingResult> results = TrainingDbManager.getInstance().getUnCommitResult();
        commit(results, type);
    }

    private void commit(List<TrainingResult> results, final int type) {
        if (results == null || results.isEmpty())
            return;
        // These fields are set on the result objects before serialization runs, so the JSON is
        // built from the updated objects; news_id takes each result's own lessonid.
        if (type == PERIODICAL_TYPE || type == MORNING_READING_TYPE) {
            for (TrainingResult result : results) {
                result.category_id = catid;
                result.news_id = result.lessonid;
            }
        }
        // Serialization runs on the computation scheduler, and the resulting tree is delivered on
        // the main thread, where sending and commitData are used.
        Observable.just(results)
                .map(JsonFactory::toJsonExposeTree)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonObject) {
                        // Set right before commitData, which reads and clears it at once, so the
                        // field holds a list only during this hand-off.
                        sending = results;
                        commitData(jsonObject, type);
                    }
                });
    }

    private void commitData(JsonElement jsonObject, final int type) {
        final List<TrainingResult> sent = sending;
        sending = null;
        JsonObject properties = new JsonObject();
        properties.add("log_list", jsonObject);
        // For periodical uploads, any success response marks every sent result as synced and saves
        // the whole list back.
        if (type == PERIODICAL_TYPE) {
            JVolleyUtils.getInstance().send("v9_news_setarticlesynlog", properties, new RequestCallBack<JsonElement>() {
                @Override
                public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                    // Only the results that were sent in this upload are marked isSync = 1.
                    List<TrainingResult> list = sent;
                    for (int i = 0; i < list.size(); i++) {
                        TrainingResult result = list.get(i);
                        result.isSync = 1;
                    }
                    TrainingDbManager.getInstance().saveResultList(list);
                }
            });
        } else if (type == MORNING_READING_TYPE) {
            JsonObject morningReadingProperty = new JsonObject();
            // Each log entry gets a catid property equal to its own lessonid, and the same array
            // then goes into a fresh request object under log_list.
            JsonArray jsonArray = jsonObject.getAsJsonArray();
            for (JsonElement element : jsonArray) {
                int lessonid = element.getAsJsonObject().get("lessonid").getAsInt();
                element.getAsJsonObject().addProperty("catid", lessonid);
            }
            morningReadingProperty.add("log_list", jsonObject);
            // On success this branch only posts the bus event; it neither changes isSync nor saves
            // the results.
            JVolleyUtils.getInstance().send("v9_news_setmorningreadingdrilllog", morningReadingProperty, new RequestCallBack<JsonElement>() {
                @Override
                public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                    //发送晨读每日练习完成事件
                    RxStation.bus("morning_reading_daily_exercise_done").send("morning_reading_daily_exercise_done");
                }
            });
        } else {
            JVolleyUtils.getInstance().send("xueba_setlistentestlog", properties, new RequestCallBack<ArrayList<String>>() {
                @Override
                public void onSuccess(ResponseInfo<ArrayList<String>> responseInfo) {
                    // Only the first res.size() entries of the sent list are marked. For
                    // example, 5 sent results and 3 returned strings mark indices 0 to 2. A
                    // null or empty response marks none.
                    List<TrainingResult> list = sent;
                    List<String> res = responseInfo.result;
                    if (res == null || res.size() == 0) return;
                    for (int i = 0; i < list.size(); i++) {
                        TrainingResult result = list.get(i);
                        if (res.size() > i)
                            result.isSync = 1;
                        else
                            break;
                    }
                    TrainingDbManager.getInstance().saveResultList(list);
                }
            });
        }

    }
}
