package com.quaroria.kmedia.assist;

import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

/**
 * Counts quick repeated presses of one key: presses less than CLICK_INTERVAL apart add up, and
 * the count x is reported once the key rests for that long.
 */
public class KeyXClickHelper {
    public static final long CLICK_INTERVAL = 350;
    /** state passed to onXClick when a series of presses has ended. */
    public static final int STATE_FINISHED = 1;

    public interface OnXClickCallback {
        void onXClick(int state, int x, KeyEvent event);
    }

    private static volatile KeyXClickHelper instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnXClickCallback callback;
    private int count;
    private int lastKeyCode = -1;
    private long lastTime;
    private KeyEvent lastEvent;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            int x = count;
            count = 0;
            if (callback != null && x > 0) callback.onXClick(STATE_FINISHED, x, lastEvent);
        }
    };

    public static KeyXClickHelper i() {
        if (instance == null) {
            synchronized (KeyXClickHelper.class) {
                if (instance == null) instance = new KeyXClickHelper();
            }
        }
        return instance;
    }

    public void setOnXClickCallback(OnXClickCallback callback) {
        this.callback = callback;
    }

    /**
     * Feeds a key event; only key-down events are counted.
     */
    public void xClick(KeyEvent event) {
        if (event == null || event.getAction() != KeyEvent.ACTION_DOWN) return;
        long now = System.currentTimeMillis();
        if (event.getKeyCode() != lastKeyCode || now - lastTime > CLICK_INTERVAL) count = 0;
        count++;
        lastKeyCode = event.getKeyCode();
        lastTime = now;
        lastEvent = event;
        handler.removeCallbacks(report);
        handler.postDelayed(report, CLICK_INTERVAL);
    }
}
