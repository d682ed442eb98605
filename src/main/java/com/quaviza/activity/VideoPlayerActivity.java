/*
 * Plays one video full screen in landscape with the Vitamio player, taking the media path from the
 * channel extra and letting intent data replace it; the app's own audio player is stopped first.
 * Vertical drags that start near the right edge change the music stream volume, and drags near the
 * left edge change window brightness. Both show an overlay with a level bar, which HideHandler
 * hides shortly after the finger lifts. Buffering info toggles a loading view, and the screen
 * closes when playback completes.
 */
package com.quaviza.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.quaviza.BaseApplication;
import com.quaviza.entity.Channel;
import com.quaviza.manager.ArticleManager;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.ToastUtils;
import com.velviria.R;

import io.vov.vitamio.LibsChecker;
import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.widget.MediaController;
import io.vov.vitamio.widget.VideoView;

public class VideoPlayerActivity extends Activity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnInfoListener {
    private String videoUrl;
    private Channel channel;

    private View loadingView;
    private VideoView videoView;
    /**
     * Package-private so that HideHandler can hide it.
     */
    View volumeBrightnessLayout;
    private ImageView operationBg;
    private ImageView operationPercent;
    private AudioManager audioManager;
    /** 最大声音 */
    private int maxVolume;
    /** 当前声音 */
    private int startVolume = -1;
    /** 当前亮度 */
    private float startBrightness = -1f;

    private GestureDetector gestureDetector;
    private MediaController mediaController;

    /**
     * Passed unchanged to setVideoLayout on every configuration change; nothing in this class
     * changes it.
     */
    private int videoLayoutMode = 3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returns before any view is set up when Vitamio reports its libraries unavailable. The
        // empty-path case below does the same, which is why the pause and start helpers check
        // videoView for null.
        if (!LibsChecker.checkVitamioLibs(this)) return;
        // Releasing the shared audio player first keeps it from playing over the video.
        BaseApplication.getInstance().player.stopAndReleaseSync();
        Intent intent = getIntent();
        channel = getIntent().getParcelableExtra("channel");
        // The channel extra must be present, since its download and title fields are read with no
        // null check.
        videoUrl = ArticleManager.extractPath(channel.download, 1);
        // An empty media path shows a toast and closes the screen. Intent data overrides the path
        // only when the path is non-empty.
        if (TextUtils.isEmpty(videoUrl)) {
            ToastUtils.showTips(R.drawable.tips_cry, "该视频出了点小问题");
            finish();
            return;
        } else if (intent.getData() != null) {
            videoUrl = intent.getData().toString();
        }

        setContentView(R.layout.videoview);

        videoView = (VideoView) findViewById(R.id.surface_view);
        volumeBrightnessLayout = findViewById(R.id.operation_volume_brightness);
        operationBg = (ImageView) findViewById(R.id.operation_bg);
        operationPercent = (ImageView) findViewById(R.id.operation_percent);
        loadingView = findViewById(R.id.video_loading);

