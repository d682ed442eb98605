/*
 * Synchronises the user's collected courses and followed video topics with the server, then
 * rewrites the local tables from the reply. Each sync reads unsynced local rows on a computation
 * thread and sends them on the main thread through JVolleyUtils. A non-null reply stores the start
 * of today, in seconds, per user in SPUtil. The matching table is then replaced off the main
 * thread, and a refresh event is posted on EventBus from the main thread. The only shared state is
 * the singleton and the current userId read from JVolleyUtils.
 */
package com.quaviza.manager;

import android.content.ContentValues;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.activity.articles.entity.EditContentDbManager;
import com.quaviza.activity.articles.entity.VideoTopEntity;
import com.quaviza.activity.articles.entity.VideoTopFollowNumEntity;
import com.quaviza.activity.video.entity.collect.VideoGroupDbManager;
import com.quaviza.db.CourseCollectDbAdapter;
import com.quaviza.entity.BaseEntity;
import com.quaviza.entity.CourseEntity;
import com.quaviza.entity.SyncCourseEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.utils.DateTools;
import com.quaviza.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Holds no sync state of its own, so overlapping sync calls each run their own chain
 * independently.
 */
public class CourseCollectManager {
    private static CourseCollectManager instance;

    /**
     * Creates the single instance lazily and checks again inside the lock, so two threads racing
     * on the first call do not build two instances.
     */
    public static CourseCollectManager getInstance() {
        if (instance == null) {
            synchronized (CourseCollectManager.class) {
                if (instance == null) {
                    instance = new CourseCollectManager();
                }
            }
        }
        return instance;
    }

    private CourseCollectManager() {

    }

    /**
     * The type decides which list of the reply is applied: 0 takes the audio list, and any other
     * value takes the conversation list. Whatever getUnSyncList returns is sent unchanged, even
     * when it has no entries.
     */
    public void syncCourseCollect(final int type) {
        Observable.create(new Observable.OnSubscribe<JsonElement>() {
            @Override
            public void call(Subscriber<? super JsonElement> subscriber) {
                subscriber.onNext(CourseCollectDbAdapter.getInstance().getUnSyncList());
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        sendSync(jsonElement, type);
                    }
                });
    }

    /**
     * Sends the element under the key "courses". Gson's JsonObject.add stores JsonNull when given
     * null. A reply whose result is null changes nothing and posts no event.
     */
    private void sendSync(JsonElement s, final int type) {
        JsonObject object = new JsonObject();
        object.add("courses", s);
        JVolleyUtils.getInstance().send("course_syncourses", object, new RequestCallBack<SyncCourseEntity>() {
            @Override
            public void onSuccess(ResponseInfo<SyncCourseEntity> info) {
                if (info.result == null) return;
                // For example, a getTodayZero() of 1700000000000 becomes 1700000000 after dividing
                // by 1000 and narrowing to int. The key ends with the userId, so each account
                // keeps its own sync time.
                SPUtil.put("sync_course_time" + JVolleyUtils.getInstance().userId, (int) (DateTools.getTodayZero() / 1000));
                if (type == 0) {
                    updateDbAndDelete(info.result.getAudio(), type);
                } else {
                    updateDbAndDelete(info.result.getConversation(), type);
                }
            }

            // Only defers to the base callback, so a failed request leaves the stored sync time
            // and the table as they were.
            @Override
            public void onFailure(UltimateError uError) {
                super.onFailure(uError);
            }
        });
    }

    /**
     * Both branches end by posting a CourseEntity carrying the same classtype and ACTION_REFRESH,
     * so listeners can tell which list changed. An empty reply clears through updateTable(null,
     * type) on the callback's thread. A non-empty reply is written on an io thread.
     */
    private void updateDbAndDelete(ArrayList<CourseEntity> result, final int type) {
        if (result.isEmpty()) {
            CourseCollectDbAdapter.getInstance().updateTable(null, type);
            CourseEntity entity = new CourseEntity();
            entity.classtype = type;
            entity.setEventAction(BaseEntity.EventAction.ACTION_REFRESH);
            EventBus.getDefault().post(entity);
            return;
        }
        // The map returns null, yet Observable.just still emits once, so onNext fires exactly one
        // refresh after the write has finished.
        Observable.just(result).map(new Func1<ArrayList<CourseEntity>, Void>() {
            @Override
            public Void call(ArrayList<CourseEntity> newWordEntities) {
                CourseCollectDbAdapter.getInstance().updateTable(getInsertContentValues(newWordEntities), type);
                return null;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void v) {
                        CourseEntity entity = new CourseEntity();
                        entity.classtype = type;
                        entity.setEventAction(BaseEntity.EventAction.ACTION_REFRESH);
                        EventBus.getDefault().post(entity);
                    }
                });
    }


