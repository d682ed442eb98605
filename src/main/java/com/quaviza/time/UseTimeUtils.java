/*
 * Keeps per-day study time and counts for each activity type, with one instance per type held in a
 * shared static map for the life of the process. startTimer adds one second per tick to the
 * in-memory entity. At 60 seconds, commitUseTime moves the listener, oral and word instances'
 * counters into pending fields, zeroes the live counters, and posts them together with stored rows
 * from other dates. On success the pending fields are cleared and the table is emptied except
 * type-4 rows. On failure the pending values are added back to the live counters. Every counter
 * change and every static helper lock the same UseTimeUtils.class monitor.
 */
package com.quaviza.time;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.SparseArray;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.manager.FilePathManager;
import com.quaviza.time.entity.UseTimeDbEntity;
import com.quaviza.time.entity.UseTimeDbManager;
import com.quaviza.utils.LogUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang.time.FastDateFormat;

public class UseTimeUtils {
    private final UseTimeDbManager useTimeDbManager = UseTimeDbManager.getInstance();
    private Timer timer;
    private UseTimeDbEntity useTimeEntity;
    /**
     * Keyed by type. Entries are added by getInstance and never removed, so getRunInstance finds a
     * type only after getInstance has created it.
     */
    private static final SparseArray<UseTimeUtils> utilsMap = new SparseArray<>();
    /**
     * Seconds taken out of the entity for a submission still awaiting its response. While this is
     * nonzero, commitUseTime and commitUseTimeByType refuse to start another commit for this type.
     */
    private int currentCommitUseTime;
    /**
     * Count moved out of useTimeEntity.num together with currentCommitUseTime. It is restored on
     * failure and cleared on success.
     */
    private int currentCommitNum;
    private Timer timerCountdown;
    /**
     * Seconds left before the countdown stops the main timer. startCountdown sets it to 30, and
     * the countdown task lowers it by one each second.
     */
    public int countdownTime;


    public static final int TYPE_LISTENER = 1;
    public static final int TYPE_WORD = 2;
    public static final int TYPE_ORAL = 3;
    /**
     * Type 4 is never committed by commitUseTime. UseTimeDbManager uses it for a single row
     * holding the total time synced today.
     */
    public static final int TYPE_TOTAL = 4; //总时间同步

    /**
     * Sent as word_num in the word entry. When it is 0, currentCommitNum * 15 is sent instead.
     */
    public int word_num;
    public int word_true;

    /**
     * The constructor loads today's stored row for the type, so counts saved earlier today carry
     * on after a restart.
     */
    public static synchronized UseTimeUtils getInstance(int type) {
        UseTimeUtils utils = utilsMap.get(type);
        if (utils != null) {
            return utils;
        }
        utils = new UseTimeUtils(type);
        utilsMap.put(type, utils);
        return utils;
    }

    public static synchronized UseTimeUtils getRunInstance(int type) {
        return utilsMap.get(type);
    }


    private UseTimeUtils(int type) {
        String dateKey = getDateKey();
        // Looks up the single row matching today's date key and this type. If there is none, a
        // fresh entity tagged with the date and type is built below.
        useTimeEntity = useTimeDbManager.getUseTimeEntity(dateKey, type);
        if (useTimeEntity == null) {
            useTimeEntity = new UseTimeDbEntity();
            useTimeEntity.date = dateKey;
            useTimeEntity.type = type;
        }
    }

    /**
     * Acts as an idle watchdog. Each call restarts the count at 30, so the task reaches the stop
     * branch only if no call comes for about 32 seconds: 31 ticks take 30 down to -1, and the next
     * tick sees the negative value.
     */
    public void startCountdown() {
        countdownTime = 30;
        // Cancels any earlier countdown first, so only one countdown task runs at a time.
        stopCountdownTimer();
        timerCountdown = new Timer();
        timerCountdown.schedule(new TimerTask() {
            @Override
            public void run() {
                if (countdownTime < 0) {
                    // Runs on the countdown thread. stopTimer then either commits or saves the
                    // accumulated time.
                    stopTimer();
                    stopCountdownTimer();
                    LogUtil.e("结束计时");
                } else {
                    countdownTime -= 1;
                }
            }
        }, 1000, 1000);
    }

    public void stopCountdownTimer() {
        if (timerCountdown != null) {
            timerCountdown.cancel();
            timerCountdown = null;
        }
    }

    public boolean isRunningTimer() {
        return timer != null;
    }

    /**
     * Takes the class lock so the increment cannot interleave with the timer tick or with the
     * static helpers that zero or restore num.
     */
    public void addCurrentNum() {
        synchronized (UseTimeUtils.class) {
            useTimeEntity.num++;
        }
        LogUtil.e("useTimeEntity.num 增加" + useTimeEntity.num + ",type == " + useTimeEntity.type);
    }

    public void addUseTime(int value) {
        synchronized (UseTimeUtils.class) {
            useTimeEntity.useTime += value;
        }
    }

