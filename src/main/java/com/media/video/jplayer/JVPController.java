/*
 * Drives a video player's on-screen controls by binding a JVideoView and routing show, hide,
 * progress and seek updates to a portrait and a landscape plugin group held in one InteraGroup. A
 * Handler on the constructing thread's looper handles three messages: a progress refresh that
 * reschedules itself while the controls show, a delayed auto-hide, and a 100 ms check that drops
 * the splash once playback has advanced. Touch goes through a GestureDetector that locks each
 * scroll to seeking, volume or brightness until the next down event, and endGesture commits or
 * clears the result. Orientation changes resize the player view, toggle the fullscreen window flag
 * and swap the visible group. Most methods dereference jvv, so setMediaPlayer has to run before
 * them.
 */
package com.media.video.jplayer;

import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.quaroria.kmedia.assist.OrientationHelper;
import com.quaroria.kmedia.utils.Metrics;
import com.quaviza.constant.ServerUrl;
import com.velviria.R;
import com.media.video.jplayer.plugin.InteraGroup;
import com.media.video.jplayer.plugin.group.LandscapePG;
import com.media.video.jplayer.plugin.group.PortraitPG;
import com.media.video.jplayer.util.StringUtils;
import com.media.video.jplayer.view.JVideoPlayerView;
import com.media.video.jplayer.view.JVideoView;

public class JVPController implements IJMediaController {

    /**
     * Scale of the progress bar, which maps positions onto 0..1000; the refresh delay also treats
     * 1000 as one second of playback.
     */
    public static final int PROGRESS_MAX = 1000;
    /**
     * Auto-hide delay in ms that show() passes on.
     */
    public static final int AUTO_HIDE_DEFAULT_TIMEOUT = 3000;

    private final boolean mInstantSeeking = false;
    public FragmentActivity act;
    //state flags
    private boolean mShowing;
    private boolean mDragging;
    /**
     * Target in ms of a seek in progress, or -1 when no drag or time slide is active; endGesture
     * tests this sentinel.
     */
    private long mSeekToPosition = -1;

    /**
     * Duration cached by the last progress refresh; all seek math uses it, so before the first
     * refresh it is 0 and drag positions come out as 0.
     */
    private long mDuration;

    public final int MSG_UPDATE_PLAY_P_T = 1;
    public final int MSG_HIDE_CONTROLLER = 2;
    public final int MSG_HIDE_SPLASH = 3;

    private OrientationHelper orientationHelper;

    private PortraitPG portraitPG;
    private LandscapePG landscapePG;

    private final JVideoPlayerView jVPView;

    private JVideoView jvv;
    private final InteraGroup mPGManage;
    public GestureDetector mGestureDetector;
    private final AudioManager mAM;
    private final int mMaxVolume;