        videoView.setOnCompletionListener(this);
        videoView.setOnInfoListener(this);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);// 获取系统最大音量
        // Only paths starting with the exact prefix http: go through setVideoURI; everything else,
        // including other schemes, goes to setVideoPath.
        if (videoUrl.startsWith("http:")) videoView.setVideoURI(Uri.parse(videoUrl));
        else videoView.setVideoPath(videoUrl);
        // The loading view stays visible until onInfo reports that buffering has ended.
        loadingView.setVisibility(View.VISIBLE);
        mediaController = new MediaController(this);
        mediaController.setFileName(channel.title);
        videoView.setMediaController(mediaController);
        videoView.requestFocus();
        gestureDetector = new GestureDetector(this, new MyGestureListener());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    protected void onPause() {
        pauseVideo();
        super.onPause();
    }

    @Override
    protected void onResume() {
        startVideo();
        super.onResume();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches the detector consumes stop here; for the others, ACTION_UP ends the gesture and
        // schedules the overlay to hide.
        if (gestureDetector.onTouchEvent(event)) return true;

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP:
                resetGestureState();
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 手势结束
     */
    private void resetGestureState() {
        // -1 marks both baselines as unset, so the next drag reads the current volume and
        // brightness again.
        startVolume = -1;
        startBrightness = -1f;
        // Dropping any pending hide before posting a new one means only the most recent 500 ms
        // timer hides the overlay.
        hideHandler.removeMessages(0);
        hideHandler.sendEmptyMessageDelayed(0, 500);
    }

    private Handler hideHandler = new HideHandler(this);

    /**
     * 滑动改变声音大小
     *
     * @param percent
     */
    private void adjustVolume(float percent) {
        // The first scroll of a gesture records the current volume as the baseline, and later
        // scrolls in the same gesture reuse it, because percent is measured from the gesture's
        // start rather than from the last step.
        if (startVolume == -1) {
            startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (startVolume < 0) startVolume = 0;
            operationBg.setImageResource(R.drawable.video_volumn_bg);
            volumeBrightnessLayout.setVisibility(View.VISIBLE);
        }

        // Example: maxVolume 15, baseline 5 and percent 0.4 give (int) 6.0 + 5 = 11, and the
        // result is clamped to 0..15.
        int index = (int) (percent * maxVolume) + startVolume;
        if (index > maxVolume) index = maxVolume;
        else if (index < 0) index = 0;

        // 更改系统声音
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);

        // 变更进度条
        android.view.ViewGroup.LayoutParams params = operationPercent.getLayoutParams();
        // Multiplying before dividing keeps integer precision: a 200-pixel full bar at volume 11
        // of 15 gives 2200 / 15 = 146 pixels.
        params.width = findViewById(R.id.operation_full).getLayoutParams().width * index / maxVolume;
        operationPercent.setLayoutParams(params);
    }

    /**
     * 滑动改变亮度
     *
     * @param percent
     */
    private void adjustBrightness(float percent) {
        // A window brightness of zero or below, including the negative no-override value, starts
        // from 0.5, and a tiny positive value is raised to 0.01.
        if (startBrightness < 0) {
            startBrightness = getWindow().getAttributes().screenBrightness;
            if (startBrightness <= 0.00f) startBrightness = 0.50f;
            if (startBrightness < 0.01f) startBrightness = 0.01f;
            operationBg.setImageResource(R.drawable.video_brightness_bg);
            volumeBrightnessLayout.setVisibility(View.VISIBLE);
        }
        WindowManager.LayoutParams lpa = getWindow().getAttributes();
        // Example: baseline 0.5 and percent 0.3 give 0.8. The result is clamped to 0.01..1.0, so
        // the screen never goes fully dark.
        lpa.screenBrightness = startBrightness + percent;
        if (lpa.screenBrightness > 1.0f) lpa.screenBrightness = 1.0f;
        else if (lpa.screenBrightness < 0.01f) lpa.screenBrightness = 0.01f;
        getWindow().setAttributes(lpa);

        ViewGroup.LayoutParams lpa2 = operationPercent.getLayoutParams();
        // The bar width is the full width scaled by the clamped brightness, so 200 pixels at 0.8
        // gives 160.
        lpa2.width = (int) (findViewById(R.id.operation_full).getLayoutParams().width * lpa.screenBrightness);
        operationPercent.setLayoutParams(lpa2);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Reapplies the stored layout mode, with 0 as the second argument, whenever the
        // configuration changes.
        if (videoView != null) videoView.setVideoLayout(videoLayoutMode, 0);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCompletion(MediaPlayer player) {// 播放完毕、销毁
        finish();
    }

    private void pauseVideo() {
        if (videoView != null) {
            videoView.pause();
        }
    }

    private void startVideo() {
        if (videoView != null) {
            videoView.start();
        }
    }

    private boolean isVideoPlaying() {
        if (videoView != null && videoView.isPlaying()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onInfo(MediaPlayer player, int what, int extra) {
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:// 开始缓冲
                loadingView.setVisibility(View.VISIBLE);
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:// 缓冲结束
                loadingView.setVisibility(View.GONE);
                break;
            case MediaPlayer.MEDIA_INFO_DOWNLOAD_RATE_CHANGED:// 下载速率变化
                LogUtil.e("download rate:" + extra);
                break;
        }
        // Returns true for every info code, including ones not handled above.
        return true;
    }

    /**
     * 滑动改变声音大小和亮度
     */
    private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {

        /** 双击 */
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Returning true reports the double tap as consumed, so onTouchEvent returns early for
            // the event that triggered it.
            return true;
        }

        /** 滑动 */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Both the zone and the amount come from the gesture's start point e1, and percent is
            // the total upward travel from it as a fraction of screen height. On a 1920x1080
            // screen, a drag starting at x 1700 (beyond 1536) and moving from y 800 to 260 sets
            // the volume with percent 0.5. Drags starting below x 384 adjust brightness, and the
            // middle three fifths do nothing.
            float mOldX = e1.getX(), mOldY = e1.getY();
            int y = (int) e2.getY();
            Display disp = getWindowManager().getDefaultDisplay();
            int windowWidth = disp.getWidth();
            int windowHeight = disp.getHeight();
            if (mOldX > windowWidth * 4.0 / 5) // 右边滑动
                adjustVolume((mOldY - y) / windowHeight);
            else if (mOldX < windowWidth / 5.0)// 左边滑动
                adjustBrightness((mOldY - y) / windowHeight);
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }
}
