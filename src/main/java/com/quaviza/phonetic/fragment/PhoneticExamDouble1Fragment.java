/*
 * Shows two sound entries with play buttons, a body text and, when the entity has a video address,
 * an inline video player sized to a 16:9 ratio. Tapping an entry stops both animations through
 * onCompletion and passes that entry's audio to the inherited playUrl. playId records which entry
 * is playing, so onStateChanged animates the right button. The video uses the application-wide
 * LocalPlayerBinding msm, so initPlayer releases and re-initializes it and onDestroyView removes
 * this fragment's listener. Hiding the fragment pauses that player, and showing it again resumes
 * playback only if this fragment paused it.
 */
package com.quaviza.phonetic.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.request.RequestOptions;
import com.quaroria.kmedia.IPlayer;
import com.quaroria.kmedia.PlayerListener;
import com.quaroria.kmedia.assist.OrientationHelper;
import com.quaroria.kmedia.video.APlayerView;
import com.quaroria.kmedia.video.ControlGroupView;
import com.quaroria.kmedia.video.PlayerView;
import com.quaviza.BaseApplication;
import com.quaviza.media.ILocalPlayer;
import com.quaviza.media.LocalPlayerBinding;
import com.quaviza.phonetic.entity.PhoneticDetailEntity;
import com.evbedor.lib.utils.DensityUtil;
import com.velviria.R;
import com.evbedor.lib.utils.GlideApp;
import com.evbedor.lib.widget.AnimationImageView;

import java.lang.reflect.Field;
import java.text.MessageFormat;

/**
 * 单词对决界面1
 */

public class PhoneticExamDouble1Fragment extends BaseExamFragment {

    TextView mPhonetic1;
    AnimationImageView mIvPlay1;
    TextView mPhonetic2;
    AnimationImageView mIvPlay2;
    TextView content;
    AppCompatImageView mTopImage;
    View mVideoLayout;
    public View mRightShareBtnLand;
    PlayerView mPlayerView;
    PhoneticDetailEntity phoneticDetailEntity;

    /**
     * Read once at construction, so the application instance must exist before this fragment is
     * created; the same player object serves every screen that uses it.
     */
    public LocalPlayerBinding msm = BaseApplication.getInstance().player;

    /**
     * The entity must be non-null, because onActivityCreated and onViewClicked read it without a
     * check.
     */
    public static PhoneticExamDouble1Fragment getInstance(PhoneticDetailEntity phoneticDetailEntity) {
        final PhoneticExamDouble1Fragment fragment = new PhoneticExamDouble1Fragment();
        fragment.phoneticDetailEntity = phoneticDetailEntity;
        return fragment;
    }

