/*
 * Runs a one-time, two-way sync between the download database and its backup for two tables, on an
 * Rx computation thread. For each table, whichever side is empty is filled from the other. When
 * both sides have rows, neither is touched.
 */
package com.quaviza.manager;

import android.content.ContentValues;

import com.quaviza.BaseApplication;
import com.quaviza.db.DownloadDbAdapter;
import com.quaviza.dbback.DownloadDbBack;
import com.quaviza.utils.SPUtil;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * 数据库备份
 */
public class BackDbManager {
    //检查数据库备份
    public static void checkBackup() {
        if (SPUtil.get("is_first_backup", false)) {
            return;
        }
        // The flag is stored before the background work starts, so a backup that fails or is
        // interrupted is not attempted again on later calls.
        SPUtil.put("is_first_backup", true);

        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                BackDbManager.backup("T_DOWNLOADAPPINFO");
                BackDbManager.backup("T_CATEGORY_INFO");
            }
        }).subscribeOn(Schedulers.computation()).subscribe();
    }

    private static void backup(String table) {
        BaseApplication app = BaseApplication.getInstance();
        DownloadDbAdapter adapter = DownloadDbAdapter.getInstance();
        DownloadDbBack dbBack = DownloadDbBack.getInstance(app);
        ArrayList<ContentValues> origins = adapter.getAllDownloadContentValues(table);
        ArrayList<ContentValues> backs = dbBack.getAllDownloadContentValues(table);
        //原始库和备份库都为空，不处理
        if (origins.size() == 0 && backs.size() == 0) {
            return;
        } else if (origins.size() == 0) {//原始库为空，备份库存在，将备份库写入原始库
            adapter.saveAll(backs, table);
        } else if (backs.size() == 0) {//原始库存在，备份库为空，写入备份库
            dbBack.saveAll(origins, table);
        }
    }
}
