/*
 * Starts three background syncs each time the service is started with an intent: article
 * favorites, program favorites and new words. The two favorites requests share one parameter
 * object asking for page 1 with 100 items. Each list received is written to its database adapter
 * on a newly created thread. Each request's onFinish callback increments a counter.
 */
package com.quaviza.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.gson.JsonObject;
import com.quaviza.db.ArticleCollectDbAdapter;
import com.quaviza.db.ProgramCollectDbAdapter;
import com.quaviza.entity.Channel;
import com.quaviza.entity.ProgramCollect;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.utils.NewWordSyncUtils;

import java.util.ArrayList;

/**
 * 数据同步入口
 */
public class SyncUserData extends Service {
    /**
     * The params object is rebuilt on every start and read by both favorites requests.
     */
    private JsonObject requestParams;
    /**
     * Reset to 0 on each start. It reaches 2 once both favorites requests have finished.
     */
    private int num;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            requestParams = new JsonObject();
            requestParams.addProperty("PageIndex", 1);
            requestParams.addProperty("PageSize", 100);
            num = 0;
            syncArticleCollects();
            syncProgramCollects();
            NewWordSyncUtils.getInstance().syncWord(0);
            return super.onStartCommand(intent, flags, startId);
        }
        // A null intent returns 0 and starts no sync.
        return 0;
    }

    final void onSyncTaskDone() {
        num++;
    }

    private void syncArticleCollects() {

        JVolleyUtils.getInstance().send("favorites_newslist", requestParams, new RequestCallBack<ArrayList<Channel>>() {

            @Override
            public void onSuccess(ResponseInfo<ArrayList<Channel>> responseInfo) {
                // This only catches failures in handing the list to the writer thread; exceptions
                // inside the loop happen on that thread instead.
                try {
                    saveChannels(responseInfo.result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish(boolean isCache) {
                // onFinish is used instead of onSuccess so that failed requests also count toward
                // the counter.
                onSyncTaskDone();
            }
        });
    }

    final void saveChannels(final ArrayList<Channel> channels) {
        // The database writes run on a new thread, off the network callback.
        new Thread() {
            @Override
            public void run() {
                ArticleCollectDbAdapter adapter = ArticleCollectDbAdapter.getInstance(SyncUserData.this);
                for (Channel channel : channels) {
                    adapter.saveChannelAndNotify(channel);
                }
            }
        }.start();
    }

    private void syncProgramCollects() {
        JVolleyUtils.getInstance().send("favorites_menulist", requestParams, new RequestCallBack<ArrayList<ProgramCollect>>() {

            @Override
            public void onSuccess(ResponseInfo<ArrayList<ProgramCollect>> responseInfo) {
                try {
                    saveProgramCollects(responseInfo.result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish(boolean isCache) {
                onSyncTaskDone();
            }
        });
    }

    final void saveProgramCollects(final ArrayList<ProgramCollect> collects) {
        new Thread() {
            @Override
            public void run() {
                ProgramCollectDbAdapter adapter = ProgramCollectDbAdapter.getInstance();
                for (ProgramCollect programCollect : collects) {
                    adapter.saveProgramCollect(programCollect);
                }
            }
        }.start();
    }
}
