/*
 * Shuts the app down either immediately or when the current playback completes, using the shared
 * player held by BaseApplication. close and the completion listener run the same teardown: call
 * release, put the queue back to order mode, shut the player down, finish every activity, mark the
 * instance closed and clear the static singleton. Because the singleton is cleared, the next
 * getCloseAppManager call builds a fresh instance whose isClose is false.
 */
package com.quaviza.manager;

import com.quaroria.kmedia.PlayerListener;
import com.quaroria.kmedia.definition.IMediaQueue;
import com.quaviza.BaseApplication;
import com.quaviza.activity.articles.dialog.TimingCloseUtils;
import com.quaviza.utils.LogUtil;

/**
 * 应用关闭管理类
 */
public class CloseAppManager {
    private static CloseAppManager closeAppManager = null;
    private boolean isClose = false;

    private CloseAppManager() {
    }

    public static void initCloseManager() {
        // Replaces any existing instance unconditionally, which discards that instance's isClose
        // flag.
        closeAppManager = new CloseAppManager();
    }

    public static CloseAppManager getCloseAppManager() {
        //双重校验
        if (closeAppManager == null) {
            synchronized (CloseAppManager.class) {
                if (closeAppManager == null) {
                    initCloseManager();
                }
            }
        }
        return closeAppManager;
    }

    /**
     * 直接关闭应用
     */
    public void close() {
        // isClose turns a second call on the same instance into a no-op; callers that fetch the
        // manager again after a close get a new instance.
        if (isClose) return;

        try {
            // The player is shut down only while it is playing; a paused player is left as it is,
            // though the activities are still finished.
            if (BaseApplication.getInstance().player != null && BaseApplication.getInstance().player.isPlaying()) {
                BaseApplication.getInstance().player.getMediaQueue().setAutoSkipMode(IMediaQueue.SKIP_MODE_ORDER);
                BaseApplication.getInstance().player.shutdown();
            }
            LogUtil.e("直接关闭");
            release();
            if (BaseApplication.getInstance().player != null) {
                BaseApplication.getInstance().player.removeListener(closeListener);
            }
            isClose = true;
            AppManager.getAppManager().finishAllActivity();
            closeAppManager = null;
        } catch (Exception e) {
            // The exception is printed; if it occurred before isClose was set, a later close on
            // this instance runs the teardown again.
            e.printStackTrace();
        }
    }

    /**
     * 完成后自动关闭应用
     */
    public void closeOnCompletion() {
        // Requires BaseApplication's player to be non-null. It switches the queue to skip mode 32
        // and registers closeListener, so the app closes when playback completes;
        // removeCloseOnCompletion undoes both steps.
        BaseApplication.getInstance().player.getMediaQueue().setAutoSkipMode(32);
        BaseApplication.getInstance().player.addListener(closeListener);
    }

    /**
     * 取消完成后自动关闭应用
     */
    public void removeCloseOnCompletion() {
        BaseApplication.getInstance().player.getMediaQueue().setAutoSkipMode(IMediaQueue.SKIP_MODE_ORDER);
        BaseApplication.getInstance().player.removeListener(closeListener);
    }

    /**
     * 取消关闭应用
     */
    public void release() {
        TimingCloseUtils.getInstance().setCloseDelayed(TimingCloseUtils.TYPE_CLOSE_TIMER);
    }

    PlayerListener closeListener = new PlayerListener() {
        @Override
        public int onCompletion() {
            // Unlike close, this path shuts the player down without checking isPlaying, and it
            // returns whatever the base listener's onCompletion returns.
            if (isClose) return super.onCompletion();
            LogUtil.e("完成回调，开始关闭");
            release();
            BaseApplication.getInstance().player.getMediaQueue().setAutoSkipMode(IMediaQueue.SKIP_MODE_ORDER);
            BaseApplication.getInstance().player.shutdown();
            AppManager.getAppManager().finishAllActivity();
            closeAppManager = null;
            isClose = true;
            return super.onCompletion();
        }
    };
}
