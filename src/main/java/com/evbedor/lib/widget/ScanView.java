/*
 * Shows two sweep images from the scan_view layout and moves them vertically in opposite
 * directions on an endless loop to form a scanning effect. The constructor inflates the layout and
 * caches the views. A one-shot global-layout listener records the sweep image's height, and
 * onMeasure records the height from the measure spec. startAnimal builds its travel distances from
 * both values, so calling it before layout computes them from zeros. stopAnimal cancels the set
 * and resets both translations.
 */
package com.evbedor.lib.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

public class ScanView extends RelativeLayout {
    AppCompatImageView sweepView;
    AppCompatImageView sweepViewTop;
    AnimatorSet animatorSet = new AnimatorSet();
    private int bottomMargin;
    private int sweepViewHeight;
    private int realHeight;

    public ScanView(Context context) {
        this(context, null);
    }

    public ScanView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Taken from the spec's size, not the measured height.
        realHeight = View.MeasureSpec.getSize(heightMeasureSpec);

    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.scan_view, this, true);
        sweepView = (AppCompatImageView) findViewById(R.id.iv_sweep);
        sweepViewTop = (AppCompatImageView) findViewById(R.id.iv_sweep_top);
        bottomMargin = ((RelativeLayout.LayoutParams) sweepView.getLayoutParams()).bottomMargin;
        sweepView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Read once after the first layout, then the listener removes itself.
                sweepViewHeight = sweepView.getHeight();
                sweepView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }


    public void startAnimal() {
        // Travel is twice the combined height. For example, 800 + 100 gives 0 to -1800 px over
        // 4000 ms, with a linear interpolator.
        ObjectAnimator objectAnimatorTop = ObjectAnimator.ofFloat(sweepView, "TranslationY", 0, (realHeight+sweepViewHeight) * -2);
        objectAnimatorTop.setRepeatMode(ObjectAnimator.RESTART);
        objectAnimatorTop.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimatorTop.setInterpolator(input -> input);
        objectAnimatorTop.setDuration(4000);
        ObjectAnimator objectAnimatorBottom = ObjectAnimator.ofFloat(sweepViewTop, "TranslationY", 0, (realHeight+sweepViewHeight) * 2);
        objectAnimatorBottom.setRepeatMode(ObjectAnimator.RESTART);
        objectAnimatorBottom.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimatorBottom.setInterpolator(input -> input);
        objectAnimatorBottom.setDuration(4000);
        // A 2000 ms delay, half the period, staggers the two sweeps.
        objectAnimatorBottom.setStartDelay(2000);

        // Cancels the previous set first so repeated calls do not leave old infinite animators
        // running.
        animatorSet.cancel();
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(objectAnimatorTop, objectAnimatorBottom);
        animatorSet.start();
    }

    public void stopAnimal() {
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
        }
        // Translations are reset even when nothing was running.
        sweepView.setTranslationY(0f);
        sweepViewTop.setTranslationY(0f);
    }
}
