/*
 * Syncs the local program collection with the server through one lazily created singleton.
 * syncProgramCollect reads the unsynced entries from ProgramCollectDbAdapter on a computation
 * thread and hands them, on the main thread, to sendSync, which posts them to the
 * "favorites_syncmenus" request. A non-null server list replaces the local table. successCallBack
 * then passes the stored rows to the shared listener and posts a refresh event on the default
 * EventBus; a failed request calls only onFailure.
 */
package com.quaviza.manager;

import android.content.ContentValues;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.db.ProgramCollectDbAdapter;
import com.quaviza.entity.BaseEntity;
import com.quaviza.entity.ProgramCollect;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.observa.SimpleSubscriber;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SyncProgramManager {
    private static SyncProgramManager instance;
    /**
     * This one listener slot is shared by every sync. setListener overwrites it, and null is
     * allowed because each use checks it.
     */
    private SyncCompleteListener syncCompleteListener;

    public static SyncProgramManager getInstance() {
        if (instance == null) {
            synchronized (SyncProgramManager.class) {
                if (instance == null) {
                    instance = new SyncProgramManager();
                }
            }
        }
        return instance;
    }

    private SyncProgramManager() {

    }

    public SyncProgramManager setListener(SyncCompleteListener syncCompleteListener) {
        this.syncCompleteListener = syncCompleteListener;
        return this;
    }

    public void syncProgramCollect() {
        Observable.create(new Observable.OnSubscribe<JsonElement>() {
            @Override
            public void call(Subscriber<? super JsonElement> subscriber) {
                // This adapter is obtained without a context, unlike the article and book
                // adapters.
                JsonElement array = ProgramCollectDbAdapter.getInstance().getUnSyncList();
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
        // The body has the shape {"operation_logs": <unsynced list>, "flag": 1}.
        jsonObject.add("operation_logs", s);
        jsonObject.addProperty("flag", 1);
        JVolleyUtils.getInstance().send("favorites_syncmenus", jsonObject, new RequestCallBack<ArrayList<ProgramCollect>>() {
            @Override
            public void onSuccess(ResponseInfo<ArrayList<ProgramCollect>> responseInfo) {
                // A null result ends the sync silently, with no listener call and no refresh
                // event.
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

    private void updateDbAndDelete(ArrayList<ProgramCollect> result) {
        // An empty server list clears the table on the calling thread and reports the empty list
        // at once, skipping the io thread.
        if (result.isEmpty()) {
            ProgramCollectDbAdapter.getInstance().updateTable(null);
            successCallBack(result);
            return;
        }
        // A non-empty list is written on an io thread. The rows re-read with getAllProgramCollect,
        // not the server list, are delivered on the main thread.
        Observable.just(result).map(new Func1<ArrayList<ProgramCollect>, ArrayList<ProgramCollect>>() {
            @Override
            public ArrayList<ProgramCollect> call(ArrayList<ProgramCollect> newList) {
                ProgramCollectDbAdapter instance = ProgramCollectDbAdapter.getInstance();
                ArrayList<ContentValues> insertContentValues = getInsertContentValues(newList);
                instance.updateTable(insertContentValues);
                return instance.getAllProgramCollect();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<ArrayList<ProgramCollect>>() {
                    @Override
                    public void onNext(ArrayList<ProgramCollect> programCollects) {
                        successCallBack(programCollects);
                    }
                });
    }

    /**
     * Runs after every table write, on both paths. The listener is called first, then an
     * ACTION_REFRESH ProgramCollect event is posted to all EventBus subscribers of that type.
     */
    private void successCallBack(ArrayList<ProgramCollect> programCollects) {
        if (syncCompleteListener != null) {
            syncCompleteListener.onSuccess(programCollects);
        }
        ProgramCollect event = new ProgramCollect();
        event.setEventAction(BaseEntity.EventAction.ACTION_REFRESH);
        EventBus.getDefault().post(event);
    }

    /**
     * Builds one row per program in server order, each tagged with the user id read once before
     * the loop. The server's catid becomes col_program_id and lmpic becomes col_program_icon.
     */
    private static ArrayList<ContentValues> getInsertContentValues(List<ProgramCollect> newList) {
        ArrayList<ContentValues> list = new ArrayList<>();
        String userId = JVolleyUtils.getInstance().userId;
        for (ProgramCollect bean : newList) {
            // Rows written from the server carry status 1 in col_program_status, and the bean is
            // changed to match.
            bean.sync_status = 1;
            ContentValues contentValues = new ContentValues();
            contentValues.put("col_user_id", userId);
            contentValues.put("col_program_vip_type", bean.vip_type);
            contentValues.put("col_program_id", bean.catid);
            contentValues.put("col_program_icon", bean.lmpic);
            contentValues.put("col_program_cat_name", bean.catname);
            contentValues.put("col_program_num", bean.num);
            contentValues.put("col_program_index", bean.index);
            contentValues.put("col_program_is_book", bean.is_book);
            contentValues.put("col_program_type", bean.type);
            contentValues.put("col_program_dir_type", bean.dir_type);
            contentValues.put("col_program_status", bean.sync_status);
            list.add(contentValues);
        }
        return list;
    }

    public interface SyncCompleteListener {
        void onSuccess(ArrayList<ProgramCollect> list);

        void onFailure();
    }
}
