/*
 * Tracks how long audio plays between play and pause broadcasts and adds it to a running total of
 * minutes for the current day. The start time and the daily total are both kept in SPUtil
 * preferences. Each pause stores the minutes in the local database and, once the day's total
 * reaches 5, uploads it. A successful upload resets the total and stores the server's count as the
 * day's total. A failed upload saves a history row with status 2.
 */
package com.quaviza.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.quaviza.db.PlayTimeDbAdapter;
import com.quaviza.entity.UserDoTask;
import com.quaviza.entity.UserPlayHistory;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.utils.DateTools;
import com.quaviza.utils.SPUtil;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class PlayMusicReceiver extends BroadcastReceiver {

    public final static String START_PLAY_TIME_KEY = "START_PLAY_TIME";
    public final static String TODAY_PLAY_TIME_KEY = "TODAY_PLAY_TIME";

    @Override
    public void onReceive(final Context context, Intent intent) {
        // A missing extra gives -1, which matches no case, so the broadcast is ignored.
        int playState = intent.getIntExtra("PLAY_STATE_NAME", -1);
        long nowTime = System.currentTimeMillis();
        //上次开始播放的时间
        long startTime = SPUtil.get(START_PLAY_TIME_KEY, 0L);
        switch (playState) {
            case 2://开始播放
                // Only the first start is recorded, so repeated start broadcasts before a pause do
                // not move the start time forward.
                if (startTime == 0) {
                    SPUtil.put(START_PLAY_TIME_KEY, nowTime);
                }
                break;
            case 3://暂停

                int playTime;
                if (startTime != 0) {
                    // Adding 30 seconds before dividing rounds to the nearest minute: 89,000 ms
                    // gives 119 s, which is 1 minute, while 90,000 ms gives 120 s, which is 2
                    // minutes.
                    startTime = (nowTime - startTime + 30 * 1000) / 1000 / 60;
                    playTime = (int) (startTime);
                    // Clearing the start time lets the next start broadcast record a new one.
                    SPUtil.put(START_PLAY_TIME_KEY, 0L);
                } else {
                    playTime = 0;
                }

                //单次收听的最大时间
                if (playTime > 100) {
                    playTime = 100;
                }

                // The stored total is today's start in epoch seconds plus the minute count. This
                // lets the code tell which day a stored sum belongs to.
                int thisDay = (int) (DateTools.getTodayStartMillis() / 1000);
                //存在一个积累的状态
                int playTimeSum = SPUtil.get(TODAY_PLAY_TIME_KEY, 0);
                //理论上不可能出现这种情况，以防万一
                playTimeSum -= thisDay;
                // If today's start is T and the stored value is T+12, the sum is 12. A value left
                // from the previous day, such as T-86400+40, goes negative and is clamped to 0, so
                // the total restarts each day.
                while (playTimeSum > 24 * 60 * 60) {
                    playTimeSum -= 24 * 60 * 60;
                }
                playTimeSum = playTimeSum < 0 ? 0 : playTimeSum;
                playTimeSum += playTime;
                SPUtil.put(TODAY_PLAY_TIME_KEY, playTimeSum + thisDay);
                PlayTimeDbAdapter instance = PlayTimeDbAdapter.getInstance();
                String uId = SPUtil.get("set_user_id", "");
                //统计到 本地数据库
                instance.saveTodayPlayPlusTime(uId, playTime);
                // Once the sum reaches 5 minutes, every later pause that day uploads the whole
                // cumulative sum, not just the new minutes.
                if (playTimeSum >= 5) {//上传后台，任务类型为听课时间
                    uploadPlayTime(playTimeSum, context);
                    Map<String, String> map = new HashMap<>();
                    map.put("userId", uId);
                    MobclickAgent.onEventValue(context, "music", map, playTimeSum);
                }
                break;
        }
    }


    /**
     * 上传当前听课时间
     */
    private void uploadPlayTime(final int playTimeSum, final Context context) {
        JsonObject params = new JsonObject();
        params.addProperty("type", 3);
        // The timestamp is sent in seconds.
        params.addProperty("time", System.currentTimeMillis() / 1000);
        params.addProperty("minute", playTimeSum);
        JVolleyUtils.getInstance().send("customer_dotask", (JsonObject) params, new RequestCallBack<UserDoTask>() {

            @Override
            public void onSuccess(ResponseInfo<UserDoTask> responseInfo) {
                // Writing 0 means the next pause computes 0 minus today's start. That is negative
                // and is clamped to 0, so counting starts over.
                SPUtil.put(PlayMusicReceiver.TODAY_PLAY_TIME_KEY, 0);
                PlayTimeDbAdapter instance = PlayTimeDbAdapter.getInstance();
                String uId = SPUtil.get("set_user_id", "");
                int thisDay = (int) (DateTools.getTodayStartMillis() / 1000);
                // The 2 passed here is the same value the failure path stores as status.
                instance.deleteItemsByDate(uId, thisDay, 2);
                instance.saveTodayPlayTotalTime(uId, responseInfo.result.count);
            }

            @Override
            public void onFailure(UltimateError error) {
                /*
                 * 上传失败，记录到本地数据库
				 */
                UserPlayHistory uph = new UserPlayHistory();
                uph.userId = SPUtil.get("set_user_id", "");
                uph.timeS = (int) (DateTools.getTodayStartMillis() / 1000);
                uph.playTime = playTimeSum;
                uph.status = 2;
                PlayTimeDbAdapter.getInstance().saveItem(uph);
            }

        });
    }

    private String formatTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.CHINA).format(new Date(time));
    }
}
