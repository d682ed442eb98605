/*
 * Tracks listening time. Between onCreate and onDestroy, the service registers its nested
 * PlayMusicReceiver for the voice broadcast, and that receiver only starts and stops the listener
 * timer. Separately, startStatistics turns a start timestamp kept in SPUtil into minutes on a
 * computation thread and adds them to a per-day total. Once the total reaches 5 minutes, it
 * uploads the total as task type 3. A successful upload resets the local tally and stores the
 * server's count, and a failed one saves a pending row through PlayTimeDbAdapter.
 */
package com.quaviza.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.google.gson.JsonObject;
import com.quaviza.db.PlayTimeDbAdapter;
import com.quaviza.entity.UserDoTask;
import com.quaviza.entity.UserPlayHistory;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.time.UseTimeUtils;
import com.quaviza.utils.DateTools;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.SPUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 播放时间统计
 */
public class PlayStatisticsService extends Service {
    public static final String START_PLAY_TIME = "START_PLAY_TIME";
    public static final String TODAY_PLAY_TIME = "TODAY_PLAY_TIME";
    /**
     * Inside this class, the name resolves to the nested PlayStatisticsService.PlayMusicReceiver
     * and not to the same-named class in this package, because a member class shadows it.
     */
    private PlayMusicReceiver receiver;

    @Override
    public void onCreate() {
        super.onCreate();
        receiver = new PlayMusicReceiver();
        IntentFilter intentFilter = new IntentFilter("com.quaviza.media.voice.broadcast");
        registerReceiver(receiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register call in onCreate, so the receiver is live
        // exactly as long as the service.
        unregisterReceiver(receiver);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * This receiver checks neither the action nor the media id and relies on the intent filter
     * alone. It also never touches the play counter.
     */
    public static class PlayMusicReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            int music_state = intent.getIntExtra("PLAY_STATE_NAME", -1);
            switch (music_state) {
                case 2:// 开始播放
                    UseTimeUtils.getInstance(UseTimeUtils.TYPE_LISTENER).startTimer();
                    break;
                case 3:
                case 6:
                    UseTimeUtils.getInstance(UseTimeUtils.TYPE_LISTENER).stopTimer();
                    break;
            }
        }
    }

    public void startStatistics(int playState) {
        Observable.just(playState)
                .map(new Func1<Integer, Integer>() {
                    @Override public Integer call(Integer playState) {
                        return getTodayPlayTime(playState);
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Integer>() {
                    @Override public void call(Integer time) {
                        // State 2 and any state other than 3 yield 0, so nothing is sent. State 3
                        // yields the day's total minutes, so an upload happens once that total
                        // reaches 5.
                        if (time >= 5) {
                            syncPlayTime(time, getApplicationContext());
                        }
                    }
                });
    }

    /**
     * 获取当天播放时长
     */
    private Integer getTodayPlayTime(int playState) {
        long nowTime = System.currentTimeMillis();
        long startTime = SPUtil.get(START_PLAY_TIME, 0L);
        Integer playTime = 0;//(分钟)
        int addTime;//(分钟)
        switch (playState) {
            case 2:
                //记录开始播放时间
                if (startTime == 0) {
                    // A start time already pending is kept, so a repeated state 2 does not push
                    // the start forward.
                    SPUtil.put(START_PLAY_TIME, nowTime);
                }
                break;
            case 3:
                if (startTime != 0) {
                    //30000为半分钟，使播放时间更接近真实值(分钟)
                    playTime = (int) ((nowTime -startTime + 30000) / 1000 / 60);
                    SPUtil.put(START_PLAY_TIME, 0L);
                }
                //设置防作弊，单次播放最高100分钟
                if (playTime > 100) {
                    playTime = 100;
                }
                // TODAY_PLAY_TIME stores today's midnight in seconds plus the day's minutes. For
                // example, with midnight Z, a stored value of Z+12 means 12 minutes so far. A
                // value from yesterday is Z-86400+12, which goes negative after subtracting Z and
                // is clamped to 0. A stored 0 is also clamped to 0. A value more than a day ahead
                // is shifted back whole days by the loop.
                int todayZero = (int) (DateTools.getTodayZero() / 1000);//今日零点时间，秒
                int todayPlayS = SPUtil.get(TODAY_PLAY_TIME, (Integer) 0);//记录的值
                while (todayPlayS - todayZero > 24 * 60 * 60) {//超出部分扣除
                    todayPlayS -= 24 * 60 * 60;
                }
                int beforePlayS = todayPlayS - todayZero;//今日已记录的播放时间
                if (beforePlayS < 0) {
                    beforePlayS = 0;
                }
                // Continuing the example, 12 stored minutes plus a 3-minute session gives 15,
                // which is saved as Z+15 and returned.
                addTime = beforePlayS + playTime;//今日播放的时间
                SPUtil.put(TODAY_PLAY_TIME, addTime + todayZero);
                //保存记录
                String userId = SPUtil.get("set_user_id", "");
                // Alongside the day total, this session's minutes are saved per user in the
                // database.
                PlayTimeDbAdapter.getInstance().saveTodayPlayPlusTime(userId, playTime);
                return addTime;
        }
        return playTime;
    }

    /**
     * 统计播放时间后，上传给后台
     */
    private void syncPlayTime(final int time, final Context context) {
        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", 3);
        // The time field is sent in seconds, and minute carries the day total passed in, not this
        // session alone.
        jsonObject.addProperty("time", System.currentTimeMillis() / 1000);
        jsonObject.addProperty("minute", time);
        JVolleyUtils.getInstance().send("customer_dotask", jsonObject, new RequestCallBack<UserDoTask>() {

            @Override
            public void onSuccess(ResponseInfo<UserDoTask> responseInfo) {
                //记录一次保存成功，就在数据库中删除旧记录
                SPUtil.put(TODAY_PLAY_TIME, 0);
                // After a success, the user's rows are deleted using today's midnight and 2, the
                // same pair the failure path writes into timeS and status. The server's count is
                // then stored as the day's total. Because TODAY_PLAY_TIME was just reset to 0, the
                // next computation starts the day from 0, so another upload needs 5 more minutes.
                PlayTimeDbAdapter adapter = PlayTimeDbAdapter.getInstance();
                String userId = SPUtil.get("set_user_id", "");
                int todayZero = (int) (DateTools.getTodayZero() / 1000);
                adapter.deleteItemsByDate(userId, todayZero, 2);
                adapter.saveTodayPlayTotalTime(userId, responseInfo.result.count);
                LogUtil.e("触发统计发送成功-----------");
            }

            @Override
            public void onFailure(UltimateError error) {
                // 上传失败时保存到本地数据库
                UserPlayHistory item = new UserPlayHistory();
                item.userId = SPUtil.get("set_user_id", "");
                item.timeS = (int) (DateTools.getTodayZero() / 1000);
                item.playTime = time;
                item.status = 2;
                PlayTimeDbAdapter adapter = PlayTimeDbAdapter.getInstance();
                adapter.saveItem(item);
            }
        });
    }
}