    /**
     * Builds one ContentValues per entity, in list order, and an empty list gives an empty result.
     * The userId is read once, so every row in a batch is tagged with the same user.
     */
    private static ArrayList<ContentValues> getInsertContentValues(List<CourseEntity> newList) {
        ArrayList<ContentValues> list = new ArrayList<>();
        ContentValues values;
        String userId = JVolleyUtils.getInstance().userId;
        for (CourseEntity entity : newList) {
            values = new ContentValues();
            values.put("col_user_id", userId);
            values.put("col_cat_id", entity.catid);
            values.put("col_cat_name", entity.catname);
            values.put("col_is_book", entity.isBook);
            values.put("col_rank", entity.rank);
            values.put("col_guanzhu", entity.guanzhu);
            values.put("col_lmpic", entity.lmpic);
            values.put("col_num", entity.num);
            values.put("col_update_time", entity.updatetime);
            values.put("col_close", entity.close);
            values.put("col_ting", entity.ting);
            values.put("col_type", entity.type);
            values.put("col_top_id", entity.topid);
            values.put("col_top_name", entity.topname);
            values.put("col_finish_count", entity.finishcount);
            values.put("col_class_type", entity.classtype);
            // Set to 1 for every row whatever the entity holds, so all rows written from a server
            // reply share this status.
            values.put("col_course_status", 1);
            list.add(values);
        }
        return list;
    }


    /**
     * Each unsynced topic becomes an object of its id and syncStatus. A null or empty query result
     * emits null, which RxJava 1 allows, so a request is still sent with a null listen value.
     */
    public void syncVideoCollect() {
        Observable.create(new Observable.OnSubscribe<JsonElement>() {
            @Override
            public void call(Subscriber<? super JsonElement> subscriber) {
                List<VideoTopEntity> list = VideoGroupDbManager.getInstance().queryUnSyncList();
                if (list != null && list.size() > 0) {
                    JsonArray array = new JsonArray();
                    for (VideoTopEntity entity : list) {
                        JsonObject object = new JsonObject();
                        object.addProperty("topicid", entity.id);
                        object.addProperty("status", entity.syncStatus);
                        array.add(object);
                    }
                    subscriber.onNext(array);
                } else {
                    subscriber.onNext(null);
                }

                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        sendVideoSync(jsonElement);
                    }
                });
    }

    /**
     * The reply is a list of topics. For each topic, its id, v_num and hits are saved as follow
     * counts before the video table is rewritten.
     */
    private void sendVideoSync(JsonElement s) {
        JsonObject object = new JsonObject();
        object.add("listen", s);
        JVolleyUtils.getInstance().send("course_synlistens", object, new RequestCallBack<ArrayList<VideoTopEntity>>() {
            @Override
            public void onSuccess(ResponseInfo<ArrayList<VideoTopEntity>> info) {
                if (info.result == null) return;
                SPUtil.put("sync_video_time" + JVolleyUtils.getInstance().userId, (int) (DateTools.getTodayZero() / 1000));
                for (VideoTopEntity entity : info.result) {
                    EditContentDbManager.getInstance().saveVideoTopFollow(new VideoTopFollowNumEntity(entity.id, entity.v_num, entity.hits));
                }
                updateVideoDbAndDelete(info.result);
            }

            @Override
            public void onFailure(UltimateError uError) {
                super.onFailure(uError);
            }
        });
    }

    /**
     * Both branches clear the video table first. An empty reply therefore leaves it empty, while a
     * non-empty reply refills it on an io thread. The refresh event carries no topic or type.
     */
    private void updateVideoDbAndDelete(ArrayList<VideoTopEntity> result) {
        if (result.isEmpty()) {
            VideoGroupDbManager.getInstance().clearDb();
            VideoTopEntity entity = new VideoTopEntity();
            entity.setEventAction(BaseEntity.EventAction.ACTION_REFRESH);
            EventBus.getDefault().post(entity);
            return;
        }
        Observable.just(result).map(new Func1<ArrayList<VideoTopEntity>, Void>() {
            @Override
            public Void call(ArrayList<VideoTopEntity> newWordEntities) {
                // Clearing before updateTable drops topics that the server no longer returns, so
                // the table matches the reply exactly.
                VideoGroupDbManager.getInstance().clearDb();
                VideoGroupDbManager.getInstance().updateTable(newWordEntities);
                return null;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void v) {
                        VideoTopEntity entity = new VideoTopEntity();
                        entity.setEventAction(BaseEntity.EventAction.ACTION_REFRESH);
                        EventBus.getDefault().post(entity);
                    }
                });
    }

}
