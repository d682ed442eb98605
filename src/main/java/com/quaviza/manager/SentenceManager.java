/*
 * Keeps saved sentences in step between local storage and the server. The add, star, unstar and
 * delete calls each change the local database first and then send one request; star and unstar
 * undo their local change when the request fails, while add and delete do not. Text-sentence sync
 * runs in stages: syncSentence reads unsynced rows and builds a JSON body on a computation thread,
 * sendSync posts it from the main thread, and updateDb writes the server's returned list on an io
 * thread before reporting back on the main thread. Both sync paths end by posting a SentenceUpdate
 * whose flag says whether the round trip succeeded.
 */
package com.quaviza.manager;

import android.content.ContentValues;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.quaviza.activity.phrase.entity.SentenceStarDbManager;
import com.quaviza.activity.sentence.SentenceConfig;
import com.quaviza.arch.DatabaseCreator;
import com.quaviza.arch.entity.AppDatabase;
import com.quaviza.arch.entity.VideoSentence;
import com.quaviza.db.SentenceCategoryDb;
import com.quaviza.db.SentenceDbAdapter;
import com.quaviza.entity.SentenceEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.message.SentenceUpdate;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.ToastUtils;
import com.news.utils.JsonFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SentenceManager {

    /**
     * Stamps the entity with the current time in whole seconds, files it under the default
     * category and inserts it locally before uploading it. Only a success callback is given, so
     * this method does not undo the local insert if the upload fails.
     */
    public static void addSentence(final SentenceEntity entity) {
        entity.timestamp = System.currentTimeMillis() / 1000;
        entity.setTime();
        entity.category_id = SentenceCategoryDb.getInstance().getDefaultCategoryId();
        SentenceDbAdapter.getInstance().insertSentence(entity);
        String json = JsonFactory.toJson(entity);
        JVolleyUtils.getInstance().send("sentence_addrecord", json, new RequestCallBack<JsonElement>() {
            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                ToastUtils.showShortToast("收藏句子成功");
            }
        });
    }

    /**
     * Marks the sentence starred locally before the server answers, then reports it with the
     * user's default sentence category. That category is read from preferences under a key built
     * from the user id, with "0" when none is stored. On failure the local star is removed again,
     * so the local state follows the server's answer.
     */
    public static void starSentence(String cat_sid, final String newsId, final int sortId, final String title) {
        SentenceStarDbManager.getInstance().starSentence(newsId, cat_sid);
        JsonObject obj = new JsonObject();
        obj.addProperty("cid", SPUtil.get("user_default_sentence_cate_" + JVolleyUtils.getInstance().userId, "0"));
        obj.addProperty("sid", cat_sid);
        obj.addProperty("newsid", newsId);
        obj.addProperty("sort", sortId);
        obj.addProperty("catid", title);
        JVolleyUtils.getInstance().send("sentence_addsentencecellect", obj, new RequestCallBack<JsonElement>() {
            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                ToastUtils.showShortToast("收藏句子成功");
            }

            @Override
            public void onFailure(UltimateError error) {
                super.onFailure(error);
                SentenceStarDbManager.getInstance().unStarSentence(newsId, cat_sid);
            }
        });
    }

    /**
     * Deletes the record locally by article id and position and shows the success toast at once,
     * before the server replies. After the server confirms, a second delete call runs on the same
     * adapter with the same pair.
     */
    public static void delSentence(final int articleId, final int position) {
        final SentenceDbAdapter dbAdapter = SentenceDbAdapter.getInstance();
        dbAdapter.deleteSentenceFromArticleId(articleId, position);
        ToastUtils.showShortToast("取消收藏成功");
        JsonObject obj = new JsonObject();
        obj.addProperty("newsid", articleId);
        obj.addProperty("sortid", position);
        JVolleyUtils.getInstance().send("sentence_deleterecord", obj, new RequestCallBack<Object>() {
            @Override
            public void onSuccess(ResponseInfo<Object> responseInfo) {
                dbAdapter.deleteSentence(articleId, position);
            }
        });
    }

    /**
     * Mirrors starSentence: the numeric sid becomes the string key for the local unstar, and the
     * server receives it in a one-element array, so sid 42 gives {"sids":[42]}. If the request
     * fails, the local star is restored.
     */
    public static void unStarSentence(final String newsId,int sid) {
        String cat_sid = "" + sid;
        SentenceStarDbManager.getInstance().unStarSentence(newsId, cat_sid);
        List<Integer> list = new ArrayList<>();
        list.add(sid);
        JsonObject obj = new JsonObject();
        obj.add("sids", JsonFactory.toJsonTree(list));
        JVolleyUtils.getInstance().send("sentence_delsentencecellect", obj, new RequestCallBack<Object>() {
            @Override
            public void onSuccess(ResponseInfo<Object> responseInfo) {
                ToastUtils.showShortToast("取消收藏句子成功");
            }

            @Override
            public void onFailure(UltimateError error) {
                super.onFailure(error);
                SentenceStarDbManager.getInstance().starSentence(newsId, cat_sid);
            }
        });
    }

    /**
     * Reads the database and builds the body off the main thread, then hands the string to
     * sendSync on the main thread.
     */
    public static void syncSentence() {
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                //先获取未上传的数据
                ArrayList<SentenceEntity> dataList = SentenceDbAdapter.getInstance().getUnSyncList();
                // Null when there are no unsynced rows; the value is passed on to sendSync
                // unchanged.
                String jsonBody = getRequestParams(dataList);
                subscriber.onNext(jsonBody);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String params) {
                        sendSync(params);
                    }
                });

    }

    //第一步先发送本地数据给服务器，同步成功以后，再更新本地数据库
    private static void sendSync(String syncParams) {
        // On success the server's sentence list goes to updateDb; on failure a failed
        // SentenceUpdate is posted and the local table is left as it was.
        JVolleyUtils.getInstance().send("sentence_synchronizesentences", syncParams,
                new RequestCallBack<ArrayList<SentenceEntity>>() {
                    @Override
                    public void onSuccess(ResponseInfo<ArrayList<SentenceEntity>> responseInfo) {
                        updateDb(responseInfo.result);
                    }

                    @Override
                    public void onFailure(UltimateError error) {
                        EventBus.getDefault().post(new SentenceUpdate(false));
                    }
                });
    }

    /**
     * Converts the returned rows and writes them on an io thread, then switches to the main thread
     * to record the sync time and post a successful SentenceUpdate. An exception from the
     * conversion or the table update reaches onError, which posts a failed update instead.
     */
    private static void updateDb(ArrayList<SentenceEntity> result) {
        Observable.just(result)
                .observeOn(Schedulers.io())
                .map(new Func1<ArrayList<SentenceEntity>, ArrayList<SentenceEntity>>() {
                    @Override
                    public ArrayList<SentenceEntity> call(ArrayList<SentenceEntity> list) {
                        final ArrayList<ContentValues> dataSet = getInsertContentValues(list);
                        //用服务器返回的记录更新本地表
                        SentenceDbAdapter.getInstance().updateTable(dataSet);
                        return list;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ArrayList<SentenceEntity>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        EventBus.getDefault().post(new SentenceUpdate(false));
                    }

                    @Override
                    public void onNext(ArrayList<SentenceEntity> list) {
                        // Text sentences pass 0 here, while syncVideoSentence passes 1 to the same
                        // call.
                        SentenceConfig.getInstance().putLastSyncTime(0);
                        EventBus.getDefault().post(new SentenceUpdate(true));
                    }
                });
    }

    /**
     * Calls setTime on each server entity before converting it, then stamps every row with the
     * current user id and a status of 1, so every row the server returns is stored with status 1.
     */
    private static ArrayList<ContentValues> getInsertContentValues(List<SentenceEntity> newList) {
        ArrayList<ContentValues> insertSet = new ArrayList<>();
        String userId = JVolleyUtils.getInstance().userId;
        for (SentenceEntity entity : newList) {
            entity.setTime();
            ContentValues cv = SentenceDbAdapter.getContentValuesByEntity(entity);
            //单独的字段设置ContentValues中
            cv.put("col_user_id", userId);
            cv.put("col_sentence_status", 1);
            insertSet.add(cv);
        }
        return insertSet;
    }

    //组装服务器请求参数
    private static String getRequestParams(ArrayList<SentenceEntity> dataList) {
        if (dataList == null || dataList.size() == 0) {
            //一条未同步记录都没有
            return null;
        }
        JsonArray tempList = new JsonArray();
        for (SentenceEntity entity : dataList) {
            if (entity == null) continue;
            JsonObject tempEntity = new JsonObject();
            if (entity.status != 2) {
                tempEntity.addProperty("catid", entity.catId);
                tempEntity.addProperty("title", entity.title);
                tempEntity.addProperty("cn", entity.cn);
                tempEntity.addProperty("en", entity.en);
                tempEntity.addProperty("mp3", entity.voice);
                tempEntity.addProperty("start_time", entity.voice_start);
                tempEntity.addProperty("end_time", entity.voice_end);
            }
            tempEntity.addProperty("newsid", entity.article_id);
            tempEntity.addProperty("cid", entity.category_id);
            tempEntity.addProperty("sortid", entity.article_index);
            tempEntity.addProperty("status", entity.status);
            tempEntity.addProperty("dateline", entity.timestamp);
            tempList.add(tempEntity);
        }
        JsonObject temp = new JsonObject();
        temp.add("sentences", tempList);
        temp.addProperty("is_return", 1);
        return temp.toString();
    }

    /**
     * Runs the whole video-sentence round trip on a computation thread: it loads the unsynced
     * rows, sends them with the blocking sendSync call and, when the reply is not null, replaces
     * the local rows with it. A null reply becomes an error, so the main-thread subscriber posts a
     * failed SentenceUpdate; success records the sync time with argument 1 and posts a successful
     * one.
     */
    public static void syncVideoSentence() {

        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                final AppDatabase database = DatabaseCreator.getInstance().getDatabase();
                List<VideoSentence> list = database.sentenceDao().loadUnSyncSentence();
                JsonObject temp = new JsonObject();
                // When the DAO gives no list, the sentences key is still sent, holding JSON null.
                if (list == null) {
                    temp.add("sentences", null);
                } else {
                    temp.add("sentences", JsonFactory.toJsonTree(list));
                }
                ArrayList<VideoSentence> response = JVolleyUtils.getInstance().sendSync("sentence_synclistensentences", temp, new TypeToken<ArrayList<VideoSentence>>() {
                });
                if (response != null) {
                    database.replaceSentence(response);
                    // onNext carries null; the subscriber reacts to the event and does not read
                    // the value.
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(new RuntimeException("服务器未返回数据"));
                }
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        SentenceConfig.getInstance().putLastSyncTime(1);
                        EventBus.getDefault().post(new SentenceUpdate(true));
                    }

                    @Override
                    public void onError(Throwable e) {
                        EventBus.getDefault().post(new SentenceUpdate(false));
                    }
                });
    }
}
