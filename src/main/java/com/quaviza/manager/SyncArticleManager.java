/*
 * Syncs the local article collection with the server through one lazily created singleton.
 * syncArticleCollect reads the unsynced entries from ArticleCollectDbAdapter on a computation
 * thread and hands them, on the main thread, to sendSync, which posts them to the
 * "favorites_syncnews" request. A non-null server list then replaces the local table, and the
 * table as re-read goes to the shared listener; a failed request calls its onFailure instead.
 * setListener returns this, so the listener can be set and the sync started in one chain.
 */
package com.quaviza.manager;

import android.content.ContentValues;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.db.ArticleCollectDbAdapter;
import com.quaviza.entity.Channel;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.observa.SimpleSubscriber;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SyncArticleManager {
    private static SyncArticleManager instance;
    /**
     * Only one listener is held. Each setListener call replaces the previous one for every later
     * result, and null is allowed, since each call site checks it.
     */
    private SyncCompleteListener syncCompleteListener;

    public static SyncArticleManager getInstance() {
        if (instance == null) {
            synchronized (SyncArticleManager.class) {
                if (instance == null) {
                    instance = new SyncArticleManager();
                }
            }
        }
        return instance;
    }

    private SyncArticleManager() {

    }

    public SyncArticleManager setListener(SyncCompleteListener syncCompleteListener) {
        this.syncCompleteListener = syncCompleteListener;
        return this;
    }

    public void syncArticleCollect() {
        Observable.create(new Observable.OnSubscribe<JsonElement>() {
            @Override
            public void call(Subscriber<? super JsonElement> subscriber) {
                JsonElement array = ArticleCollectDbAdapter.getInstance(BaseApplication.getInstance()).getUnSyncList();
                subscriber.onNext(array);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<JsonElement>() {
                    @Override
                    public void onNext(JsonElement integer) {
                        // Whatever getUnSyncList returned is sent as it is; no filtering or empty
                        // check happens before the request.
                        sendSync(integer);
                    }
                });
    }

    private void sendSync(JsonElement s) {
        JsonObject jsonObject = new JsonObject();
        // The body has the shape {"operation_logs": <unsynced list>, "flag": 1}.
        jsonObject.add("operation_logs", s);
        jsonObject.addProperty("flag", 1);
        JVolleyUtils.getInstance().send("favorites_syncnews", jsonObject, new RequestCallBack<ArrayList<Channel>>() {
            @Override
            public void onSuccess(ResponseInfo<ArrayList<Channel>> responseInfo) {
                // A null result ends the sync silently: neither listener method is called.
                if (responseInfo.result != null) {
                    updateDbAndDelete(responseInfo.result);
                }
            }

            @Override
            public void onFailure(UltimateError uError) {
                if (syncCompleteListener != null)
                    syncCompleteListener.onFailure();
            }
        });
    }

    private void updateDbAndDelete(ArrayList<Channel> result) {
        // An empty server list clears the local table. The listener gets the empty list
        // straight away, with no thread switch.
        if (result.isEmpty()) {
            ArticleCollectDbAdapter.getInstance(BaseApplication.getInstance()).updateTable(null);
            if (syncCompleteListener != null) {
                syncCompleteListener.onSuccess(result);
            }
            return;
        }

        // The non-empty case rebuilds the table on an io thread. It returns the rows re-read with
        // getAllChannel rather than the server list, so the listener sees what was stored, and it
        // delivers them on the main thread.
        Observable.just(result).map(new Func1<ArrayList<Channel>, ArrayList<Channel>>() {
            @Override
            public ArrayList<Channel> call(ArrayList<Channel> newList) {
                ArticleCollectDbAdapter instance = ArticleCollectDbAdapter.getInstance(BaseApplication.getInstance());
                ArrayList<ContentValues> insertContentValues = getInsertContentValues(newList);
                instance.updateTable(insertContentValues);
                return instance.getAllChannel();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<ArrayList<Channel>>() {
                    @Override
                    public void onNext(ArrayList<Channel> articlePlayLogs) {
                        if (syncCompleteListener != null) {
                            syncCompleteListener.onSuccess(articlePlayLogs);
                        }
                    }
                });
    }

    /**
     * Builds one row per server item, in the same order, all tagged with the current user id read
     * once before the loop. For example, three channels give three ContentValues.
     */
    private static ArrayList<ContentValues> getInsertContentValues(List<Channel> newList) {
        ArrayList<ContentValues> list = new ArrayList<>();
        String userId = JVolleyUtils.getInstance().userId;
        for (Channel bean : newList) {
            // Each server item is marked with sync status 1, and that value goes into
            // col_article_status, so rows written from the server carry status 1. The bean object
            // itself is changed too.
            bean.sync_status = 1;
            ContentValues contentValues = new ContentValues();
            contentValues.put("col_user_id", userId);
            contentValues.put("col_article_id", bean.news_id);
            contentValues.put("col_article_title", bean.title);
            contentValues.put("col_article_catid", bean.catid);
            contentValues.put("col_article_icon", bean.thumb);
            contentValues.put("col_article_catname", bean.catname);
            contentValues.put("col_article_type", bean.type);
            contentValues.put("col_article_download", bean.download);
            contentValues.put("col_article_lmpic", bean.lmpic);
            contentValues.put("col_article_rank", bean.rank);
            contentValues.put("col_article_updatetime", bean.updatetime);
            contentValues.put("col_article_status", bean.sync_status);
            list.add(contentValues);
        }
        return list;
    }


    /**
     * Reports the end of a sync. onSuccess receives the stored list, which is empty when the
     * server returned none, and onFailure runs only when the request itself fails.
     */
    public interface SyncCompleteListener {
        void onSuccess(ArrayList<Channel> list);

        void onFailure();
    }
}
