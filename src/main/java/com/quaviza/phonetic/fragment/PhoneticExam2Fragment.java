/*
 * Shows a lesson's video thumbnail and text, and plays its main video through the application-wide
 * player binding msm, which initPlayer releases, reinitialises and attaches to mPlayerView.
 * Tapping the thumbnail or play button makes the player view visible and starts playback. The
 * completion listener rewinds, pauses and hides the view unless the screen is landscape.
 * Orientation callbacks switch between an inset portrait layout and a full-bleed landscape one and
 * tell baseEvent which mode is active. Hiding the page pauses playback and remembers to resume it
 * when the page is shown again.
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

import java.lang.reflect.Field;

public class PhoneticExam2Fragment extends BaseExamFragment {
    /**
     * Shared with the rest of the application, so initPlayer calls release() on it before setting
     * it up for this video.
     */
    public LocalPlayerBinding msm = BaseApplication.getInstance().player;
    PhoneticDetailEntity phoneticDetailEntity;
    AppCompatImageView mTopImage;
    TextView content;
    public View mRightShareBtnLand;
    PlayerView mPlayerView;
    private int dp20;
    /**
     * Set only when the page is hidden while playing, so showing the page again resumes only
     * playback that the hide itself paused.
     */
    boolean isAutoPlay;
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

    public static PhoneticExam2Fragment getInstance(PhoneticDetailEntity phoneticDetailEntity) {
        PhoneticExam2Fragment fragment = new PhoneticExam2Fragment();
        // The entity is kept only in this field, not in the arguments Bundle; the null checks in
        // getFirstPlayUrl and onActivityCreated cover the case where it is absent.
        fragment.phoneticDetailEntity = phoneticDetailEntity;
        return fragment;
    }

    @Override
    public String getFirstPlayUrl() {
        // Returns the enter_skill intro only on the first show and clears isFirstShow, so every
        // later call falls through to the base URL.
        if (isFirstShow && phoneticDetailEntity != null && phoneticDetailEntity.enter_skill != null && !TextUtils.isEmpty(phoneticDetailEntity.enter_skill)) {
            isFirstShow = false;
            return phoneticDetailEntity.enter_skill;
        }
        return super.getFirstPlayUrl();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            // Hidden: stop baseEvent and pause any running video, flagging it for resume.
            if (baseEvent != null) baseEvent.stop();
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
        View view = inflater.inflate(R.layout.fragment_phone_exam_2, container, false);
        mTopImage = (AppCompatImageView) view.findViewById(R.id.top_image);
        content = (TextView) view.findViewById(R.id.content);
        mRightShareBtnLand = view.findViewById(R.id.i_layer_land_t7_collect);
        mPlayerView = (PlayerView) view.findViewById(R.id.player_view);
        mTopImage.setOnClickListener(this::onViewClicked);
        view.findViewById(R.id.k_play).setOnClickListener(this::onViewClicked);
        view.findViewById(R.id.i_layer_land_t7_back).setOnClickListener(this::onViewClicked);
        bindNextButton(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without the entity and its behalfInfo nothing is loaded and initPlayer never runs, so
        // mPlayerView gets no player.
        if (phoneticDetailEntity != null && phoneticDetailEntity.behalfInfo != null) {
            // Computed before initPlayer because the portrait orientation callback uses it for
            // margins.
            dp20 = DensityUtil.dip2px(getContext(), 20.0F);
            RequestOptions options = new RequestOptions().fitCenter();
            GlideApp.with(this).load(phoneticDetailEntity.main_mp4_thumb).apply(options).into(mTopImage);
            content.setText(phoneticDetailEntity.mainContent);
            initPlayer();
        }
    }

    public boolean dispatchKeyEvent(KeyEvent event) {

        // Forwards every key event to the player view; it needs onCreateView to have run first.
        return mPlayerView.dispatchKeyEvent(event);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches from the shared player so its completion callback no longer touches this
        // fragment's destroyed views.
        msm.removeListener(playerListener);
        if (mPlayerView != null) {
            mPlayerView.onDestroy();
        }
    }

    private void initPlayer() {
        this.mRightShareBtnLand.setVisibility(View.GONE);
        mPlayerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the sizing runs once, on the first layout pass.
                mPlayerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The 80dp taken off the screen width matches the 40dp start and end margins set
                // in portrait. Example: 1080px wide at density 3 gives 1080 - 240 = 840, and 840 *
                // 9 / 16 = 472 in integer division.
                int width = getResources().getDisplayMetrics().widthPixels - com.evbedor.lib.utils.DensityUtil.dip2px(getContext(), 80.0F);
                ViewGroup.LayoutParams layoutParams = mPlayerView.getLayoutParams();
                layoutParams.height = width * 9 / 16;
                mPlayerView.setLayoutParams(layoutParams);
                // APlayerView keeps its portrait height in a private field used when leaving landscape
                try {
                    // If the field cannot be found or set, the exception is printed and only the
                    // layout height changes.
                    Field field = APlayerView.class.getDeclaredField("heightOrigin");
                    field.setAccessible(true);
                    field.set(mPlayerView, layoutParams.height);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Gives the thumbnail the same 16:9 height so it covers the player area.
                mTopImage.getLayoutParams().height = layoutParams.height;
                mTopImage.requestLayout();
            }
        });
        ControlGroupView controlGroup = (ControlGroupView) mPlayerView.getControlGroup();
        mPlayerView.requestFocus();
        // Forwards each seek straight to the player and reports it as handled.
        controlGroup.setSeekDispatcher((player, positionMs) -> {
            player.seekTo(positionMs);
            return true;
        });

        // The view gets msm.player() only after initMedia, so it is bound to the player as it
        // stands after that setup.
        msm.release();
        msm.initMedia(ILocalPlayer.FRAME_TYPE.SINGLE, 1);
        mPlayerView.setPlayer(msm.player());
        mPlayerView.setOrientationHelper(getActivity(), 2);
        mPlayerView.getOrientationHelper().setOrientationChangeListener(new OrientationHelper.OrientationChangeListener() {

            @Override
            public void onReversePortrait(boolean isFromSensor) {
            }

            @Override
            public void onPortrait(boolean isFromSensor) {
                // Restores the 20dp top and 40dp side margins that the height calculation assumes,
                // and hides the view when nothing is playing.
                baseEvent.setPort(true);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mPlayerView.getLayoutParams();
                layoutParams.topMargin = dp20;
                layoutParams.setMarginStart(dp20 * 2);
                layoutParams.setMarginEnd(dp20 * 2);
                mPlayerView.requestLayout();
                if (!msm.isPlaying()) {
                    mPlayerView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onLandscape(boolean isFromSensor) {
                // Drops all margins so the player fills the landscape screen.
                baseEvent.setPort(false);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mPlayerView.getLayoutParams();
                layoutParams.topMargin = 0;
                layoutParams.setMarginStart(0);
                layoutParams.setMarginEnd(0);
                mPlayerView.requestLayout();
            }

            @Override
            public void onReverseLandscape(boolean isFromSensor) {
            }
        });
        // The listener is registered here and removed in onDestroyView.
        msm.addListener(playerListener);
        msm.prepare(Uri.parse(phoneticDetailEntity.mainMp4));
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.top_image || view.getId() == R.id.k_play) {
            // The view is made visible before playback so the video has a surface to show on.
            mPlayerView.setVisibility(View.VISIBLE);
            msm.playWithProxy(Uri.parse(phoneticDetailEntity.mainMp4));
        } else if (view.getId() == R.id.i_layer_land_t7_back) {
            // Back button of the landscape overlay returns to portrait; any other id goes to the
            // base handler.
            mPlayerView.getOrientationHelper().goPortrait();
        } else {
            super.onViewClicked();
        }
    }
}
