/*
 * Syncs the local course book list with the server through one lazily created singleton.
 * syncBookCollectCollect reads the unsynced rows from BookDownloadDbAdapter on a computation
 * thread and passes them, on the main thread, to sendSync, which posts them under "course_list" to
 * the "text_read_syncourselist" request. A non-null server list replaces the local table.
 * successCallBack then tells the shared listener and posts a refresh event on the default
 * EventBus, while a failed request only calls the listener's onFailure.
 */
package com.quaviza.manager;

import android.content.ContentValues;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.book.CourseBook;
import com.quaviza.db.BookDownloadDbAdapter;
import com.quaviza.entity.BaseEntity;
import com.quaviza.entity.ProgramCollect;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.observa.SimpleSubscriber;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SyncBookCollectManager {
    private static SyncBookCollectManager instance;
    /**
     * There is a single listener slot. Each setListener call overwrites it for every later sync,
     * and null is allowed because each use checks it.
     */
    private SyncCompleteListener syncCompleteListener;

    public static SyncBookCollectManager getInstance() {
        if (instance == null) {
            synchronized (SyncBookCollectManager.class) {
                if (instance == null) {
                    instance = new SyncBookCollectManager();
                }
            }
        }
        return instance;
    }

    private SyncBookCollectManager() {

    }

    public SyncBookCollectManager setListener(SyncCompleteListener syncCompleteListener) {
        this.syncCompleteListener = syncCompleteListener;
        return this;
    }

    public void syncBookCollectCollect() {
        Observable.create(new Observable.OnSubscribe<JsonElement>() {
            @Override
            public void call(Subscriber<? super JsonElement> subscriber) {
                JsonElement array = BookDownloadDbAdapter.getInstance(BaseApplication.getInstance()).getUnSyncList();
                subscriber.onNext(array);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<JsonElement>() {
                    @Override
                    public void onNext(JsonElement integer) {
                        sendSync(integer);
                    }
                });
    }

    private void sendSync(JsonElement s) {
        JsonObject jsonObject = new JsonObject();
        // Unlike the article and program syncs, this body carries only "course_list" and has no
        // flag field.
        jsonObject.add("course_list", s);
        JVolleyUtils.getInstance().send("text_read_syncourselist", jsonObject, new RequestCallBack<ArrayList<CourseBook>>() {
            @Override
            public void onSuccess(ResponseInfo<ArrayList<CourseBook>> responseInfo) {
                // A null result ends the sync with no listener call and no refresh event.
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

    private void updateDbAndDelete(ArrayList<CourseBook> result) {
        // An empty server list clears the table with updateTable(null) on the calling thread and
        // reports the empty list at once, so no thread switch happens on this path.
        if (result.isEmpty()) {
            BookDownloadDbAdapter.getInstance(BaseApplication.getInstance()).updateTable(null);
            successCallBack(result);
            return;
        }
        // A non-empty list is written on an io thread, then re-read with getAllDownloadInfo. The
        // stored rows, not the server objects, reach successCallBack on the main thread.
        Observable.just(result).map(new Func1<ArrayList<CourseBook>, ArrayList<CourseBook>>() {
            @Override
            public ArrayList<CourseBook> call(ArrayList<CourseBook> newList) {
                BookDownloadDbAdapter instance = BookDownloadDbAdapter.getInstance(BaseApplication.getInstance());
                ArrayList<ContentValues> insertContentValues = getInsertContentValues(newList);
                instance.updateTable(insertContentValues);
                return instance.getAllDownloadInfo();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<ArrayList<CourseBook>>() {
                    @Override
                    public void onNext(ArrayList<CourseBook> bookCollects) {
                        successCallBack(bookCollects);
                    }
                });
    }

    /**
     * Runs on both the empty and non-empty paths, always after the table has been written. The
     * listener is called first, then a ProgramCollect event with ACTION_REFRESH is posted, which
     * any subscriber to that event type receives even though the synced items are course books.
     */
    private void successCallBack(ArrayList<CourseBook> bookCollects) {

        if (syncCompleteListener != null) {
            syncCompleteListener.onSuccess(bookCollects);
        }
        ProgramCollect event = new ProgramCollect();
        event.setEventAction(BaseEntity.EventAction.ACTION_REFRESH);
        EventBus.getDefault().post(event);
    }

    /**
     * Builds one row per course in server order, all tagged with the user id read once before the
     * loop.
     */
    private static ArrayList<ContentValues> getInsertContentValues(List<CourseBook> newList) {
        ArrayList<ContentValues> list = new ArrayList<>();
        String userId = JVolleyUtils.getInstance().userId;
        for (CourseBook bean : newList) {
            // Rows from the server are stored with sync status 1, and the bean is changed to
            // match.
            bean.syncStatus = 1;
            // The local file path joins the dict directory and the book's out name. For example, a
            // dict path of /sdcard/dict and an out name of 12.zip give /sdcard/dict/12.zip, which
            // is stored under savedFileOutPath.
            bean.outPath = FilePathManager.getInstance().getDictPath() + "/" + bean.getOutName();
            ContentValues contentValues = new ContentValues();
            contentValues.put("col_user_id", userId);
            contentValues.put("col_book_id", bean.course_id);
            contentValues.put("col_book_icon", bean.ico);
            contentValues.put("col_course_name", bean.course_name);
            contentValues.put("savedFileOutPath", bean.outPath);
            contentValues.put("downUrl", bean.download_url);
            contentValues.put("col_book_sort_num", bean.sortNum);
            contentValues.put("col_book_sync_status", bean.syncStatus);
            File f = new File(bean.outPath);
            if (f.exists() && f.length() > 0) {
                bean.status = 7;
            } else {
                bean.status = 0;
            }
            list.add(contentValues);
        }
        return list;
    }

    public interface SyncCompleteListener {
        void onSuccess(ArrayList<CourseBook> list);

        void onFailure();
    }
}