    /**
     * Does nothing while a timer is already running. The first tick comes one second after the
     * call.
     */
    public void startTimer() {
        if (timer != null) {
            return;
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                synchronized (UseTimeUtils.class) {
                    useTimeEntity.useTime++;
                }
                // While a commit is pending, commitUseTime returns at once, so seconds keep
                // accumulating and are sent by a later commit.
                if (useTimeEntity.useTime >= 60) {
                    commitUseTime();
                }
            }
        }, 1000, 1000);
    }

    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Ten seconds or less is only persisted: for example, 8 seconds stays in the row and goes
        // out with a later commit. Calling saveCurrent also clears this type's pending fields.
        if (useTimeEntity.useTime > 10) {
            commitUseTime();
        } else {
            saveCurrent(useTimeEntity.type);
        }
    }

    public static void shareTimeLogFile(Context context) {
        File file = getTimeLogFile();
        Intent share = new Intent(
                Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_SUBJECT, " 文件分享");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //如果在Android7.0以上,使用FileProvider获取Uri
            share.putExtra(
                    Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(BaseApplication.getInstance(), "com.velviria.fileprovider", file));
        } else {
            share.putExtra(
                    Intent.EXTRA_STREAM,
                    Uri.fromFile(file));
        }

        share.setPackage("com.tencent.mobileqq");
        // Lets the receiving app read the content URI.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.setType("text/plain");
        context.startActivity(share);



    }

    /**
     * Creates the directory and an empty file when they are missing. A failure to create the file
     * is only printed, and the File is still returned.
     */
    public static File getTimeLogFile() {
        File dir = new File(FilePathManager.getInstance().getTimeLogPath());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir + File.separator + "commitlog.txt");
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * Appends one entry per call. println adds a newline after the message's own trailing "\n", so
     * entries are separated by a blank line. If the writer cannot be opened, nothing is written.
     */
    private static void writeTimeLog(String msg) {
        File file = getTimeLogFile();
        FileWriter fwriter = null;
        try {
            fwriter = new FileWriter(file, true);
        } catch (IOException ex) {
            ex.printStackTrace();
            return;
        }
        PrintWriter out = new PrintWriter(fwriter);
        out.println(msg + "\n");
        out.flush();
        try {
            fwriter.flush();
            out.close();
            fwriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    /**
     * Commits all three activity types at once, whichever instance it is called on. Returns early
     * only when this instance already has a pending commit.
     */
    public void commitUseTime() {
        if (currentCommitUseTime != 0) {
            return;
        }
        // Each call returns null for a type that has no instance or already has a commit pending,
        // and that type is then left out of the posted logs.
        UseTimeUtils listenerEntity = commitUseTimeByType(TYPE_LISTENER);
        UseTimeUtils oralEntity = commitUseTimeByType(TYPE_ORAL);
        UseTimeUtils wordEntity = commitUseTimeByType(TYPE_WORD);
        JsonObject params = new JsonObject();
        JsonArray array = new JsonArray();
        String dateKey = getDateKey();
        // Only listener and oral time are summed into today's synced total; word time is not. For
        // example, 60 listener, 30 oral and 45 word seconds give 90.
        int commitTotalUseTime = 0;
        if (listenerEntity != null) {
            JsonObject object = new JsonObject();
            object.addProperty("type", listenerEntity.useTimeEntity.type);
            object.addProperty("study_time", listenerEntity.currentCommitUseTime);
            object.addProperty("day", listenerEntity.useTimeEntity.date);
            object.addProperty("num", listenerEntity.currentCommitNum);
            array.add(object);
            commitTotalUseTime = listenerEntity.currentCommitUseTime;
            // The posted entry keeps its old day. Moving the live entity to today means time
            // counted after midnight lands under the new date.
            if (!dateKey.equals(listenerEntity.useTimeEntity.date)) {
                listenerEntity.useTimeEntity.date = dateKey;
            }
        }
        if (oralEntity != null) {
            JsonObject object = new JsonObject();
            object.addProperty("type", oralEntity.useTimeEntity.type);
            object.addProperty("day", oralEntity.useTimeEntity.date);
            object.addProperty("study_time", oralEntity.currentCommitUseTime);
            object.addProperty("num", oralEntity.currentCommitNum);
            array.add(object);
            commitTotalUseTime += oralEntity.currentCommitUseTime;
            if (!dateKey.equals(oralEntity.useTimeEntity.date)) {
                oralEntity.useTimeEntity.date = dateKey;
            }
        }
        if (wordEntity != null) {
            JsonObject object = new JsonObject();
            object.addProperty("type", wordEntity.useTimeEntity.type);
            object.addProperty("day", wordEntity.useTimeEntity.date);
            object.addProperty("study_time", wordEntity.currentCommitUseTime);
            object.addProperty("num", wordEntity.currentCommitNum);
            // With word_num 0 and a pending count of 4, 60 is sent.
            object.addProperty("word_num", wordEntity.word_num == 0 ? wordEntity.currentCommitNum * 15 : wordEntity.word_num);
            object.addProperty("word_true", wordEntity.word_true);
            array.add(object);
            if (!dateKey.equals(wordEntity.useTimeEntity.date)) {
                wordEntity.useTimeEntity.date = dateKey;
            }
        }

        // Added to the stored daily total before the request is sent, so the total rises even when
        // the request later fails.
        if (commitTotalUseTime > 0) {
            int todayTime = UseTimeDbManager.getInstance().getTodaySyncTime();
            UseTimeDbManager.getInstance().saveTodaySyncTime(commitTotalUseTime + todayTime);
        }
        // Rows of any type stored under a date other than today. isSent skips those whose type and
        // day already appear in the array.
        List<UseTimeDbEntity> beforeList = useTimeDbManager.getBeforeUseTime(dateKey);
        if (beforeList != null && !beforeList.isEmpty()) {
            for (UseTimeDbEntity entity : beforeList) {
                if (isSent(array, entity)) {
                    continue;
                }
                JsonObject object = new JsonObject();
                object.addProperty("type", entity.type);
                object.addProperty("day", entity.date);
                object.addProperty("study_time", entity.useTime);
                object.addProperty("num", entity.num);
                if (entity.type == TYPE_WORD) {
                    // Stored word rows have no word count, so it is estimated as 15 per unit of
                    // num.
                    object.addProperty("word_num", entity.num * 15);
                }
                array.add(object);
            }

        }
        params.add("logs", array);
        JVolleyUtils.getInstance().send("customer_kekeaddstudytimelog", params, new RequestCallBack<Object>() {
            @Override
            public void onSuccess(ResponseInfo<Object> response) {
                // Clears the pending fields and persists the live counters, which is the same path
                // stopTimer uses for short sessions.
                if (listenerEntity != null) {
                    saveCurrent(TYPE_LISTENER);
                }
                if (oralEntity != null) {
                    saveCurrent(TYPE_ORAL);
                }
                if (wordEntity != null) {
                    saveCurrent(TYPE_WORD);
                }
                // Erases every row except type-4 rows, including the rows saved just above and the
                // other-date rows just posted.
                useTimeDbManager.deleteAll();
                writeTimeLog("提交成功:\n" + new Gson().toJson(params));
                if (wordEntity != null) {
                    // word_true is reset only after a successful post. word_num is never reset
                    // here.
                    wordEntity.word_true = 0;
                }

            }

            @Override
            public void onFailure(UltimateError uError) {
                // Puts the pending values back into the live counters so the next commit sends
                // them again.
                if (listenerEntity != null) {
                    commitFailure(TYPE_LISTENER);
                }
                if (oralEntity != null) {
                    commitFailure(TYPE_ORAL);
                }
                if (wordEntity != null) {
                    commitFailure(TYPE_WORD);
                }
            }
        });

    }

    /**
     * Takes the time from JVolleyUtils rather than reading the device clock directly, and formats
     * it as eight digits (year, month, day) in the default time zone.
     */
    public static String getDateKey() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(JVolleyUtils.getInstance().currentTimeMillis());
        return FastDateFormat.getInstance("yyyyMMdd").format(c);
    }

    /**
     * Linear scan of the entries already in the array, matching on both type and day.
     */
    private static boolean isSent(JsonArray array, UseTimeDbEntity entity) {
        for (int i = 0; i < array.size(); i++) {
            JsonObject sent = array.get(i).getAsJsonObject();
            if (sent.get("type").getAsInt() == entity.type
                    && sent.get("day").getAsString().equals(entity.date)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Saves the entity before moving its values, so the stored row holds the amount being sent.
     * For example, useTime 75 and num 3 become pending 75 and 3, and the live values become 0 and
     * 0.
     */
    private static synchronized UseTimeUtils commitUseTimeByType(int type) {
        UseTimeUtils utils = getRunInstance(type);
        if (utils == null) {
            return null;
        }
        if (utils.currentCommitUseTime != 0) {
            return null;
        }
        UseTimeDbManager.getInstance().saveUseTime(utils.useTimeEntity);
        utils.currentCommitUseTime = utils.useTimeEntity.useTime;
        utils.currentCommitNum = utils.useTimeEntity.num;
        utils.useTimeEntity.useTime = 0;
        utils.useTimeEntity.num = 0;

        return utils;
    }

    /**
     * For example, pending 75 plus 12 seconds counted during the request gives 87 live seconds,
     * which is then persisted.
     */
    private static synchronized void commitFailure(int type) {
        UseTimeUtils utils = getRunInstance(type);
        if (utils == null) {
            return;
        }
        utils.useTimeEntity.useTime += utils.currentCommitUseTime;
        utils.useTimeEntity.num += utils.currentCommitNum;
        utils.currentCommitUseTime = 0;
        utils.currentCommitNum = 0;

        UseTimeDbManager.getInstance().saveUseTime(utils.useTimeEntity);
    }

    /**
     * Drops the pending snapshot without adding it back, then stores only the live counters.
     */
    private static synchronized void saveCurrent(int type) {
        UseTimeUtils utils = getRunInstance(type);
        if (utils == null) {
            return;
        }
        utils.currentCommitUseTime = 0;
        utils.currentCommitNum = 0;


        UseTimeDbManager.getInstance().saveUseTime(utils.useTimeEntity);
    }

}
