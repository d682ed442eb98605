/*
 * Uploads speech results that have not yet been synced. The pending results are read from
 * SentenceDaoManager on the computation scheduler and wrapped in a JSON object under "log_list".
 * That object is then passed to the main thread, where JVolleyUtils posts it as
 * "listen_video_setlistenreadlog". When the request succeeds, the results are marked as synced. If
 * nothing is pending, the observable completes without emitting, so no request is sent.
 */
package com.quaviza.activity.video.speech;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.quaviza.activity.video.entity.SentenceDaoManager;
import com.quaviza.activity.video.entity.VideoSpeechResultEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.observa.SimpleSubscriber;
import com.news.utils.JsonFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SpeechCommitManager {
    public static void startSync() {
        Observable.create(new Observable.OnSubscribe<JsonElement>() {
            @Override
            public void call(final Subscriber<? super JsonElement> subscriber) {
                List<VideoSpeechResultEntity> entities = SentenceDaoManager.getInstance().getSpeechUnSyncResult();
                // A null or empty list skips onNext, so onNext below does not run and no request
                // goes out.
                if (entities != null && entities.size() > 0) {
                    String logs = JsonFactory.toJson(entities);
                    // The entities are serialised and then parsed again as a list of plain
                    // objects. This turns them into a generic JSON tree that can be added under
                    // one key.
                    Type listType = new TypeToken<ArrayList<Object>>() {
                    }.getType();
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.add("log_list", JsonFactory.toJsonTree(JsonFactory.fromJson(logs, listType)));
                    subscriber.onNext(jsonObject);
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<JsonElement>() {
                    @Override
                    public void onNext(JsonElement params) {
                        JVolleyUtils.getInstance().send("listen_video_setlistenreadlog", params, new RequestCallBack<Object>() {
                            @Override
                            public void onSuccess(ResponseInfo<Object> info) {
                                // This call takes no list of the entities that were uploaded.
                                SentenceDaoManager.getInstance().updateSpeechUnSyncResult();
                            }
                        });
                    }
                });
    }

}
