/*
 * Runs playback in the background and routes hardware and system input to the LocalPlayer given by
 * setPlayer: media-session buttons, helper-counted headset clicks, volume broadcasts, phone shakes
 * and call-state changes. Most handlers call play, pause or the sentence-step methods on that one
 * shared player. Many also broadcast an intent whose action extra (pause, start, last or next)
 * keeps the article preview screen in step. onCreate builds the session, the button and volume
 * listeners, the optional shake detector and the call listener, and onDestroy releases or
 * unregisters most of them. The volume receiver itself is registered only through
 * activateVolumeCtrlSentences.
 */
package com.quaviza.media;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.session.MediaSession;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;

import androidx.core.content.ContextCompat;

import cn.smssdk.R;

import com.quaroria.kmedia.IPlayer;
import com.quaroria.kmedia.assist.KeyXClickHelper;
import com.quaroria.kmedia.assist.MediaButtonReceiverHelper;
import com.quaroria.kmedia.service.PlayerService;
import com.quaviza.BaseApplication;
import com.quaviza.activity.articles.utils.PlayerConfig;
import com.quaviza.utils.SPUtil;
import com.lidroid.xutils.util.LogUtils;
import com.media.voice.ShakeDetector;

public class LocalPlayerService extends PlayerService implements ShakeDetector.OnShakeListener {
    private LocalPlayer mMc;
    private ShakeDetector mShakeDetector;
    /**
     * True only from a ringing call that interrupted active playback until the call goes idle;
     * while it is set, onShake does nothing.
     */
    private boolean isCallRing;
    /**
     * Kept so onDestroy can stop call-state callbacks; both stay null when READ_PHONE_STATE was
     * not granted at creation.
     */
    private TelephonyManager tm;
    private Mylistener mylistener;
    /**
     * Created and activated in onCreate, released in onDestroy.
     */
    private MediaSession mediaSession;

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        LogUtils.d("------->LocalPlayerService onTrimMemory:level:" + level);
    }

    @Override
    public void setPlayer(IPlayer player) {
        super.setPlayer(player);
        // Every handler in this class uses this field; the cast throws ClassCastException for any
        // IPlayer that is not a LocalPlayer, after the base class has already stored it.
        mMc = (LocalPlayer) player;
    }

    /**
     * Click-counting state for headset-hook presses on the media-session path; presses no more
     * than CLICK_INTERVAL apart form one run.
     */
    private int headsetHookClickCount = 0;
    private long lastHeadsetHookTime = 0;
    /**
     * Bound to the looper of the thread that constructs the service; in this class it only carries
     * the pending click-resolution task, so clearing all its callbacks is enough to cancel it.
     */
    private final Handler handler = new Handler();
    private static final long CLICK_INTERVAL = 300; // 点击间隔时间（毫秒）

    /**
     * Defers the action until the run of presses ends. Example: presses at 0, 200 and 450 ms each
     * have a gap of 300 ms or less, so the count goes 1, 2, 3. Each press cancels the previous
     * timer, and the task fires at 800 ms with count 3, giving a triple click.
     */
    private void handleHeadsetHookEvent() {
        long currentTime = System.currentTimeMillis();
        // On the first press lastHeadsetHookTime is 0, so the gap is huge and the count restarts
        // at zero.
        if (currentTime - lastHeadsetHookTime > CLICK_INTERVAL) {
            headsetHookClickCount = 0; // 重置点击计数
        }
        headsetHookClickCount++;
        lastHeadsetHookTime = currentTime;

        // 取消之前的任务，确保延迟响应单击操作
        handler.removeCallbacksAndMessages(null);

        // Fires 350 ms after the latest press, 50 ms after a new press could still have joined the
        // run, so the final count is read; a count of 1 or above 3 takes no action, and the count
        // is cleared either way.
        handler.postDelayed(() -> {
            switch (headsetHookClickCount) {
                case 2:
                    onDoubleClick(); // 双击事件
                    break;
                case 3:
                    onTripleClick(); // 三击事件
                    break;
            }
            headsetHookClickCount = 0; // 重置计数
        }, 350);
    }

    /**
     * Toggles from the live play state, as KEYCODE_MEDIA_PLAY_PAUSE does in the session callback.
     */
    private void onDoubleClick() {
        Log.d("HeadsetHook", "双击事件触发");
        if (mMc.isPlaying()) {
            mMc.pause();
        } else {
            mMc.play();
        }
    }

    /**
     * With single loop on, this calls next_sentences instead of next, matching the session's
     * next-button branch.
     */
    private void onTripleClick() {
        Log.d("HeadsetHook", "三击事件触发");
        if (PlayerConfig.getInstance().isOpenSingleLoop()) {
            mMc.next_sentences();
        } else {
            mMc.next();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Starts shake control at once if the stored setting_shake_phone preference is on; it is
        // off when the preference is absent.
        setShakeControl(SPUtil.get("setting_shake_phone", false));

        mediaSession = new MediaSession(this, getString(R.string.app_name));
        // Declares that this session takes media buttons and transport controls.
        mediaSession.setFlags(MediaSession.FLAG_HANDLES_MEDIA_BUTTONS | MediaSession.FLAG_HANDLES_TRANSPORT_CONTROLS);
        mediaSession.setCallback(new MediaSession.Callback() {
            @Override
            public boolean onMediaButtonEvent(Intent mediaButtonIntent) {
                // When the intent carries no key event this is null; nothing runs, but the event
                // is still reported as handled.
                KeyEvent keyEvent = mediaButtonIntent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                // Read on every event, so a change to single-loop mode applies to the next press
                // without rebuilding the session.
                boolean openSingleLoop = PlayerConfig.getInstance().isOpenSingleLoop();
                // Only key-down events act, so a press and its release do not trigger the action
                // twice.
                if (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    int keyCode = keyEvent.getKeyCode();
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_HEADSETHOOK:
                            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                                // Hook presses go through the click counter and act only once the
                                // run of presses ends.
                                handleHeadsetHookEvent();
                            }
                            break;
                        case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                            if (mMc.isPlaying()) {
                                mMc.pause();
                            } else {
                                mMc.play();
                            }
                            break;
                        case KeyEvent.KEYCODE_MEDIA_PLAY:
                            mMc.play();
                            break;
                        case KeyEvent.KEYCODE_MEDIA_PAUSE:
                            mMc.pause();
                            break;
                        case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                            // With single loop on, previous and next move by sentence through
                            // prev_sentences and next_sentences instead of prev and next.
                            if (openSingleLoop) {
                                mMc.prev_sentences();
                            } else {
                                mMc.prev();
                            }
                            break;
                        case KeyEvent.KEYCODE_MEDIA_NEXT:
                            if (openSingleLoop) {
                                mMc.next_sentences();
                            } else {
                                mMc.next();
                            }
                            break;
                    }
                }
                return true; // 返回true表示我们处理了此事件，不需要继续传递
            }
        });
        // The session receives media buttons only while active.
        mediaSession.setActive(true);

        // Adds the helper-based path for media buttons and the volume listener on top of the
        // session callback.
        mediaButtonReceiver();
        // Pauses for incoming calls. From Android 12 on, the call state needs READ_PHONE_STATE.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            // The listener pauses on ringing and resumes only when that ringing had interrupted
            // playback.
            tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            mylistener = new Mylistener();
            tm.listen(mylistener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    /**
     * Wires three things: this service as the sole media-button receiver, whose events are passed
     * to KeyXClickHelper for click counting; the callback that acts on the counted clicks; and the
     * volume receiver's listener.
     */
    public void mediaButtonReceiver() {
        // 系统提供的单独接收器 设置为主接收器
        MediaButtonReceiverHelper.i().setDefaultMediaButtonReceiverToSole(this, true);
        // X次点击按键监听回调，初始化即可监听
        KeyXClickHelper.i().setOnXClickCallback(new KeyXClickHelper.OnXClickCallback() {
            @Override
            public void onXClick(int state, int x, KeyEvent event/* 可用来获取按键码、keyDown、keyUp事件 */) {
                // No player, no current music or no event drops the click, and so does any
                // exception thrown while checking them.
                try {
                    if (mMc == null) {
                        return;
                    }
                    if (mMc.getCurMusic() == null || event == null) {
                        return;
                    }
                } catch (Exception ignore) {
                    return;
                }
                switch (event.getKeyCode()) {
                    case KeyEvent.KEYCODE_HEADSETHOOK:
                    case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                        // x is the click count reported by KeyXClickHelper: one toggles playback,
                        // two steps back a sentence, three steps forward.
                        switch (x) {
                            case 1:
                                // Unlike the session path, a paused player is restarted with start
                                // and only when isPlayable returns true.
                                if (mMc.isPlaying()) {
                                    mMc.pause();
                                } else if (mMc.isPlayable()) {
                                    mMc.start();
                                }
                                if (mMc.isPlaying()) {
                                    sendBroadcast(new Intent("com.quaviza.activity.sudoku.ArticlePreviewActivity")
                                            .putExtra("action", "pause"));
                                } else {
                                    sendBroadcast(new Intent("com.quaviza.activity.sudoku.ArticlePreviewActivity")
                                            .putExtra("action", "start"));
                                }
                                break;
                            case 2:
                                mMc.prev_sentences();
                                sendBroadcast(new Intent("com.quaviza.activity.sudoku.ArticlePreviewActivity")
                                        .putExtra("action", "last"));
                                break;
                            case 3:
                                mMc.next_sentences();
                                sendBroadcast(new Intent("com.quaviza.activity.sudoku.ArticlePreviewActivity")
                                        .putExtra("action", "next"));
                                break;
                        }
                        break;
                    // Volume down and media-next share a branch: the preview screen always gets
                    // next, but the player steps only when isVolumeCtrlSentences is set.
                    case KeyEvent.KEYCODE_VOLUME_DOWN:
                    case KeyEvent.KEYCODE_MEDIA_NEXT:
                        sendBroadcast(new Intent("com.quaviza.activity.sudoku.ArticlePreviewActivity")
                                .putExtra("action", "next"));
                        if (mMc != null && BaseApplication.getInstance().isVolumeCtrlSentences) {
                            mMc.next_sentences();
                        }
                        break;
                    // Mirror of the branch above for going back: last is always broadcast, and
                    // prev_sentences runs only under the same flag.
                    case KeyEvent.KEYCODE_VOLUME_UP:
                    case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                        sendBroadcast(new Intent("com.quaviza.activity.sudoku.ArticlePreviewActivity")
                                .putExtra("action", "last"));
                        if (mMc != null && BaseApplication.getInstance().isVolumeCtrlSentences) {
                            mMc.prev_sentences();
                        }
                        break;
                }
            }
        });
        // Every media-button event from the helper goes to the click counter and is reported as
        // consumed.
        MediaButtonReceiverHelper.i().setOnMediaButtonEventListener(new MediaButtonReceiverHelper.OnMediaButtonEventListener() {
            @Override
            public boolean onMediaButtonEvent(KeyEvent event) {
                KeyXClickHelper.i().xClick(event);
                return true;
            }
        });
        // These callbacks act only when isVolumeCtrlSentencesInBackground is set and a player
        // exists; the receiver itself ignores broadcasts unless isVolumeCtrlSentences is set, so
        // both flags must be on.
        VolumeChangeReceiver.i().setOnListener(new VolumeChangeReceiver.OnListener() {
            @Override
            public void onVolumeUp() {
                if (mMc != null && BaseApplication.getInstance().isVolumeCtrlSentencesInBackground) {
                    sendBroadcast(new Intent("com.quaviza.activity.sudoku.ArticlePreviewActivity")
                            .putExtra("action", "last"));
                    mMc.prev_sentences();
                }
            }

            @Override
            public void onVolumeDown() {
                if (mMc != null && BaseApplication.getInstance().isVolumeCtrlSentencesInBackground) {
                    sendBroadcast(new Intent("com.quaviza.activity.sudoku.ArticlePreviewActivity")
                            .putExtra("action", "next"));
                    mMc.next_sentences();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mediaSession.release();
        // Pauses only when getPlayState returns 2; the player is left alone in any other state.
        if (mMc != null && mMc.getPlayState() == 2) {
            mMc.pause();
        }

        if (mShakeDetector != null) {
            mShakeDetector.stop();
        }
        if (tm != null) {
            // LISTEN_NONE stops the callbacks; this is skipped when the permission was missing at
            // creation and tm stayed null.
            tm.listen(mylistener, PhoneStateListener.LISTEN_NONE);
        }
        mylistener = null;
        // The receiver is a process-wide singleton and outlives the service, so it is unregistered
        // here; unregister does nothing if it was never registered.
        VolumeChangeReceiver.i().unregister();
        // Passing false undoes the sole-receiver setup made in mediaButtonReceiver.
        MediaButtonReceiverHelper.i().setDefaultMediaButtonReceiverToSole(this, false);

    }

    /**
     * A shake steps back one sentence and tells the preview screen last; any exception, for
     * example from a player that was never set, is swallowed.
     */
    @Override
    public void onShake() {
        try {
            if (!isCallRing) {
                mMc.prev_sentences();
                sendBroadcast(new Intent("com.quaviza.activity.sudoku.ArticlePreviewActivity")
                        .putExtra("action", "last"));
            }
        } catch (Exception ignore) {
        }
    }


    /**
     * The detector is created once and then reused; turning control off only stops it, so a later
     * call with true restarts the same instance.
     */
    public void setShakeControl(boolean isChecked) {
        if (isChecked) {
            if (mShakeDetector == null) {
                mShakeDetector = new ShakeDetector(this);
                mShakeDetector.setOnShakeListener(this);
            }
            mShakeDetector.start();
        } else {
            if (mShakeDetector != null) {
                mShakeDetector.stop();
            }
        }
    }


    /**
     * Registers on the application context, not on the service; register and unregister each do
     * nothing when the receiver is already in that state.
     */
    public void activateVolumeCtrlSentences() {
        if (BaseApplication.getInstance().isVolumeCtrlSentences) {
            VolumeChangeReceiver.i().register(getApplicationContext());
        } else {
            VolumeChangeReceiver.i().unregister();
        }
    }

    /**
     * isCallRing is set only when ringing interrupts active playback. Only then does the call
     * ending (IDLE) resume play; answering (OFFHOOK) keeps it paused through the call. Ringing
     * pauses the player either way.
     */
    private class Mylistener extends PhoneStateListener {
        @SuppressWarnings("SpellCheckingInspection")
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:// 铃声响起
                    // isPlaying is checked before pause runs, because after pausing it would no
                    // longer show that playback was interrupted.
                    if (mMc != null && mMc.isPlaying()) {
                        isCallRing = true;
                    }
                    if (mMc != null) {
                        mMc.pause();
                    }
                    break;
                // Answering leaves the player paused; resuming waits for the idle state.
                case TelephonyManager.CALL_STATE_OFFHOOK:// 接听
                    break;
                case TelephonyManager.CALL_STATE_IDLE:// 无应答后
                    if (isCallRing) {
                        if (mMc != null) {
                            mMc.play();
                        }
                        // Cleared so a later idle state with no interrupted playback does not
                        // start the player.
                        isCallRing = false;
                    }
                    break;
            }
        }
    }
}
