/*
 * Process-wide countdown that closes the app after a chosen number of seconds, or arms a close for
 * when the current playback finishes. setCloseDelayed records the choice, starts or stops a
 * one-second Timer, tells CloseAppManager whether to close on completion, and posts a CloseEvent.
 * The timer task and setCloseDelayed lock the same instance, so a tick and a new choice never
 * interleave.
 */
package com.quaviza.activity.articles.dialog;

import com.quaviza.manager.CloseAppManager;
import com.quaviza.media.audio.CloseEvent;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class TimingCloseUtils {
    public static final int TYPE_CLOSE_TIMER = -1;//取消定时关闭
    public static final int TYPE_PLAYED_CURRENT = -8;//播放完当前
    /**
     * Starts as TYPE_CLOSE_TIMER, meaning no close is set.
     */
    private int firstTime = -1;
    private int timeSeconds;//秒
    private Timer timer;

    private TimingCloseUtils() {
    }

    public static TimingCloseUtils getInstance() {
        return Inner.utils;
    }

    public int getCurrentSetTime() {
        return firstTime;
    }

    public int getCloseTime() {
        return timeSeconds;
    }

    /**
     * @param seconds 关闭app的时间
     */
    public synchronized void setCloseDelayed(int seconds) {
        firstTime = seconds;
        this.timeSeconds = seconds;
        // TYPE_PLAYED_CURRENT is negative, so it also stops the countdown.
        if (seconds < 0) {
            stopTimer();
        } else {
            // An already running timer is kept, so switching from 600 to 1200 only resets
            // timeSeconds and the ticks carry on.
            startTimer();
        }
        if (firstTime == TYPE_PLAYED_CURRENT) {
            CloseAppManager.getCloseAppManager().closeOnCompletion();
        } else {
            CloseAppManager.getCloseAppManager().removeCloseOnCompletion();
        }
        EventBus.getDefault().post(new CloseEvent());
    }

    private void startTimer() {
        if (timer != null) {
            return;
        }
        timer = new Timer();
        final Timer current = timer;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                synchronized (TimingCloseUtils.this) {
                    // A task from a cancelled timer may still be waiting on the lock; this check
                    // keeps it from counting down the newer timer's seconds.
                    if (timer != current) {
                        return;
                    }
                    timeSeconds--;
                    // With 600 seconds the close fires on the 600th tick. setCloseDelayed
                    // re-enters the same lock to stop the timer and reset the choice before the
                    // app is closed.
                    if (timeSeconds <= 0 && firstTime != TYPE_CLOSE_TIMER) {
                        setCloseDelayed(TYPE_CLOSE_TIMER);
                        CloseAppManager.getCloseAppManager().close();
                    }
                }
            }
        }, 1000, 1000);
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private static class Inner {
        static TimingCloseUtils utils = new TimingCloseUtils();
    }
}