    public Callback callBack;
    /**
     * Built without a Looper argument, so it binds to the thread that constructs the controller,
     * and all three messages run there.
     */
    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_UPDATE_PLAY_P_T:
                    long pos = updatePlayPT();
                    // Reschedules to the next whole second of playback: a position of 30400 ms
                    // gives a delay of 1000 - 400 = 600 ms. The loop stops while dragging or when
                    // hidden, and hide also removes any pending refresh.
                    if (!mDragging && mShowing) {
                        mHandler.sendEmptyMessageDelayed(MSG_UPDATE_PLAY_P_T, PROGRESS_MAX - (pos % PROGRESS_MAX));
                    }
                    break;
                case MSG_HIDE_CONTROLLER:
                    // A drag keeps the controls up by dropping this hide; onStopTrackingTouch
                    // later schedules a new one through show().
                    if (!mDragging) {
                        JVPController.this.hide();
                    }
                    break;
                case MSG_HIDE_SPLASH:
                    hideSplash();
                    break;
                default:
                    break;
            }
            return false;
        }
    });
    /**
     * Window flags at construction; onConfigurationChanged uses them to decide whether the
     * fullscreen flag is added and removed.
     */
    private int flagsOrigin;

    /**
     * Both plugin groups are looked up inside the player view and registered with the manager
     * before goPortrait(false) makes the portrait group the visible one; sensor-driven rotation is
     * then enabled.
     */
    public JVPController(FragmentActivity act, JVideoPlayerView jVideoPlayerView) {
        if (act != null) {
            this.act = act;
            flagsOrigin = act.getWindow().getAttributes().flags;
        }
        this.jVPView = jVideoPlayerView;

        mPGManage = new InteraGroup();

        portraitPG = jVideoPlayerView.findViewById(R.id.jv_plugin_group_port);
        portraitPG.initialize(this);

        landscapePG = jVideoPlayerView.findViewById(R.id.jv_plugin_group_land);
        landscapePG.initialize(this);

        mPGManage.addInteraLayer(portraitPG);
        mPGManage.addInteraLayer(landscapePG);

        goPortrait(false);
        mGestureDetector = new GestureDetector(act, new MyGestureListener());

        mAM = (AudioManager) act.getSystemService(Context.AUDIO_SERVICE);
        // Maximum music volume, cached once; onVolumeSlide scales gestures and the percent text by
        // it.
        mMaxVolume = mAM.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        setEnableOrientationHelper(1);
    }

    public LandscapePG getLandscapePG() {
        return landscapePG;
    }

    public PortraitPG getPortraitPG() {
        return portraitPG;
    }

    public void setMediaPlayer(JVideoView jvv) {
        this.jvv = jvv;
    }

    public JVideoView gMedia() {
        return jvv;
    }

    public InteraGroup gPGManage() {
        return mPGManage;
    }

    /**
     * 更新播放进度
     *
     * @return 当前播放时间
     */
    private long updatePlayPT() {
        // Returns 0 while dragging so the bar under the user's finger is not overwritten with the
        // playback position.
        if (mDragging) return 0L;
        long position = jvv.getCurrentPosition();
        long duration = jvv.getDuration();
        long pos = -1;
        // Maps position onto 0..1000, for example 30000 ms of 120000 ms gives 250; with a duration
        // of 0 or less, -1 is sent.
        if (duration > 0)
            pos = PROGRESS_MAX * position / duration;
        // Multiplying by 10 puts the buffer percentage on the same 0..1000 scale as pos.
        int percent = jvv.getBufferPercentage();// 0 to 100
        mPGManage.updatePlayProgress((int) pos, percent * 10);
        mDuration = duration;
        mPGManage.updatePlayTime(StringUtils.generateTime(position), StringUtils.generateTime(mDuration));
        // Returns the ms position rather than the scaled value, because the handler derives its
        // next delay from it.
        return position;
    }

    public boolean isShowing() {
        return mShowing;
    }

    public void show() {
        show(AUTO_HIDE_DEFAULT_TIMEOUT);
    }

    public void show(final int timeout) {
        show(timeout, 1);
    }

    /**
     * Cancelling the pending auto-hide first makes repeated calls restart the timeout. The group
     * is toggled only on a hidden-to-shown change, while play state and progress are refreshed on
     * every call. A timeout of 0 or less keeps the controls up with no auto-hide, which
     * onStartTrackingTouch relies on.
     */
    public void show(final int timeout, int fromWhich) {
        mHandler.removeMessages(MSG_HIDE_CONTROLLER);
        if (!mShowing) {
            mShowing = true;
            mPGManage.showOrHideController(fromWhich);
        }
        mPGManage.disposePlayState(jvv.getPlayState());
        mHandler.sendEmptyMessage(MSG_UPDATE_PLAY_P_T);
        if (timeout > 0) {
            mHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLLER, timeout);
        }
    }

    public void hide() {
        hide(0);
    }

    public void hide(int delayMillis) {
        hide(delayMillis, 2);
    }

    /**
     * A positive delay only reschedules the hide message, which later calls hide() with 0; the
     * immediate path stops the progress refresh before clearing mShowing.
     */
    public void hide(int delayMillis, int fromWhich) {
        mHandler.removeMessages(MSG_HIDE_CONTROLLER);
        if (delayMillis > 0) {
            mHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLLER, delayMillis);
        } else {
            if (mShowing) {
                mHandler.removeMessages(MSG_UPDATE_PLAY_P_T);
                mShowing = false;
                mPGManage.showOrHideController(fromWhich);
            }
        }
    }

    @Override
    public void hideSplash() {
        // Returning here once the splash is gone also ends the polling chain.
        if (!jVPView.isVisibleSplash()) {
            return;
        }
        // Removing the pending check first keeps a single polling chain when this is called
        // repeatedly.
        mHandler.removeMessages(MSG_HIDE_SPLASH);
        // The splash is hidden only after the playback position passes 0; until then this rechecks
        // every 100 ms.
        if (jvv.getCurrentPosition() > 0) {
            jVPView.showOrHideSplash(2);
        } else {
            /* 循环检测是否开始播放 */
            mHandler.sendEmptyMessageDelayed(MSG_HIDE_SPLASH, 100);
        }
    }

    /**
     * Judged by which plugin group is visible, not by the window's fullscreen flag.
     */
    public boolean isFullScreen() {
        return landscapePG.isVisible();
    }

    /**
     * With true this only asks orientationHelper to rotate; the group swap is done by the false
     * path, which onConfigurationChanged takes on a landscape change.
     */
    public void goLandscape(boolean isByYourself) {
        if (isByYourself) {
            orientationHelper.goLandscape();
            return;
        }
        portraitPG.setVisible(false);
        landscapePG.setVisible(true);
        landscapePG.onActivated();
    }

    public void goPortrait(boolean isByYourself) {
        if (isByYourself) {
            orientationHelper.goPortrait();
            return;
        }
        landscapePG.setVisible(false);
        portraitPG.setVisible(true);
        portraitPG.onActivated();
    }

    /**
     * Hides the controls and loads a page from ServerUrl.DEFAULT_URL in the web view with the id
     * as the vid parameter, bypassing jvv.
     */
    public void playVideoByYKId(String youkuId) {
        hide();
        jVPView.switchWebView().loadUrl(
                ServerUrl.DEFAULT_URL +
                        "/keke/mobile/youku_player.php?client_id=YOUR_CLIENT_ID&vid=" +
                        youkuId
        );
    }

    /**
     * Pauses current playback and shows the splash, then picks the source by prefix: http: or
     * https: goes to setVideoURI, a leading "/" to setVideoPath, and anything else is handed to
     * playVideoByYKId as an id.
     */
    public void playVideo(String videoTag) {
        if (jvv != null)
            jvv.pause();
        hide();
        jVPView.showOrHideSplash(1);
        if (videoTag.startsWith("http:") || videoTag.startsWith("https:")) {
            jvv.setVideoURI(Uri.parse(videoTag));
            jvv.start();
        } else if (videoTag.startsWith("/")) {
            jvv.setVideoPath(videoTag);
            jvv.start();
        } else {
            playVideoByYKId(videoTag);
        }
    }

    public void rePlay() {
        // Restarts from 0 only when the player reports a playback state; otherwise nothing
        // happens.
        if (jvv.isInPlaybackState()) {
            jvv.seekTo(0);
            jvv.start();
        }
    }

    /**
     * An order of 0 toggles, 1 starts and 2 pauses; other values are ignored.
     */
    public void doPlayOrPause(int order) {
        if (order == 0) {
            if (jvv.isPlaying()) {
                jvv.pause();
            } else {
                jvv.start();
            }
        } else if (order == 1) {
            jvv.start();
        } else if (order == 2) {
            jvv.pause();
        }
    }

    /**
     * Only user changes are handled: progress is turned back into ms with the cached duration (250
     * of 120000 ms gives 30000 ms) and previewed without seeking. The center view code depends on
     * whether the new position is past the previous mSeekToPosition, which is then updated so the
     * next call compares against this one.
     */
    public void onProgressChanged(int progress, boolean fromUser) {
        if (!fromUser) {
            return;
        }

        long newPosition = (mDuration * progress) / PROGRESS_MAX;
        mPGManage.updatePlayTime(StringUtils.generateTime(newPosition), StringUtils.generateTime(mDuration));

        mPGManage.showOrHideCenterView(1, newPosition > mSeekToPosition ? 3 : 31,
                String.format("%s/%s", StringUtils.generateTime(newPosition), StringUtils.generateTime(mDuration)));
        mSeekToPosition = newPosition;
    }

    /**
     * Setting mDragging first holds off the refresh loop and auto-hide; show(0) keeps the controls
     * up without a timeout, and the seek baseline is the current playback position.
     */
    public void onStartTrackingTouch() {
        mDragging = true;
        show(0);
        mSeekToPosition = jvv.getCurrentPosition();
        mPGManage.showOrHideCenterView(1, 3, String.format("%s/%s", StringUtils.generateTime(mSeekToPosition), StringUtils.generateTime(mDuration)));
    }

    /**
     * Seeks once on release, then clears the sentinel and drag flag before show() restarts the
     * refresh and the default 3000 ms auto-hide.
     */
    public void onStopTrackingTouch(int progress) {
        long newPosition = (mDuration * progress) / PROGRESS_MAX;
        jvv.seekTo(newPosition);
        mSeekToPosition = -1;
        mDragging = false;
        show();
        mPGManage.showOrHideCenterView(2, 0, null);
    }

    /* 屏幕方向改变 */
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The OR differs from flagsOrigin only when the window started without fullscreen, so
            // a window that was already fullscreen is left untouched.
            int flags = flagsOrigin | WindowManager.LayoutParams.FLAG_FULLSCREEN;
            if (flags != flagsOrigin) {
                WindowManager.LayoutParams attributes = act.getWindow().getAttributes();
                attributes.flags = flags;
                act.getWindow().setAttributes(attributes);
            }
            float width = Metrics.widthPx(act);
            float height = Metrics.heightPx(act);
            jVPView.getLayoutParams().height = (int) height;
            jVPView.getLayoutParams().width = (int) width;
            if (callBack != null) {
                callBack.onDisposeOtherView(true);
            }
            goLandscape(false);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Same test as the landscape branch: fullscreen is cleared only when the original
            // flags lacked it.
            if ((flagsOrigin | WindowManager.LayoutParams.FLAG_FULLSCREEN) != flagsOrigin) {
                WindowManager.LayoutParams attributes = act.getWindow().getAttributes();
                attributes.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                act.getWindow().setAttributes(attributes);
            }
            float width = Metrics.widthPx(act);
            // Portrait keeps full width with a fixed height of 205 dp converted to pixels.
            float height = Metrics.dp2px(act, 205);
            jVPView.getLayoutParams().height = (int) height;
            jVPView.getLayoutParams().width = (int) width;

            if (callBack != null) {
                callBack.onDisposeOtherView(false);
            }
            goPortrait(false);
        }
    }

    /**
     * Set by onPause when it paused a playing video; onResume restarts playback only then, and
     * only when getPlayState returns 4.
     */
    private boolean autoPlayByOnResume;

    public void onResume() {
        if (autoPlayByOnResume && jvv.getPlayState() == 4) {
            doPlayOrPause(1);
        }
    }

    public void onPause() {
        // Recomputed on every pause, so a video the user had already paused stays paused on
        // return.
        autoPlayByOnResume = this.jvv != null && this.jvv.isPlaying();
        if (autoPlayByOnResume) {
            hide(0, 21);
            doPlayOrPause(2);
        }
    }

    public void onDestroy() {
        // Releasing the orientation helper and dropping every pending handler message before the
        // player is stopped keeps a delayed refresh or splash check from reaching the released
        // player.
        setEnableOrientationHelper(-1);
        mHandler.removeCallbacksAndMessages(null);
        jvv.stopPlayback();
        jvv.release(true);
        jvv.stopBackgroundPlay();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return jvv.onKeyDown(keyCode, event);
    }

    /**
     * 表示当前滑动状态
     * 0  初始化
     * 1  调整播放进度
     * 2  调整音量
     * 3  调整亮度
     */
    private int gestureType = 0;

    /**
     * A double tap toggles playback, and each down event resets gestureType so a new scroll can
     * choose its mode.
     */
    private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            doPlayOrPause(0);
            return true;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            //当按下的时候,表示手势为初始化
            gestureType = 0;
            return super.onDown(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            float oldX = e1.getX(), oldY = e1.getY(), newX = e2.getX(), newY = e2.getY();
            Display display = act.getWindowManager().getDefaultDisplay();
            int windowWidth = display.getWidth();
            int windowHeight = display.getHeight();
            float halfWidth = windowWidth / 2.0f;
            // The mode locks on the first scroll event: mostly horizontal motion seeks (1),
            // otherwise a start right of center adjusts volume (2) and a start left of center
            // adjusts brightness (3). Each branch accepts only its own type or 0, so later events
            // stay in the locked branch; a vertical scroll starting exactly at the center picks
            // none.
            if ((Math.abs(distanceY) < Math.abs(distanceX) || gestureType == 1) && (gestureType == 0 || gestureType == 1)) {
                gestureType = 1;
                // distanceX is previous minus current x, so moving right is negative and
                // onTimeSlide's subtraction moves forward; a full screen width spans a quarter of
                // the duration, for example 120000 ms over 1080 px is about 27.8 ms per pixel.
                float time = (mDuration / (float) windowWidth) / 4.0f * distanceX;
                onTimeSlide(time);
            } else if ((oldX > halfWidth || gestureType == 2) && (gestureType == 0 || gestureType == 2)) {
                gestureType = 2;
                // The offset is measured from the gesture's start point and added to the value
                // snapshotted when the gesture began, not to the previous step.
                onVolumeSlide((oldY - newY) / windowHeight);
            } else if ((oldX < halfWidth || gestureType == 3) && (gestureType == 0 || gestureType == 3)) {
                gestureType = 3;
                onBrightnessSlide((oldY - newY) / windowHeight);
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    /**
     * Finishes a gesture: a pending time slide is committed as a seek through onStopTrackingTouch
     * (30000 of 120000 ms becomes progress 250), and with no duration only the drag state is
     * cleared. Resetting the volume and brightness snapshots makes the next gesture read fresh
     * values.
     */
    public void endGesture() {
        if (mSeekToPosition != -1) {
            if (mDuration > 0) {
                onStopTrackingTouch((int) (PROGRESS_MAX * mSeekToPosition / mDuration));
            } else {
                mSeekToPosition = -1;
                mDragging = false;
                show();
            }
        }
        mVolume = -1;
        mBrightness = -1f;
        mPGManage.showOrHideCenterView(2, 0, null);
    }

    private void onTimeSlide(float dsDir) {
        // The first time-slide event starts a drag from the current position.
        if (mSeekToPosition == -1) {
            onStartTrackingTouch();
        }
        // target is the ms position clamped to 0..mDuration, and result is the same point on the
        // 0..1000 scale. result is computed in float, so a zero mDuration gives infinity or NaN,
        // which the int cast and clamp turn into 1000 or 0.
        long target = Math.max(0, Math.min(mDuration, (long) (mSeekToPosition - dsDir)));
        int result = (int) (((mSeekToPosition - dsDir) * PROGRESS_MAX) / mDuration);
        if (result > PROGRESS_MAX) result = PROGRESS_MAX;
        else if (result < 0) result = 0;
        onProgressChanged(result, true);
        // Stores the exact ms target in place of the value onProgressChanged stored, which is
        // rounded to steps of duration/1000, so small slides accumulate instead of being lost to
        // rounding.
        mSeekToPosition = target;
    }


    /**
     * -1 means no snapshot has been taken for this gesture; endGesture resets both values.
     */
    private int mVolume = -1;// 音量
    private float mBrightness = -1f; // 亮度

    private void onVolumeSlide(float percent) {
        if (mVolume == -1) {
            // Snapshot of the current volume, taken on the first volume event of a gesture.
            mVolume = mAM.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (mVolume < 0) mVolume = 0;
            mPGManage.showOrHideCenterView(1, 1, String.format("%d%%", mVolume * 100 / mMaxVolume));
        }
        // For example, with a maximum of 15, a starting volume of 5 and a slide up of 20% of the
        // height, 0.2 × 15 = 3 gives 8, shown as 8 × 100 / 15 = 53%; the result is clamped to
        // 0..max.
        int v = (int) (percent * mMaxVolume) + mVolume;
        if (v > mMaxVolume)
            v = mMaxVolume;
        else if (v < 0)
            v = 0;
        mAM.setStreamVolume(AudioManager.STREAM_MUSIC, v, 0);
        mPGManage.showOrHideCenterView(1, v > 0 ? 1 : 11, String.format("%d%%", v * 100 / mMaxVolume));
    }

    private void onBrightnessSlide(float percent) {
        // A negative screenBrightness means the window follows the system setting; that value or 0
        // starts from 0.5, and small positive values are raised to 0.01.
        if (mBrightness < 0) {
            mBrightness = act.getWindow().getAttributes().screenBrightness;
            if (mBrightness <= 0.00f) mBrightness = 0.50f;
            if (mBrightness < 0.01f) mBrightness = 0.01f;
            mPGManage.showOrHideCenterView(1, 2, String.format("%d%%", (int) (mBrightness * 100)));
        }
        WindowManager.LayoutParams lpa = act.getWindow().getAttributes();
        // For example, a start of 0.5 and a slide up of 30% of the height gives 0.8, shown as 80%;
        // clamping to 0.01..1.0 never sets the window fully dark.
        lpa.screenBrightness = mBrightness + percent;
        if (lpa.screenBrightness > 1.0f) {
            lpa.screenBrightness = 1.0f;
        } else if (lpa.screenBrightness < 0.01f) {
            lpa.screenBrightness = 0.01f;
        }
        act.getWindow().setAttributes(lpa);
        mPGManage.showOrHideCenterView(1, 2, String.format("%d%%", (int) (lpa.screenBrightness * 100)));
    }

    /**
     * 用于处理 开启/禁用 重力感应旋转屏幕
     *
     * @param order 0禁用，1启用（没有则创建），-1释放
     */
    public void setEnableOrientationHelper(int order) {
        // Order 1 creates the helper lazily, so it survives toggling between 0 and 1, while -1
        // drops it so a later 1 builds a new one; other values are ignored.
        if (order == 1) {
            if (orientationHelper == null)
                orientationHelper = new OrientationHelper(act);
            orientationHelper.enableFromSensorOrientationChange(true);
        } else if (order == 0) {
            if (orientationHelper != null)
                orientationHelper.enableFromSensorOrientationChange(false);
        } else if (order == -1) {
            if (orientationHelper != null) {
                orientationHelper.release();
                orientationHelper = null;
            }
        }
    }

    public void setCallBack(Callback callBack) {
        this.callBack = callBack;
    }

    /**
     * onConfigurationChanged calls onDisposeOtherView with true on entering landscape and false on
     * entering portrait.
     */
    public interface Callback {
        void onDisposeOtherView(boolean hide);

        void onCurPlayVIDChanged(Object vid);
    }


    /**
     * Playback operations the controller relies on; it formats durations and positions as
     * milliseconds through StringUtils.generateTime.
     */
    public interface MediaPlayerControl {
        void start();

        void pause();

        long getDuration();

        long getCurrentPosition();

        void seekTo(long pos);

        boolean isPlaying();

        int getBufferPercentage();
    }
}
