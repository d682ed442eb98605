/*
 * Rotates a child ImageView with id indicator like a gauge needle. After the first global layout
 * it fixes the pivot. setRotation clamps the angle to -75..75 degrees and animates to it from the
 * last requested angle over one second.
 */
package com.quaviza.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velviria.R;

public class IndicatorScoreView extends RelativeLayout {
    private int rotation;
    private AnimatorSet animationRotaion;
    private ImageView mIndicator;

    public IndicatorScoreView(Context context) {
        super(context);
        init();
    }

    public IndicatorScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IndicatorScoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the pivot setup run once, after the first
                // layout.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mIndicator = (ImageView) findViewById(R.id.indicator);
                int measuredHeight = mIndicator.getHeight();
                int measuredWidth = mIndicator.getWidth();
                // The pivot sits at the horizontal center, half the width above the bottom: a
                // 40x120 image turns about (20,100).
                mIndicator.setPivotX(measuredWidth / 2);
                mIndicator.setPivotY(measuredHeight - measuredWidth / 2);
            }
        });

    }

    /**
     * Overloads View.setRotation(float) rather than overriding it, so int arguments reach this
     * version. The animation starts from the stored previous target, not the needle's on-screen
     * angle, and the new target is stored at once.
     */
    public void setRotation(int rotation) {
        if (mIndicator == null) {
            mIndicator = (ImageView) findViewById(R.id.indicator);
        }
        if (mIndicator == null) {
            return;
        }
        if (rotation < -75) {
            rotation = -75;
        }
        if (rotation > 75) {
            rotation = 75;
        }
        ObjectAnimator animation = ObjectAnimator.ofFloat(mIndicator, "rotation", this.rotation, rotation);
        animation.setDuration(1000);
        animation.start();
        this.rotation = rotation;
    }
}
