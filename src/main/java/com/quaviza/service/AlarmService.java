/*
 * Turns an alarm delivered as raw Parcel bytes in the start intent into playback. onStartCommand
 * rebuilds the Alarm. With no alarm it schedules the next alert and stops; with an empty catId it
 * only stops; otherwise the alarm's type chooses one of three loaders. Each loader queries a local
 * store on a new thread and then, on the main thread, does one of two things. It either replaces
 * the player's media queue and opens the first channel through ArticleManager, or it puts one
 * radio entry into the shared Global.radioPlayList and starts RadioPlayActivity. The loaders call
 * stopSelf once they have acted or found nothing.
 */
package com.quaviza.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.text.TextUtils;

import com.quaviza.BaseApplication;
import com.quaviza.activity.RadioPlayActivity;
import com.quaviza.alarmManager.Alarm;
import com.quaviza.alarmManager.Alarms;
import com.quaviza.constant.Global;
import com.quaviza.db.DownloadDbAdapter;
import com.quaviza.entity.Channel;
import com.quaviza.entity.ProgramDetailItem;
import com.quaviza.entity.TransceiverEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.manager.ArticleManager;
import com.lidroid.xutils.DbUtils;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AlarmService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system passes a null intent when it restarts this service after killing it. There is
        // no alarm to act on then, so the service stops.
        if (null == intent) {
            stopSelf();
            return 0;
        }
        Alarm alarm = null;
        // The alarm travels as marshalled bytes. After unmarshall, setDataPosition(0) rewinds the
        // parcel so that CREATOR reads from the first field instead of past the end of the data.
        byte[] bytes = intent.getByteArrayExtra("intent.extra.alarm_raw");
        if (bytes != null) {
            Parcel parcel = Parcel.obtain();
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            alarm = Alarm.CREATOR.createFromParcel(parcel);
        }
        if (alarm == null) {
            // Without a usable alarm, nothing plays; the next alert is still scheduled before the
            // service stops.
            Alarms.setNextAlert(this);
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }
        // An alarm with an empty catId names nothing to load, so it only logs and stops.
        if (TextUtils.isEmpty(alarm.catId)) {
            System.out.println("用户未指定播放文章");
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }
        // 1: article, 2: audio, 3: program
        switch (alarm.type) {
            case 1: enterArticle(alarm.catId);
                break;
            case 2: enterAudio(alarm.catId);
                break;
            case 3: enterProgram(alarm.catId);
                break;
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void enterProgram(final String catId) {
        // Loads every successfully downloaded item under catId and converts each one to a Channel.
        // A null or empty list calls stopSelf from the worker thread without emitting, so the
        // main-thread action never runs.
        Observable.create(new Observable.OnSubscribe<ArrayList<Channel>>() {
            @Override
            public void call(Subscriber<? super ArrayList<Channel>> subscriber) {
                ArrayList<ProgramDetailItem> list = DownloadDbAdapter.getInstance().getAllDownloadSuccessInfoByCaId(catId);
                if (list != null && list.size() > 0) {
                    ArrayList<Channel> result = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        result.add(list.get(i).toChannel());
                    }
                    subscriber.onNext(result);
                    subscriber.onCompleted();
                } else {
                    stopSelf();
                }
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ArrayList<Channel>>() {
                    @Override
                    public void call(ArrayList<Channel> channels) {
                        // The list is never empty here, because it is emitted only when the query
                        // returned at least one item. That makes channels.get(0) valid, and the
                        // whole list becomes the queue while its first entry is opened.
                        BaseApplication.getInstance().player.getMediaQueue().update(channels);
                        ArticleManager.enterAD(AlarmService.this, channels.get(0));
                        stopSelf();
                    }
                });
    }

    private void enterAudio(final String catId) {
        Observable.create(new Observable.OnSubscribe<TransceiverEntity>() {
            @Override
            public void call(Subscriber<? super TransceiverEntity> subscriber) {
                try {
                    String userId = JVolleyUtils.getInstance().userId;
                    // The entity is looked up by catId in a per-user xUtils database whose name is
                    // TRANSCEIVER_ followed by the user id. Any exception is passed to onError,
                    // whose action only stops the service.
                    subscriber.onNext((TransceiverEntity) (DbUtils.create(AlarmService.this, "TRANSCEIVER_" + userId).findById(TransceiverEntity.class, catId)));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TransceiverEntity>() {
                    @Override
                    public void call(TransceiverEntity transceiverEntity) {
                        Intent intent = new Intent(AlarmService.this, RadioPlayActivity.class);
                        // Global.radioPlayList is shared state. It is created if absent, then
                        // cleared and given this single entry, so the extra position 0 points at
                        // it.
                        if (Global.radioPlayList == null) {
                            Global.radioPlayList = new ArrayList<>();
                        }
                        Global.radioPlayList.clear();
                        Global.radioPlayList.add(transceiverEntity);
                        intent.putExtra("position", 0);
                        // NEW_TASK is required because the activity is started from a Service
                        // context rather than from an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        stopSelf();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        stopSelf();
                    }
                });
    }

    private void enterArticle(final String catId) {
        Observable.create(new Observable.OnSubscribe<ArrayList<Channel>>() {
            @Override
            public void call(Subscriber<? super ArrayList<Channel>> subscriber) {
                // Looks up a single download record by catId. If none exists, the service stops on
                // the worker thread and the action never runs, so the queue below always holds
                // exactly one channel.
                ProgramDetailItem item = DownloadDbAdapter.getInstance().getDownloadInfo(catId);
                if (item != null) {
                    ArrayList<Channel> result = new ArrayList<>();
                    result.add(item.toChannel());
                    subscriber.onNext(result);
                    subscriber.onCompleted();
                } else {
                    stopSelf();
                }
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ArrayList<Channel>>() {
                    @Override
                    public void call(ArrayList<Channel> channels) {
                        BaseApplication.getInstance().player.getMediaQueue().update(channels);
                        ArticleManager.enterAD(AlarmService.this, channels.get(0));
                        stopSelf();
                    }
                });
    }
}
