/*
 * Downloads news content for a list of channels into JSON files and shows progress in one ongoing
 * notification. startDownload sets up the notification manager and builder and posts an empty
 * progress bar. It then starts a DownloadThread that walks the list, fetches each item with no
 * cached file, and writes the response, AES-decrypted when flagged, to disk. The thread updates
 * the shared builder, so initNotify has to run before the thread starts. A second call while the
 * thread is alive rebuilds the notification but starts no new thread.
 */
package com.quaviza.manager;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.gson.JsonObject;
import com.quaviza.entity.Channel;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.ResponseEntity;
import com.quaviza.utils.Aes;
import com.quaviza.utils.LogUtil;
import com.velviria.R;
import com.news.utils.manager.DownLoadManager;

import java.io.File;
import java.util.ArrayList;

public class DownloadArticleManager {
    /**
     * A fixed ID, so every notify call replaces the same notification rather than adding one.
     */
    int notifyId = 102;
    public NotificationManagerCompat mNotificationManager;
    NotificationCompat.Builder mBuilder;
    int progress = 0;
    DownloadThread downloadThread;

    public void startDownload(Context mContext, ArrayList<Channel> mData) {
        // Returns before touching notifications when there is nothing to download or no context.
        if (mData == null || mData.size() == 0 || mContext == null) {
            return;
        }
        LogUtil.e("mData.size ==" + mData.size());
        mNotificationManager = NotificationManagerCompat.from(mContext);
        initNotify(mContext);
        showProgressNotify(mData.size());
        startDownloadNotify(mData);
    }

    public void showProgressNotify(int max) {
        mBuilder.setContentTitle("等待下载")
                .setContentText("进度:")
                .setTicker("开始下载");
        mBuilder.setProgress(max, 0, false);
        mNotificationManager.notify(notifyId, mBuilder.build());
    }

    public void startDownloadNotify(ArrayList<Channel> mData) {
        // Only one download thread runs at a time; while the previous one is alive, the new list
        // is dropped.
        if (downloadThread != null && downloadThread.isAlive()) {
            return;
        } else {
            downloadThread = new DownloadThread();
            downloadThread.setData(mData);
            downloadThread.start();
        }
    }

    private void initNotify(Context mContext) {
        // On Android 8 and later, the notification appears only if a channel with this ID has been
        // registered.
        mBuilder = new NotificationCompat.Builder(mContext, "com.velviRia20");
        Intent intent = new Intent();
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 1, intent, 0);
        mBuilder.setWhen(System.currentTimeMillis())//通知产生的时间，会在通知信息里显示
                .setContentIntent(pendingIntent)
                .setAutoCancel(false)
                .setOngoing(true)
                .setSmallIcon(R.mipmap.ic_launcher);
        mBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT); //设置该通知优先级
    }

    /**
     * Called from the download thread with the item count as maximum.
     */
    public void setNotify(int maxProgress, int progress) {
        mBuilder.setProgress(maxProgress, progress, false);
        mBuilder.setContentText("进度：" + progress + "/" + maxProgress);
        mNotificationManager.notify(notifyId, mBuilder.build());
    }

    class DownloadThread extends Thread {

        private ArrayList<Channel> mData;

        @Override
        public void run() {
            for (int i = 0; i < mData.size(); i++) {
                // Progress is set to the index before that item downloads. For 5 items the bar
                // shows 0/5 through 4/5, and then the completion text replaces it.
                progress = i;
                mBuilder.setContentTitle("下载中");
                setNotify(mData.size(), progress);
                doDownload(mData.get(i).news_id);
            }
            if (downloadThread != null) {
                // Setting max to 0 removes the bar, and the ongoing and auto-cancel changes let
                // the user dismiss the finished notification.
                mBuilder.setContentText("下载完成").setProgress(0, 0, false);
                mBuilder.setOngoing(false);
                mBuilder.setAutoCancel(true);
                mNotificationManager.notify(notifyId, mBuilder.build());
            }
        }

        public void setData(ArrayList<Channel> mData) {
            this.mData = mData;
        }

        private void doDownload(String id) {
            String path = DownLoadManager.getInstance().getJsonRootPath();
            try {
                // Each item is stored as its news_id plus .json under the JSON root; when the root
                // is empty, the path is left as it is.
                if (!TextUtils.isEmpty(path)) {
                    path += "/" + id + ".json";
                }
                // Items whose file already exists are skipped, so running again fetches only the
                // missing ones.
                if (!new File(path).exists()) {
                    getInNet(path, id, 3);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void getInNet(String path, String id, int retryCount) {
            try {
                JsonObject jsonObject = getRequest(id);
                ResponseEntity responseEntity = JVolleyUtils.getInstance().sendSync("v9_news_getcontent", jsonObject);
                // A null response is retried after a one-second pause, with retryCount decreasing.
                // Starting from 3, that allows up to 4 requests; exceptions are not retried.
                if (responseEntity != null) {
                    String str;
                    // When isDecode is 1, data is an encrypted string decrypted with the client's
                    // decodeKey; otherwise the data JSON is written as serialized.
                    if (responseEntity.isDecode == 1) {
                        str = Aes.desEncrypt(responseEntity.data.getAsString(), JVolleyUtils.getInstance().decodeKey, "");
                    } else {
                        str = responseEntity.data.toString();
                    }
                    StreamCoding.saveString(path, str);
                } else if (retryCount > 0) {
                    SystemClock.sleep(1000);
                    getInNet(path, id, retryCount - 1);
                }
            } catch (Exception e) {
                // On any exception the file at path is deleted, so a partly written file is not
                // later taken as cached by the existence check.
                try {
                    LogUtil.e("delete is " + new File(path).delete());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }

        private JsonObject getRequest(String id) {
            JsonObject params = new JsonObject();
            params.addProperty("id", id);
            params.addProperty("version_flag", 1);
            return params;
        }
    }
}
