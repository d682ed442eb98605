/*
 * Assembles the landscape player controls: a top bar and a bottom bar with play, seek and time, a
 * left lock button, a center MiddleView, a right-side fragment panel and optional buttons the host
 * enables through initControllerBtn. Seek-bar and click events go to the JVPController given to
 * initialize; lifecycle calls (showOrHideController, buffering, center view, play state, progress,
 * time, completion) reach the widgets only when the AInteraLayerView superclass method returns
 * true. While the Locker reports isLocked, requests to show the bars or the right panel, and the
 * back key, only reveal the unlock control. Optional-button clicks are first reported to a
 * Callback set by setCallBack.
 */
package com.media.video.jplayer.plugin.group;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quaroria.kmedia.assist.AnimationHelper;
import com.velviria.R;
import com.media.video.bilibili.MeasureHelper;
import com.media.video.jplayer.JVPController;
import com.media.video.jplayer.plugin.AInteraLayerView;
import com.media.video.jplayer.plugin.common.MiddleView;
import com.media.video.jplayer.plugin.landscape.Locker;
import com.media.video.jplayer.plugin.landscape.RightView;
import com.media.video.jplayer.plugin.series.SeriesFrag;
import com.media.video.jplayer.widget.JVPSwitcher;

public class LandscapePG extends AInteraLayerView
        implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    /**
     * Set by initialize and used without null checks by the seek-bar, click and switcher handlers,
     * so initialize must run before the user can interact.
     */
    public JVPController jController;

    public View mTop;
    private ImageView mPlayImg;
    public TextView mSubtitle;
    private ImageView mNextImg;
    private ImageView rewImg;
    private SeekBar mProgress;
    private TextView mTimeTxt;
    private JVPSwitcher switcherBottom;
    private ImageView download;
    private ImageView mShareImg;
    private ImageView mCollect;
    private ImageView mAspectRatioImg;
    private ImageView mSeriesImg;
    public View mBottom;
    private TextView mTitleTxt;
    private JVPSwitcher switcherTop;
    private MiddleView pluginPlayerMiddle;
    private Locker locker;
    private View lock_left;
    public RightView rightView;
    public TextView interactRightTv;

    /**
     * Optional; when set, it drives the next button and receives activation and completion events.
     */
    private SeriesFrag seriesFrag;
    public Callback callBack;
    /**
     * While a switcher's popup is open the controls are shown with show(0); when the popup closes,
     * hide(3000) is requested.
     */
    private final JVPSwitcher.OnSwitcherStateListener switcherStateListener = new JVPSwitcher.OnSwitcherStateListener() {
        @Override
        public void onSwitcherState(boolean isShow) {
            if (isShow) {
                jController.show(0);
            } else {
                jController.hide(3000);
            }
        }
    };

    public LandscapePG(Context context) {
        super(context);
        init(context);
    }

    public LandscapePG(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LandscapePG(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        jController.onProgressChanged(progress, fromUser);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        jController.onStartTrackingTouch();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        jController.onStopTrackingTouch(seekBar.getProgress());
    }

    @Override
    public void onClick(View view) {
        jController.show();
        switch (view.getId()) {
            case R.id.jv_shrink:
            case R.id.jv_back_iv:
                jController.goPortrait(true);
                break;
            case R.id.jv_pause_iv:
                jController.doPlayOrPause(0);
                break;
            case R.id.jv_next_iv:
                // Optional buttons report to the host callback before any built-in action, so the
                // callback runs even when no built-in action follows.
                if (callBack != null) {
                    callBack.onClick(view);
                }
                if (seriesFrag != null) {
                    seriesFrag.next();
                }
                break;
            case R.id.rew_iv:
                if (callBack != null) {
                    callBack.onClick(view);
                }
                // Passes 5000L to rew on the media object returned by gMedia().
                jController.gMedia().rew(5000L);
                break;
            case R.id.jv_collect_iv:
                if (callBack != null) {
                    callBack.onClick(view);
                }
                break;
            case R.id.jv_share_iv:
                if (callBack != null) {
                    callBack.onClick(view);
                }
                break;
            case R.id.jv_series_iv:
                if (callBack != null) {
                    callBack.onClick(view);
                }
                break;
            case R.id.jv_aspect_ratio_iv:
                if (callBack != null) {
                    callBack.onClick(view);
                }
                // The mode returned by toggleAspectRatio is turned into text and displayed in
                // interactRightTv; that label is hidden again when the controls hide.
                int aspectRatio = jController.gMedia().toggleAspectRatio();
                String aspectRatioText = MeasureHelper.getAspectRatioText(getContext(), aspectRatio);
                interactRightTv.setText(aspectRatioText);
                interactRightTv.setVisibility(VISIBLE);
                jController.show();
                break;
            case R.id.jv_land_download:
                if (callBack != null) {
                    callBack.onClick(view);
                }
                break;
            case R.id.lock_left:
                // Passes 1 to the Locker; while locked, further requests to show controls are
                // redirected to showOrHideUnlock.
                locker.doLockOrUnlock(1);
                break;
        }
    }

    /**
     * Optional widgets start GONE without click listeners; they only respond after
     * initControllerBtn exposes them.
     */
    private void init(Context context) {
        View.inflate(context, R.layout.jv_plugin_group_land, this);
        mSubtitle = (TextView) findViewById(R.id.jv_plugin_land_subtitle);
        mSubtitle.setVisibility(GONE);

        //bottom
        mBottom = findViewById(R.id.jv_plugin_land_bottom_view);
        mPlayImg = (ImageView) findViewById(R.id.jv_pause_iv);
        mPlayImg.setOnClickListener(this);
        mNextImg = (ImageView) findViewById(R.id.jv_next_iv);
        mNextImg.setVisibility(GONE);
        rewImg = findViewById(R.id.rew_iv);
        rewImg.setVisibility(GONE);
        mProgress = (SeekBar) findViewById(R.id.jv_controller_progress);
        // Progress runs from 0 to 1000, which is the range updatePlayProgress clamps its inputs
        // to.
        mProgress.setMax(1000);
        mProgress.setOnSeekBarChangeListener(this);
        mTimeTxt = (TextView) findViewById(R.id.jv_controller_time_tv);
        ImageView mShrinkImg = (ImageView) findViewById(R.id.jv_shrink);
        mShrinkImg.setOnClickListener(this);
        switcherBottom = (JVPSwitcher) findViewById(R.id.jv_land_bottom_switcher);
        switcherBottom.setVisibility(GONE);
        download = findViewById(R.id.jv_land_download);
        download.setVisibility(GONE);

        //top
        mTop = findViewById(R.id.jv_plugin_land_top_view);
        mTitleTxt = (TextView) findViewById(R.id.jv_title_tv);
        ImageView mBackImg = (ImageView) findViewById(R.id.jv_back_iv);
        mBackImg.setOnClickListener(this);
        switcherTop = (JVPSwitcher) findViewById(R.id.jv_land_top_switcher);
        switcherTop.setVisibility(GONE);
        mShareImg = (ImageView) findViewById(R.id.jv_share_iv);
        mShareImg.setVisibility(GONE);
        mCollect = (ImageView) findViewById(R.id.jv_collect_iv);
        mCollect.setVisibility(GONE);
        mAspectRatioImg = (ImageView)findViewById(R.id.jv_aspect_ratio_iv);
        mAspectRatioImg.setVisibility(GONE);
        mSeriesImg = (ImageView) findViewById(R.id.jv_series_iv);
        mSeriesImg.setVisibility(GONE);

        pluginPlayerMiddle = (MiddleView) findViewById(R.id.plugin_player_middle_view);

        //locker
        locker = (Locker) findViewById(R.id.plugin_locker);
        lock_left = findViewById(R.id.lock_left);
        lock_left.setOnClickListener(this);

        //right
        rightView = (RightView) findViewById(R.id.plugin_full_right_view);
        interactRightTv = findViewById(R.id.interact_right_tv);
    }

    /**
     * Hands the same controller to the middle view and the locker, and this layer to the right
     * panel, so all parts act on one player.
     */
    public void initialize(JVPController jController) {
        this.jController = jController;
        this.pluginPlayerMiddle.initialize(jController);
        locker.initialize(this.jController);
        rightView.initialize(this);
    }

    /**
     * The series fragment is stored for next, activation and completion handling and is also added
     * to the right panel.
     */
    public void setSeriesFrag(SeriesFrag seriesFrag) {
        this.seriesFrag = seriesFrag;
        this.rightView.addFragment(seriesFrag);
    }

    /**
     * Makes the requested optional control visible, attaches this listener and returns it to the
     * caller for further setup. The title and the subtitle get no listener, and the subtitle only
     * becomes visible here. An unknown id returns null.
     */
    public View initControllerBtn(int viewId) {
        switch (viewId) {
            case R.id.jv_title_tv:
                return mTitleTxt;
            case R.id.jv_plugin_land_subtitle:
                mSubtitle.setVisibility(VISIBLE);
                return mSubtitle;
            case R.id.jv_next_iv:
                mNextImg.setVisibility(VISIBLE);
                mNextImg.setOnClickListener(this);
                return mNextImg;
            case R.id.rew_iv:
                rewImg.setVisibility(VISIBLE);
                rewImg.setOnClickListener(this);
                return rewImg;
            case R.id.jv_share_iv:
                mShareImg.setVisibility(VISIBLE);
                mShareImg.setOnClickListener(this);
                return mShareImg;
            case R.id.jv_collect_iv:
                mCollect.setVisibility(VISIBLE);
                mCollect.setOnClickListener(this);
                return mCollect;
            case R.id.jv_aspect_ratio_iv:
                mAspectRatioImg.setVisibility(VISIBLE);
                mAspectRatioImg.setOnClickListener(this);
                return mAspectRatioImg;
            case R.id.jv_series_iv:
                mSeriesImg.setVisibility(VISIBLE);
                mSeriesImg.setOnClickListener(this);
                return mSeriesImg;
            case R.id.jv_land_download:
                download.setVisibility(VISIBLE);
                download.setOnClickListener(this);
                return download;
            case R.id.jv_land_bottom_switcher:
                // Each switcher is anchored to the bar that contains it and shares
                // switcherStateListener with the other switcher.
                switcherBottom.setAnchor(mBottom);
                switcherBottom.setVisibility(VISIBLE);
                switcherBottom.setOnSwitcherStateListener(switcherStateListener);
                return switcherBottom;
            case R.id.jv_land_top_switcher:
                switcherTop.setAnchor(mTop);
                switcherTop.setVisibility(VISIBLE);
                switcherTop.setOnSwitcherStateListener(switcherStateListener);
                return switcherTop;
            default:
                break;
        }
        return null;
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (mPlayImg != null) {
            mPlayImg.setEnabled(enabled);
        }
        if (mProgress != null) {
            mProgress.setEnabled(enabled);
        }
        super.setEnabled(enabled);
    }

    @Override
    public boolean showOrHideController(int showOrHideOrder) {
        // When the superclass declines the request, nothing changes and false is returned.
        if (super.showOrHideController(showOrHideOrder)) {
            switch (showOrHideOrder) {
                case 1:
                case 11:
                    // While locked, a show request only reveals the unlock control and returns
                    // false, even though the superclass accepted it.
                    if (locker.isLocked) {
                        locker.showOrHideUnlock(1);
                        return false;
                    }
                    // A bar counts as hidden when it is GONE or still in a hide animation, so a
                    // bar that is fading out is brought back. Order 11 makes it visible without
                    // the show animation.
                    if (mBottom.getVisibility() == GONE || AnimationHelper.isHiding(mBottom)) {
                        AnimationHelper.stopHiding(mBottom);
                        mBottom.setVisibility(VISIBLE);
                        // The subtitle and the bottom bar are never shown together: the subtitle
                        // hides while the bar is up and reappears when the bar goes.
                        mSubtitle.setVisibility(GONE);
                        if (showOrHideOrder != 11) {
                            AnimationHelper.showBottom(mBottom, null);
                        }
                    }
                    if (mTop.getVisibility() == GONE || AnimationHelper.isHiding(mTop)) {
                        AnimationHelper.stopHiding(mTop);
                        mTop.setVisibility(VISIBLE);
                        if (showOrHideOrder != 11) {
                            AnimationHelper.showTop(mTop, null);
                        }
                    }
                    if (lock_left.getVisibility() == GONE || AnimationHelper.isHiding(lock_left)) {
                        AnimationHelper.stopHiding(lock_left);
                        lock_left.setVisibility(VISIBLE);
                        if (showOrHideOrder != 11) {
                            AnimationHelper.showLeft(lock_left, null);
                        }
                    }
                    break;
                case 2:
                case 21:
                    if (locker.isLocked) {
                        locker.showOrHideUnlock(21);
                    }
                    if (mBottom.getVisibility() == VISIBLE) {
                        // Order 2 hides with an animation and sets the bar to GONE when the
                        // animation ends; order 21 sets it to GONE immediately.
                        if (showOrHideOrder != 21) {
                            AnimationHelper.hideBottom(mBottom, new AnimationHelper.AnimationActionListener() {
                                @Override
                                public void onAnimationEnd() {
                                    mBottom.setVisibility(GONE);
                                    mSubtitle.setVisibility(VISIBLE);
                                }
                            });
                        } else {
                            mBottom.setVisibility(GONE);
                            mSubtitle.setVisibility(VISIBLE);
                        }
                    }
                    if (mTop.getVisibility() == VISIBLE) {
                        if (showOrHideOrder != 21) {
                            AnimationHelper.hideTop(mTop, new AnimationHelper.AnimationActionListener() {
                                @Override
                                public void onAnimationEnd() {
                                    mTop.setVisibility(GONE);
                                }
                            });
                        } else {
                            mTop.setVisibility(GONE);
                        }
                    }
                    if (lock_left.getVisibility() == VISIBLE) {
                        if (showOrHideOrder != 21) {
                            AnimationHelper.hideLeft(lock_left, new AnimationHelper.AnimationActionListener() {
                                @Override
                                public void onAnimationEnd() {
                                    lock_left.setVisibility(GONE);
                                }
                            });
                        } else {
                            lock_left.setVisibility(GONE);
                        }
                    }
                    // Hiding the controls also closes the right panel, clears the aspect-ratio
                    // label and dismisses both switcher popups, so no part of the control layer
                    // stays on screen.
                    showOrHideRightView(2, null);
                    interactRightTv.setVisibility(GONE);
                    switcherBottom.hidePopView();
                    switcherTop.hidePopView();
                    break;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean showBufferingView(boolean isShow) {
        if (super.showBufferingView(isShow)) {
            // Only reaches the middle view when the superclass accepts the call; the return value
            // reports whether it did.
            pluginPlayerMiddle.showBufferingView(isShow);
            return true;
        }
        return false;
    }

    @Override
    public boolean showOrHideCenterView(int showOrHideOrder, int gestureType, String gestureText) {
        if (super.showOrHideCenterView(showOrHideOrder, gestureType, gestureText)) {
            pluginPlayerMiddle.showOrHideCenterView(showOrHideOrder, gestureType, gestureText);
            return true;
        }
        return false;
    }

    @Override
    public boolean disposePlayState(int playState) {
        if (super.disposePlayState(playState)) {
            // State 3 sets the pause drawable on the play button and state 4 sets the play
            // drawable; the middle view gets every accepted state and reacts to the same two.
            switch (playState) {
                case 3:
                    mPlayImg.setImageResource(R.drawable.jv_player_pause);
                    break;
                case 4:
                    mPlayImg.setImageResource(R.drawable.jv_player_play);
                    break;
            }
            pluginPlayerMiddle.disposePlayState(playState);
            return true;
        }
        return false;
    }

    @Override
    public boolean updatePlayProgress(int curProgress, int secProgress) {
        if (super.updatePlayProgress(curProgress, secProgress)) {
            // Clamps both values to the seek-bar range: 1200 becomes 1000 and -5 becomes 0.
            if (curProgress < 0) {
                curProgress = 0;
            }
            if (curProgress > 1000) {
                curProgress = 1000;
            }
            if (secProgress < 0) {
                secProgress = 0;
            }
            if (secProgress > 1000) {
                secProgress = 1000;
            }
            mProgress.setProgress(curProgress);
            mProgress.setSecondaryProgress(secProgress);
            return true;
        }
        return false;
    }

    @Override
    public boolean updatePlayTime(String curTime, String totalTime) {
        if (super.updatePlayTime(curTime, totalTime)) {
            // For example, "01:05" and "20:00" display as "01:05/20:00".
            mTimeTxt.setText(String.format("%s/%s", curTime, totalTime));
            return true;
        }
        return false;
    }

    /**
     * Order 1 opens the panel with the fragment unless the locker is locked, in which case only
     * the unlock control appears. Order 2 hides the panel only if it is showing, so calling it
     * repeatedly does not trigger extra hide(3000) calls.
     */
    public void showOrHideRightView(int showOrHideOrder, Fragment fragment) {
        if (showOrHideOrder == 1) {
            if (locker.isLocked) {
                locker.showOrHideUnlock(1);
                return;
            }

            rightView.show(fragment);
            jController.show(0);
        } else if (showOrHideOrder == 2) {
            if (rightView.isShowing()) {
                rightView.hide();
                jController.hide(3000);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // The back key is consumed whenever this layer is visible: when locked it only reveals the
        // unlock control, otherwise it asks the controller for portrait mode.
        if (keyCode == KeyEvent.KEYCODE_BACK && isVisible()) {
            if (locker != null && locker.isLocked) {
                locker.showOrHideUnlock(1);
                return true;
            }
            jController.goPortrait(true);
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Any touch on this layer first closes the right panel, then normal touch handling
        // continues.
        showOrHideRightView(2, null);
        return super.onTouchEvent(motionEvent);
    }

    public void setCallBack(Callback callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onActivated() {
        super.onActivated();
        if (seriesFrag != null) {
            seriesFrag.onSeriesActivated();
        }
    }

    @Override
    public boolean onCompletion() {
        if (super.onCompletion()) {
            if (seriesFrag != null) {
                seriesFrag.onCompletion();
            }
            return true;
        }
        return false;
    }

    /**
     * Receives clicks from the optional buttons before any built-in action runs.
     */
    public interface Callback {
        void onClick(View v);
    }
}
