/*
 * Uploads locally stored exam results that are not yet synced, tagged with the given version. The
 * work runs on the computation scheduler: it reads the unsynced rows, reshapes them, and emits one
 * request body only when there is at least one row, then completes. The body is sent from the main
 * thread. Rows are marked synced only after the request succeeds, so a failed send leaves them for
 * the next call.
 */
package com.quaviza.activity.video;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.quaviza.activity.video.entity.SentenceDaoManager;
import com.quaviza.activity.video.entity.VideoResultEntity;
import com.quaviza.activity.video.entity.VideoResultJsonEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.observa.SimpleSubscriber;
import com.news.utils.JsonFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SyncExamResult {
    public static void startSync(final int version) {
        Observable.<JsonElement>create(subscriber -> {
                    List<VideoResultEntity> unSyncResultEvent = SentenceDaoManager.getInstance().getUnSyncResult();
                    if (unSyncResultEvent != null && unSyncResultEvent.size() > 0) {
                        // Serializing the entities and parsing them back as VideoResultJsonEntity
                        // reshapes each row through its JSON field names, so only fields whose
                        // names match in both classes carry over.
                        String json = JsonFactory.toJson(unSyncResultEvent);
                        Type collectionType = new TypeToken<ArrayList<VideoResultJsonEntity>>() {
                        }.getType();
                        List<VideoResultJsonEntity> list = JsonFactory.fromJson(json, collectionType);
                        JsonObject jsonObject = new JsonObject();
                        // Body shape is {version_flag: version, log_list: [rows]}.
                        jsonObject.addProperty("version_flag", version);
                        jsonObject.add("log_list", JsonFactory.toJsonTree(list));
                        subscriber.onNext(jsonObject);
                    }
                    // Completes in every case, so a null or empty list finishes without sending
                    // any request.
                    subscriber.onCompleted();
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<JsonElement>() {

                    @Override
                    public void onNext(JsonElement jsonObject) {
                        JVolleyUtils.getInstance().send("listen_video_addvideolistenexamgrade", jsonObject, new RequestCallBack<Object>() {

                            @Override
                            public void onSuccess(ResponseInfo<Object> responseInfo) {
                                SentenceDaoManager.getInstance().updateUnSyncResult();
                            }

                        });
                    }
                });
    }
}
