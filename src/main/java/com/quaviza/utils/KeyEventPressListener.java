/*
 * Turns raw key events into counted short presses (single, double and so on) and long presses, and
 * reports them to a Handler the caller supplies. A key down starts a 500 ms long-press timer and
 * cancels any pending click report. A key up within 500 ms cancels the long-press timer and
 * schedules the click report 300 ms later. If another press comes within that window, the press
 * count keeps growing.
 */
package com.quaviza.utils;

import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

import java.util.Calendar;

public class KeyEventPressListener {

    public static final int STATE_NONE = 0;
    public static final int STATE_SHORT_PRESS = 1;
    public static final int STATE_LONG_PRESS = 2;
    public static final int STATE_RELEASED = 3;

    private static final long CLICK_DELAY_MS = 300;
    private static final long LONG_PRESS_TIMEOUT_MS = 500;

    private static KeyEventPressListener instance = null;

    private int pressCount = 0;
    /**
     * new Handler() binds to the Looper of the thread that first calls getInstance, which must
     * therefore have one.
     */
    private Handler handler = new Handler();
    private long downTime;

    private Handler callbackHandler;
    private KeyEvent keyEvent;

    private ClickPressedThread clickTask;
    private LongPressedThread longPressTask;

    public static KeyEventPressListener getInstance() {
        if (instance == null) {
            synchronized (KeyEventPressListener.class) {
                if (instance == null) {
                    instance = new KeyEventPressListener();
                }
            }
        }
        return instance;
    }

    public void handleKeyEvent(KeyEvent event, Handler callBackHandler) {
        this.callbackHandler = callBackHandler;
        this.keyEvent = event;

        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN:
                // Auto-repeat events from a held key are skipped, so holding a key does not add
                // presses.
                if (event.getRepeatCount() > 0)
                    break;
                downTime = Calendar.getInstance().getTimeInMillis();
                pressCount++;
                // Cancelling the pending click lets a quick second press join the first. For
                // example, down at 0 ms and up at 200 ms schedules the report for 500 ms; a second
                // down at 400 ms cancels it, and the count becomes 2.
                if (clickTask != null)
                    handler.removeCallbacks(clickTask);
                longPressTask = new LongPressedThread();
                handler.postDelayed(longPressTask, LONG_PRESS_TIMEOUT_MS);
                break;
            case KeyEvent.ACTION_UP:
                // Releasing after 500 ms schedules no click, because the long-press task has
                // already run.
                if (Calendar.getInstance().getTimeInMillis() - downTime <= LONG_PRESS_TIMEOUT_MS) {
                    handler.removeCallbacks(longPressTask);
                    clickTask = new ClickPressedThread();
                    handler.postDelayed(clickTask, CLICK_DELAY_MS);
                }
                break;

        }
    }


    public class ClickPressedThread implements Runnable {
        @Override
        public void run() {
            if (callbackHandler != null) {
                Message msg = callbackHandler.obtainMessage();
                // what holds the press count: 1 for a single press, 2 for a double press.
                msg.what = pressCount;
                msg.obj = keyEvent;
                callbackHandler.sendMessage(msg);
            }
            pressCount = 0;
        }
    }

    public class LongPressedThread implements Runnable {

        @Override
        public void run() {
            // what = 0 marks a long press, since a click report always has a count of at least 1.
            callbackHandler.sendEmptyMessage(0);
            // The count is reset so that the long press is not added to the next click.
            pressCount = 0;
        }
    }
}
