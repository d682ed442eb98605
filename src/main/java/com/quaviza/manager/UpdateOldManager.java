/*
 * Performs a one-time move of audio, subtitle and dictionary files from older external-storage
 * folders into the locations given by FilePathManager, and repoints download records in the
 * database. The work runs on the computation scheduler. The "isUpdate" preference flag makes every
 * later call return at once. Each copy and database update sits in its own try, so one failing
 * step does not stop the others. The flag is set at the end whether or not they succeeded.
 */
package com.quaviza.manager;

import android.text.TextUtils;

import com.quaviza.BaseApplication;
import com.quaviza.db.DownloadDbAdapter;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.utils.FileUtils;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.StorageUtils;
import com.velviria.R;

import java.io.File;

import rx.Observable;
import rx.schedulers.Schedulers;

public class UpdateOldManager {
    private static final UpdateOldManager updateOldManager = new UpdateOldManager();

    public static UpdateOldManager getUpdateManager() {
        return updateOldManager;
    }

    public void startUpdate() {
        // Once the flag is true, no files are touched again, even if an earlier copy failed.
        if (SPUtil.get("isUpdate", false)) return;

        Observable.create(subscriber -> {
            //原语音
            File oldMediaPath = new File(StorageUtils.getFirstExternalPath() + File.separator + ".keke/" + "mp3");
            //新语音
            File newMediaPath = new File(FilePathManager.getInstance().getArticleMediaPath());
            // The target folders are created before any copy so that copyFolder has a destination.
            newMediaPath.mkdirs();

            //原字幕
            File oldLrcPath = new File(StorageUtils.getFirstExternalPath() + File.separator + ".keke/" + "keke_lrc");
            //新字幕
            File newLrcPath = new File(FilePathManager.getInstance().getArticleJsonPath());
            newLrcPath.mkdirs();

            //原有词典
            File oldDictPath = new File(StorageUtils.getFirstExternalPath() + File.separator + BaseApplication.getInstance().getResources().getString(R.string.CachePath) + BaseApplication.getInstance().getResources().getString(R.string.dictPath));
            //新词典
            File newDictPath = new File(FilePathManager.getInstance().getDictPath());
            //创建
            newDictPath.mkdirs();

            //获取有下载记录的路径
            String dbPath = DownloadDbAdapter.getInstance().getFirstDownloadPath();
            if (!TextUtils.isEmpty(dbPath)) {
                // Drops the file name to keep its folder: "/a/b/c.mp3" becomes "/a/b".
                dbPath = dbPath.substring(0, dbPath.lastIndexOf("/"));
                File unitDown = new File(dbPath);
                try {
                    // The recorded folder is copied and written back to the database only when it
                    // differs from the old media folder, because that folder is copied
                    // unconditionally below.
                    if (!unitDown.getAbsolutePath().equals(oldMediaPath.getAbsolutePath())) {
                        //如果路径不一致就复制
                        FileUtils.copyFolder(unitDown, newMediaPath);
                        //更新路径
                        DownloadDbAdapter.getInstance().updateAllDownloadStatusAndOutPath(dbPath);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            //将原文件夹所有音频文件复制到新文件夹
            try {
                FileUtils.copyFolder(oldMediaPath, newMediaPath);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //更新下载地址
            try {
                // This call takes no argument, unlike the one above that passes the recorded
                // folder.
                DownloadDbAdapter.getInstance().updateAllDownloadStatusAndOutPath();
            } catch (Exception e) {
                e.printStackTrace();
            }
            //将原字幕文件夹所有字幕文件复制到新文件夹
            try {
                FileUtils.copyFolder(oldLrcPath, newLrcPath);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //将原词典所有词典文件复制到新文件夹
            try {
                FileUtils.copyFolder(oldDictPath, newDictPath);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //标记为true
            SPUtil.put("isUpdate", true);
        }).subscribeOn(Schedulers.computation()).subscribe(new SimpleSubscriber());
    }
}
