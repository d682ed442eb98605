/*
 * Downloads exam questions for a list of topic ids into local exam storage, showing progress in a
 * notification. startDownload prepares the notification, resets the counters and runs the batched
 * download on the computation scheduler. Each batch posts a JSON request, parses the returned
 * questions, inserts them through ExamDaoManager and adds the batch size to progress. When every
 * batch has been tried, the total id count reaches the main thread, where comparing it with
 * progress shows how many ids failed.
 */
package com.quaviza.manager;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.quaviza.daomanager.ExamDaoManager;
import com.quaviza.entity.TopicQuestionEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.ResponseEntity;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.utils.ToastUtils;
import com.news.utils.JsonFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DownloadExamManager {
    /**
     * A fixed ID, so updates replace one notification; it differs from the article download's
     * default of 102.
     */
    private int notifyId = 106;
    private NotificationManager mNotificationManager;
    private NotificationCompat.Builder mBuilder;
    /**
     * maxProgress holds the total id count, and progress counts the ids in batches stored so far.
     * Both are written on the background thread and read on the main thread.
     */
    private int maxProgress;
    private int progress = 0;

    public void startDownload(Context mContext, List<Integer> mData) {
        if (mData == null || mData.size() == 0 || mContext == null) {
            return;
        }
        mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        initNotify(mContext);
        showProgressNotify(mData.size());
        startDownloadNotify(mData);
        ToastUtils.showShortToast("开始下载");
    }

    private void initNotify(Context mContext) {
        mBuilder = new NotificationCompat.Builder(mContext);
        Intent intent = new Intent();
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 1, intent, 0);
        mBuilder.setWhen(System.currentTimeMillis())//通知产生的时间，会在通知信息里显示
                .setContentIntent(pendingIntent)
                .setAutoCancel(false)
                .setOngoing(true)
                .setSmallIcon(com.velviria.R.mipmap.ic_launcher);
        mBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT); //设置该通知优先级
    }

    private void showProgressNotify(int max) {
        // Resetting progress makes a repeated run count from zero against the new total.
        maxProgress = max;
        progress = 0;
        mBuilder.setContentTitle("等待下载")
                .setContentText("进度:")
                .setTicker("开始下载");
        mBuilder.setProgress(max, 0, false);
        mNotificationManager.notify(notifyId, mBuilder.build());
    }

    public void setNotify(int progress) {
        this.progress = progress;
        mBuilder.setProgress(maxProgress, progress, false);
        mBuilder.setContentText("进度：" + progress + "/" + maxProgress);
        mNotificationManager.notify(notifyId, mBuilder.build());
    }

    private void startDownloadNotify(List<Integer> mData) {
        Observable.just(mData).map(new Func1<List<Integer>, Integer>() {
            @Override
            public Integer call(List<Integer> integers) {
                // download in batches of 50 ids
                int i = 0;
                while (integers.size() > i) {
                    // Takes up to 50 ids from i. For 120 ids the batches are 0–50, 50–100 and
                    // 100–120, since at i=100 only 20 remain and the end becomes the list size.
                    List<Integer> idList = integers.subList(i, integers.size() - i > 50 ? i + 50 : integers.size());
                    i += 50;
                    download(idList, 3);
                }
                // Returns the total requested, not the number stored; success is judged by
                // progress in onNext.
                return integers.size();
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer data) {
                        // Equal means every batch was stored. A larger total means the difference
                        // is the number of ids in failed batches: with 120 ids and the last batch
                        // failing, progress is 100, so the toast reports 20.
                        if (data == progress) {
                            mBuilder.setContentText("下载完成").setProgress(0, 0, false);
                            mBuilder.setOngoing(false);
                            mBuilder.setAutoCancel(true);
                            mNotificationManager.notify(notifyId, mBuilder.build());
                            ToastUtils.showShortToast("下载完成！");
                        } else if (data > progress) {
                            ToastUtils.showShortToast("有" + (data - progress) + "条未下载成功,请重试！");
                            mBuilder.setContentText("下载完成").setProgress(0, 0, false);
                            mBuilder.setOngoing(false);
                            mBuilder.setAutoCancel(true);
                            mNotificationManager.notify(notifyId, mBuilder.build());
                        }
                    }
                });
    }

    private void download(List<Integer> mData, int retryCount) {
        try {
            JsonObject jsonObject = new JsonObject();
            jsonObject.add("topic_ids", JsonFactory.toJsonTree(mData));
            ResponseEntity responseEntity = JVolleyUtils.getInstance().sendSync("exam_getquestionmsg", jsonObject);
            // A null response is retried at once with no pause. Starting from 3, that allows up to
            // 4 requests per batch, after which the batch is skipped without being counted.
            if (responseEntity == null) {
                if (retryCount > 0) {
                    download(mData, retryCount - 1);
                }
                return;
            }
            // Non-array or empty data returns without a retry and without counting, so those ids
            // show up as failed in the final comparison.
            if (responseEntity.data == null || !responseEntity.data.isJsonArray()) return;
            Type type = new TypeToken<ArrayList<TopicQuestionEntity>>() {
            }.getType();
            ArrayList<TopicQuestionEntity> entities = (ArrayList<TopicQuestionEntity>) JsonFactory.fromJson(responseEntity.data, type);
            if (entities == null || entities.isEmpty()) return;

            ExamDaoManager.getInstance().insertContent(entities);
        } catch (Exception e) {
            // Any exception, including one from parsing or inserting, is retried the same way as a
            // null response.
            if (retryCount > 0) {
                download(mData, retryCount - 1);
            }
            return;
        }
        // Reached only after a successful insert, and it adds the batch size rather than the
        // number of parsed entities.
        progress += mData.size();
        setNotify(progress);
    }
}
