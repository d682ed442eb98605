/*
 * Builds the portrait-mode interaction layer of the player: a top bar, a bottom control bar with
 * play button, seek bar and time text, a subtitle line, a middle view and a left hint text. User
 * input from the seek bar and the buttons goes to the JVPController given to initialize. The
 * controller drives the layer back through the overridden showOrHideController, disposePlayState,
 * updatePlayProgress, updatePlayTime and the buffering and center-view methods, each of which
 * first lets the base class refuse the update. Optional top-bar buttons start hidden and get a
 * click listener only once a host enables them through initControllerBtn. The subtitle and the
 * bottom bar take turns: showing the bar hides the subtitle, and hiding the bar shows it again.
 */
package com.media.video.jplayer.plugin.group;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.quaroria.kmedia.assist.AnimationHelper;
import com.velviria.R;
import com.media.video.bilibili.MeasureHelper;
import com.media.video.jplayer.JVPController;
import com.media.video.jplayer.plugin.AInteraLayerView;
import com.media.video.jplayer.plugin.common.MiddleView;
import com.media.video.jplayer.plugin.series.SeriesFrag;

/**
 * 竖屏播放组件互动层.
 */
public class PortraitPG extends AInteraLayerView implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    /**
     * Set only by initialize; the seek bar and click handlers use it without a null check, so
     * initialize must run before any user input.
     */
    private JVPController jController;
    /**
     * Starts INVISIBLE; showOrHideController toggles it and hides or reshows mSubtitle along with
     * it.
     */
    private View mBottom;
    private ImageView mPlayImg;
    private SeekBar mProgress;
    private TextView mTimeTxt;
    private ImageView mNextImg;

    /**
     * Starts INVISIBLE and disabled; its enabled flag, set through initControllerBtn, decides
     * whether showOrHideController touches it at all.
     */
    private View mTop;
    private TextView mTitleTxt;
    public TextView mSubtitle;
    private ImageView mBackImg;
    private ImageView mAspectRatioImg;
    private ImageView mTopRightImg;
    /**用于弹出中间层级的框和背景*/
    private MiddleView pluginPlayerMiddle;
    /**
     * Optional; when null, the next button, activation and completion skip the series handling.
     */
    private SeriesFrag seriesFrag;

    /**
     * Shows the aspect-ratio text after a toggle, and is hidden again on every controller hide.
     */
    public TextView interactLeftTv;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is on the 0..1000 scale set in init, not in time units.
        jController.onProgressChanged(progress, fromUser);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        jController.onStartTrackingTouch();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Passes the final thumb position so the controller can seek to it.
        jController.onStopTrackingTouch(seekBar.getProgress());
    }

    /**
     * Lets the host observe clicks on the next, back, aspect-ratio and top-right buttons; it runs
     * before this class's own handling of the click.
     */
    public interface Callback {
        void onClick(View v);
    }

    private Callback callBack;

    @Override
    public void onClick(View v) {
        // Every click first asks the controller to show the controls, then the view id picks the
        // action.
        jController.show();
        switch (v.getId()) {
            case R.id.jv_expand:
                jController.goLandscape(true);
                break;
            case R.id.jv_pause_iv:
                jController.doPlayOrPause(0);
                break;
            case R.id.jv_next_iv:
                if (callBack != null) {
                    callBack.onClick(v);
                }
                if (seriesFrag!=null) {
                    seriesFrag.next();
                }
                break;
            case R.id.jv_back_iv:
                if (callBack != null) {
                    callBack.onClick(v);
                }
                break;
            case R.id.jv_aspect_ratio_iv:
                if (callBack != null) {
                    callBack.onClick(v);
                }
                // Cycles the media's aspect ratio and turns the value it returns into display text
                // for the left hint.
                String aspectR = MeasureHelper.getAspectRatioText(getContext(), jController.gMedia().toggleAspectRatio());
                interactLeftTv.setText(aspectR);
                interactLeftTv.setVisibility(VISIBLE);
                jController.show();
                break;
            case R.id.jv_port_top_right_iv:
                if (callBack != null) {
                    callBack.onClick(v);
                }
                break;
        }

    }

    public PortraitPG(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public PortraitPG(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PortraitPG(Context context) {
        super(context);
        init(context);
    }

    /**
     * Inflates the layout into this view and caches its children; optional buttons start GONE,
     * both bars INVISIBLE and the top bar disabled, and only the play and expand buttons get a
     * listener here.
     */
    private void init(Context context) {
        inflate(context, R.layout.jv_plugin_group_port, this);
        mSubtitle = (TextView) findViewById(R.id.jv_plugin_port_subtitle);
        mSubtitle.setVisibility(GONE);
        mBottom = findViewById(R.id.jv_plugin_port_bottom_view);
        mBottom.setVisibility(INVISIBLE);

        mPlayImg = (ImageView) findViewById(R.id.jv_pause_iv);
        mPlayImg.setOnClickListener(this);
        mNextImg = (ImageView) findViewById(R.id.jv_next_iv);
        mNextImg.setVisibility(GONE);
        mProgress = (SeekBar) findViewById(R.id.jv_controller_progress);
        // The max of 1000 matches the clamping in updatePlayProgress and the values passed to the
        // controller.
        mProgress.setMax(1000);
        mProgress.setOnSeekBarChangeListener(this);
        mTimeTxt = (TextView) findViewById(R.id.jv_controller_time_tv);
        ImageView iv = (ImageView) findViewById(R.id.jv_expand);
        iv.setOnClickListener(this);

        mTop = findViewById(R.id.jv_plugin_port_top_view);
        mTop.setVisibility(INVISIBLE);
        mTop.setEnabled(false);
        mTitleTxt = (TextView) findViewById(R.id.jv_title_tv);
        mBackImg = (ImageView) findViewById(R.id.jv_back_iv);
        mBackImg.setVisibility(GONE);
        mAspectRatioImg = (ImageView) findViewById(R.id.jv_aspect_ratio_iv);
        mAspectRatioImg.setVisibility(GONE);
        mTopRightImg = (ImageView) findViewById(R.id.jv_port_top_right_iv);
        mTopRightImg.setVisibility(GONE);

        pluginPlayerMiddle = (MiddleView) findViewById(R.id.plugin_player_middle_view);
        interactLeftTv = (TextView) findViewById(R.id.interact_Left_tv);
    }

    /**このClass初始化函数*/
    public void initialize(JVPController jController) {
        // Also hands the controller to the middle view, which serves buffering, center-view and
        // play-state updates.
        this.jController = jController;
        pluginPlayerMiddle.initialize(jController);
    }

    public void setSeriesFrag(SeriesFrag seriesFrag) {
        this.seriesFrag = seriesFrag;
    }

    /**启用并返回指定id的playView控件*/
    public View initControllerBtn(int resId) {
        // Each known id unhides its view and, for image buttons, attaches this click listener; the
        // title is returned unchanged and an unknown id returns null. For example, passing
        // R.id.jv_plugin_port_top_view only enables mTop, so a later showOrHideController(1) will
        // also show the top bar.
        View btn;
        switch (resId) {
            case R.id.jv_title_tv:
                btn = mTitleTxt;
                break;
            case R.id.jv_back_iv:
                mBackImg.setVisibility(VISIBLE);
                mBackImg.setOnClickListener(this);
                btn = mBackImg;
                break;
            case R.id.jv_aspect_ratio_iv:
                mAspectRatioImg.setVisibility(VISIBLE);
                mAspectRatioImg.setOnClickListener(this);
                btn = mAspectRatioImg;
                break;
            case R.id.jv_port_top_right_iv:
                mTopRightImg.setVisibility(VISIBLE);
                mTopRightImg.setOnClickListener(this);
                btn = mTopRightImg;
                break;
            case R.id.jv_plugin_port_subtitle:
                mSubtitle.setVisibility(VISIBLE);
                btn = mSubtitle;
                break;
            case R.id.jv_plugin_port_top_view:
                mTop.setEnabled(true);
                btn = mTop;
                break;
            case R.id.jv_next_iv:
                mNextImg.setVisibility(VISIBLE);
                mNextImg.setOnClickListener(this);
                btn = mNextImg;
                break;
            default:
                btn = null;
                break;
        }
        return btn;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The null checks let this run before init has assigned these fields.
        if (mPlayImg != null) {
            mPlayImg.setEnabled(enabled);
        }
        if (mProgress != null) {
            mProgress.setEnabled(enabled);
        }
        super.setEnabled(enabled);
    }

    @Override
    public boolean showOrHideController(int type) {
        // When the base class refuses, no view is changed and false is returned.
        if (!super.showOrHideController(type)) {
            return false;
        }
        // 1/11: 显示 (11 不带动画); 2/21: 隐藏 (21 不带动画)
        switch (type) {
            case 1:
            case 11:
                // The isHiding check covers a bar that is still VISIBLE but animating out; that
                // animation is stopped before the bar is made visible again.
                if (mBottom.getVisibility() == View.INVISIBLE || mBottom.getVisibility() == View.GONE || AnimationHelper.isHiding(mBottom)) {
                    AnimationHelper.stopHiding(mBottom);
                    mBottom.setVisibility(View.VISIBLE);
                    mSubtitle.setVisibility(GONE);
                    // Type 11 skips the slide-in, so the bar appears at once; for example, 11 on a
                    // hidden bar makes it visible and hides the subtitle with no animation.
                    if (type != 11) {
                        AnimationHelper.showBottom(mBottom, null);
                    }
                }
                // The top bar is shown only when a host enabled it through initControllerBtn.
                if ((mTop.getVisibility() == View.INVISIBLE || mTop.getVisibility() == View.GONE || AnimationHelper.isHiding(mTop)) && mTop.isEnabled()) {
                    AnimationHelper.stopHiding(mTop);
                    mTop.setVisibility(View.VISIBLE);
                    if (type != 11) {
                        AnimationHelper.showTop(mTop, null);
                    }
                }
                break;
            case 2:
            case 21:
                if (mBottom.getVisibility() == View.VISIBLE) {
                    if (type != 21) {
                        // With animation, GONE and the subtitle's return wait for the animation to
                        // end; type 21 applies both at once.
                        AnimationHelper.hideBottom(mBottom, new AnimationHelper.AnimationActionListener() {
                            @Override
                            public void onAnimationEnd() {
                                mBottom.setVisibility(View.GONE);
                                mSubtitle.setVisibility(VISIBLE);
                            }
                        });
                    } else {
                        mBottom.setVisibility(View.GONE);
                        mSubtitle.setVisibility(VISIBLE);
                    }
                }
                if (mTop.getVisibility() == View.VISIBLE && mTop.isEnabled()) {
                    if (type != 21) {
                        AnimationHelper.hideTop(mTop, new AnimationHelper.AnimationActionListener() {
                            @Override
                            public void onAnimationEnd() {
                                mTop.setVisibility(View.GONE);
                            }
                        });
                    } else {
                        mTop.setVisibility(View.GONE);
                    }
                }
                interactLeftTv.setVisibility(GONE);
                break;
        }
        // Type values other than 1, 11, 2 and 21 change nothing but still return true.
        return true;
    }

    @Override
    public boolean showBufferingView(boolean isBuffer) {
        if (!super.showBufferingView(isBuffer)) {
            return false;
        }
        // Buffering display is delegated entirely to the middle view.
        pluginPlayerMiddle.showBufferingView(isBuffer);
        return true;
    }

    @Override
    public boolean showOrHideCenterView(int showOrHide, int what, String str) {
        if (!super.showOrHideCenterView(showOrHide, what, str)) {
            return false;
        }
        // The center view is delegated to the middle view with the same arguments.
        pluginPlayerMiddle.showOrHideCenterView(showOrHide, what, str);
        return true;
    }

    @Override
    public boolean disposePlayState(int playState) {
        if (!super.disposePlayState(playState)) {
            return false;
        }
        // 3: 已开始播放, 4: 已暂停
        switch (playState) {
            case 3:
                // While playing, the button shows the pause icon; when paused, it shows the play
                // icon. Other states leave the icon unchanged.
                mPlayImg.setImageResource(R.drawable.jv_player_pause);
                break;
            case 4:
                mPlayImg.setImageResource(R.drawable.jv_player_play);
                break;
        }
        // The middle view receives every play state, not only 3 and 4.
        pluginPlayerMiddle.disposePlayState(playState);
        return true;
    }

    @Override
    public boolean updatePlayProgress(int progress, int bufferProgress) {
        if (!super.updatePlayProgress(progress, bufferProgress)) {
            return false;
        }
        // Both values are clamped into the seek bar's 0..1000 range; for example, -5 becomes 0 and
        // 1200 becomes 1000.
        if (progress < 0) {
            progress = 0;
        }
        if (progress > 1000) {
            progress = 1000;
        }
        if (bufferProgress < 0) {
            bufferProgress = 0;
        }
        if (bufferProgress > 1000) {
            bufferProgress = 1000;
        }
        mProgress.setProgress(progress);
        mProgress.setSecondaryProgress(bufferProgress);
        return true;
    }

    @Override
    public boolean updatePlayTime(String playTime, String duration) {
        if (!super.updatePlayTime(playTime, duration)) {
            return false;
        }
        // Joins the two preformatted strings, e.g. "01:20" and "05:00" give "01:20/05:00".
        mTimeTxt.setText(String.format("%s/%s", playTime, duration));
        return true;
    }

    public void setCallBack(Callback callBack) {
        // Holds a single callback; a new one replaces the old, and null turns the callback off.
        this.callBack = callBack;
    }

    @Override
    public void onActivated() {
        super.onActivated();
        if(seriesFrag!=null)
            seriesFrag.onSeriesActivated();
    }

    @Override
    public boolean onCompletion() {
        // The series fragment is told of completion only when the base class accepts it, and the
        // base result is returned.
        if (super.onCompletion()) {
            if(seriesFrag!=null)
                seriesFrag.onCompletion();
            return true;
        }
        return false;
    }
}