    /**
     * Set only when hiding this fragment paused a playing video, so becoming visible resumes only
     * playback this fragment interrupted, then clears the flag.
     */
    boolean isAutoPlay;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            if (baseEvent != null) {
                baseEvent.stop();
            }
            if (msm.isPlaying()) {
                msm.pause();
                isAutoPlay = true;
            }
        } else {
            if (isAutoPlay) {
                msm.play();
                isAutoPlay = false;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_phonetic_exam_double_1, container, false);
        mPhonetic1 = view.findViewById(R.id.phonetic1);
        mIvPlay1 = view.findViewById(R.id.iv_play1);
        mPhonetic2 = view.findViewById(R.id.phonetic2);
        mIvPlay2 = view.findViewById(R.id.iv_play2);
        content = view.findViewById(R.id.content);
        mTopImage = view.findViewById(R.id.top_image);
        mVideoLayout = view.findViewById(R.id.video_layout);

        mRightShareBtnLand = view.findViewById(R.id.i_layer_land_t7_collect);
        mPlayerView = view.findViewById(R.id.player_view);

        // Every id must exist in the inflated layout, since findViewById's result is used
        // directly; all taps go to onViewClicked.
        int[] ids = new int[]{
                R.id.ll_phonetic1,
                R.id.ll_phonetic2,
                R.id.top_image,
                R.id.k_play,
                R.id.i_layer_land_t7_back
        };
        for (int id : ids) {
            view.findViewById(id).setOnClickListener(this::onViewClicked);
        }
        this.bindNextButton(view);
        return view;
    }

    @Override
    public String getFirstPlayUrl() {
        if (this.phoneticDetailEntity != null) {
            if (isFirstShow && !TextUtils.isEmpty(phoneticDetailEntity.enter_skill)) {
                playId = 1000;
                isFirstShow = false;
                return phoneticDetailEntity.enter_skill;
            }
            return super.getFirstPlayUrl();
        }
        return super.getFirstPlayUrl();
    }

    private int dp20;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Cached for the portrait margins set in onPortrait: 20dp top and 40dp on each side.
        dp20 = DensityUtil.dip2px(getContext(), 20);
        // With fewer than two titles both labels keep their layout text; e.g. titles ["i:", "ɪ"]
        // become "[i:]" and "[ɪ]".
        if (phoneticDetailEntity.titles != null && phoneticDetailEntity.titles.size() >= 2) {

            mPhonetic1.setText(MessageFormat.format("[{0}]", phoneticDetailEntity.titles.get(0)));
            mPhonetic2.setText(MessageFormat.format("[{0}]", phoneticDetailEntity.titles.get(1)));
        }
        content.setText(phoneticDetailEntity.mainContent);
        // A null or empty mainMp4 hides the video block and skips initPlayer, so the shared player
        // is left untouched.
        if (TextUtils.isEmpty(phoneticDetailEntity.mainMp4)) {
            mVideoLayout.setVisibility(View.GONE);
        } else {
            mVideoLayout.setVisibility(View.VISIBLE);
            RequestOptions fitCenter = new RequestOptions().fitCenter();
            GlideApp.with(this).load(phoneticDetailEntity.main_mp4_thumb).apply(fitCenter).into(mTopImage);
            initPlayer();
        }

    }

    /**
     * Not an override; it forwards key events to the player view and needs onCreateView to have
     * run first.
     */
    public boolean dispatchKeyEvent(KeyEvent event) {
        return mPlayerView.dispatchKeyEvent(event);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs even when initPlayer never added the listener, so removal must tolerate an
        // unregistered listener.
        msm.removeListener(playerListener);
        if (mPlayerView != null) {
            mPlayerView.onDestroy();
        }
    }

    private void initPlayer() {
        mRightShareBtnLand.setVisibility(View.GONE);
        mPlayerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the sizing below runs only on the first layout pass.
                mPlayerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Subtracts 80dp, the 40dp start plus 40dp end margin used in portrait. E.g.
                // 1080px wide at density 3: 1080 - 240 = 840, and height = 840 * 9 / 16 = 472
                // after integer division.
                int width = getResources().getDisplayMetrics().widthPixels - com.evbedor.lib.utils.DensityUtil.dip2px(getContext(), 80);
                ViewGroup.LayoutParams layoutParams = mPlayerView.getLayoutParams();
                int height = width * 9 / 16;
                layoutParams.height = height;
                mPlayerView.setLayoutParams(layoutParams);
                try {
                    // Copies the computed height into APlayerView's private heightOrigin field
                    // through reflection. If that fails, the trace is printed and only the layout
                    // height is applied.
                    Field heightOrigin = APlayerView.class.getDeclaredField("heightOrigin");
                    heightOrigin.setAccessible(true);
                    heightOrigin.set(mPlayerView, layoutParams.height);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Gives the thumbnail the same height as the player, so both fill the same area.
                mTopImage.getLayoutParams().height = height;
                mTopImage.requestLayout();
            }
        });
        ControlGroupView controlGroupView = (ControlGroupView) mPlayerView.getControlGroup();
        mPlayerView.requestFocus();

        // Seeks the player directly and returns true to report the seek as handled.
        controlGroupView.setSeekDispatcher((player, l) -> {
            player.seekTo(l);
            return true;
        });
        // Drops whatever media the shared player held before setting it up for this screen's
        // single video.
        msm.release();
        msm.initMedia(ILocalPlayer.FRAME_TYPE.SINGLE, 1);
        mPlayerView.setPlayer(msm.player());
        mPlayerView.setOrientationHelper(getActivity(), 2);
        mPlayerView.getOrientationHelper().setOrientationChangeListener(new OrientationHelper.OrientationChangeListener() {
            @Override
            public void onPortrait(boolean fromSensor) {
                // Restores the margins the width calculation assumes. If nothing is playing, the
                // player is hidden so the thumbnail shows again.
                baseEvent.setPort(true);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mPlayerView.getLayoutParams();
                params.topMargin = dp20;
                params.setMarginStart(dp20 * 2);
                params.setMarginEnd(dp20 * 2);
                mPlayerView.requestLayout();
                if (!msm.isPlaying()) {
                    mPlayerView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onReverseLandscape(boolean fromSensor) {

            }

            @Override
            public void onLandscape(boolean fromSensor) {
                // Landscape clears all margins so the player fills the screen.
                baseEvent.setPort(false);

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mPlayerView.getLayoutParams();
                params.topMargin = 0;
                params.setMarginStart(0);
                params.setMarginEnd(0);
                mPlayerView.requestLayout();
            }

            @Override
            public void onReversePortrait(boolean fromSensor) {

            }
        });
        // The listener is added before prepare so completion callbacks for this video reach it.
        msm.addListener(playerListener);
        msm.prepare(Uri.parse(phoneticDetailEntity.mainMp4));
    }

    /**
     * On completion, rewinds to the start and pauses, so a later tap replays from the beginning.
     * Outside landscape it hides the player to uncover the thumbnail.
     */
    PlayerListener playerListener = new PlayerListener() {
        @Override
        public int onCompletion() {
            msm.seekTo(0L);
            msm.pause();
            if (mPlayerView.getOrientationHelper().getCurrentOrientation() != OrientationHelper.Orientation.LANDSCAPE) {
                mPlayerView.setVisibility(View.INVISIBLE);
            }
            return super.onCompletion();
        }
    };

    /**
     * Each entry calls onCompletion first to stop both animations and reset playId. It then sets
     * playId before playUrl so the state callbacks are attributed to that entry; mp3s needs at
     * least two items.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_phonetic1:
                onCompletion();
                playId = 1;
                playUrl(phoneticDetailEntity.mp3s.get(0));
                break;
            case R.id.ll_phonetic2:
                onCompletion();
                playId = 2;
                playUrl(phoneticDetailEntity.mp3s.get(1));
                break;
            case R.id.k_play:
            case R.id.top_image:
                // The player is made visible before playback, since completion or returning to
                // portrait may have hidden it.
                mPlayerView.setVisibility(View.VISIBLE);
                msm.playWithProxy(Uri.parse(phoneticDetailEntity.mainMp4));
                break;
            case R.id.i_layer_land_t7_back:
                // The landscape back button forces portrait, which triggers onPortrait.
                mPlayerView.getOrientationHelper().goPortrait();
                break;

        }
    }

    /**
     * 0 means no entry, 1 and 2 are the two entries, and 1000 is the intro clip.
     */
    int playId;

    @Override
    public void onStateChanged(int playbackState, boolean playWhenReady) {
        // 3: ready state
        if (playbackState == IPlayer.STATE_READY) {
            // Only the ready state is handled: playWhenReady true starts the current entry's
            // animation and false stops it, while other states change nothing.
            if (playId == 1) {
                if (playWhenReady) {
                    mIvPlay1.start();
                } else {
                    mIvPlay1.stop();
                }
            } else if (playId == 2) {
                if (playWhenReady) {
                    mIvPlay2.start();
                } else {
                    mIvPlay2.stop();
                }
            }
        }
    }

    @Override
    public void onCompletion() {
        // Both buttons are stopped and playId reset whichever entry was playing.
        mIvPlay1.stop();
        mIvPlay2.stop();
        playId = 0;
    }
}
