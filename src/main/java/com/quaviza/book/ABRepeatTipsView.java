/*
 * A bottom panel that shows a line of tip text, slides in and out with animations, and swallows
 * every touch on it. open() sets the text and plays the slide-in unless the panel is already
 * shown, and close() plays the slide-out only while it is shown. Visibility and isShow change in
 * the animation callbacks, not in the calls, so isShow stays false during the slide-in and true
 * during the slide-out. The close button runs close() and then tells the registered listener.
 */
package com.quaviza.book;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velviria.R;

public class ABRepeatTipsView extends FrameLayout implements View.OnClickListener, Animation.AnimationListener {
    private View closeIv;
    private Animation inBottomAnim, outBottomAnim;
    private boolean isShow;
    private TextView abRepeatTipsTv;

    public interface OnCloseListener {
        void onClose();
    }

    public OnCloseListener onCloseListener;

    public ABRepeatTipsView(Context context) {
        this(context, null);
    }

    public ABRepeatTipsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ABRepeatTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Starts hidden; the slide-in animation makes it visible again when it begins.
        setVisibility(GONE);
        View v = View.inflate(getContext(), R.layout.view_book_ab_repeat, this);
        closeIv = v.findViewById(R.id.btn_close);
        abRepeatTipsTv = (TextView) v.findViewById(R.id.tv_ab_repeat_tips);
        inBottomAnim = AnimationUtils.loadAnimation(context, R.anim.book_bottom_panel_in);
        outBottomAnim = AnimationUtils.loadAnimation(context, R.anim.book_bottom_panel_out);
        // One listener serves both animations, and the callbacks tell them apart by identity.
        inBottomAnim.setAnimationListener(this);
        outBottomAnim.setAnimationListener(this);

        closeIv.setOnClickListener(this);
    }

    public void close() {
        if (isShow) {
            // Cancels any animation still running, such as a slide-in, before the slide-out
            // starts.
            clearAnimation();
            startAnimation(outBottomAnim);
        }
    }

    public void open(CharSequence tips) {
        // Already on screen, so only the text changes and the slide-in is not replayed.
        if (isShow) {
            setTips(tips);
        } else {
            abRepeatTipsTv.setText(tips);
            clearAnimation();
            startAnimation(inBottomAnim);
        }
    }

    public boolean isShow() {
        return isShow;
    }

    public void setTips(CharSequence tips){
        abRepeatTipsTv.setText(tips);
    }

    public void setOnCloseListener(OnCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    // Consume all touches so they don't reach the views underneath
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.equals(closeIv)) {
            close();
            // The listener runs as soon as the slide-out starts, while isShow is still true and
            // the panel still visible.
            onCloseListener.onClose();
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (animation == inBottomAnim) {
            setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Any animation other than the slide-out counts as the slide-in finishing.
        if (animation == outBottomAnim) {
            setVisibility(View.GONE);
            isShow = false;
        } else {
            isShow = true;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
