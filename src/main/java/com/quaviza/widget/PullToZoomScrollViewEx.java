/*
 * Supplies the ScrollView root for pull-to-zoom and the view tree inside it. A vertical
 * LinearLayout holds a FrameLayout, with the zoom picture and header stacked inside it, followed
 * by the content view. handleStyledAttributes builds this tree during the base constructor. The
 * scroll listener shifts the header content for parallax. pullHeaderToZoom raises the
 * FrameLayout's height above the resting height captured at layout, and smoothScrollToTop animates
 * it back.
 */
package com.quaviza.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.velviria.R;

/**
 * Pull-to-zoom page whose root is a ScrollView: the zoom picture with the header over it, then
 * the content. Pulling down at the top makes the header taller (the picture scales with it).
 */
public class PullToZoomScrollViewEx extends PullToZoomBase<ScrollView> {

    /**
     * These fields are filled from the base constructor through handleStyledAttributes. They have
     * no initializers, and an added initializer would run afterwards and erase them.
     */
    private FrameLayout mHeaderContainer;
    private LinearLayout mRootContainer;
    private View mContentView;
    /**
     * Resting header height in pixels, captured once from the first layout or pull. Stretches are
     * added to it.
     */
    private int mHeaderHeight;
    private ValueAnimator scalingRunnable;

    public PullToZoomScrollViewEx(Context context) {
        this(context, null);
    }

    public PullToZoomScrollViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRootView(Context context, AttributeSet attrs) {
        ScrollView scrollView = new ScrollView(context);
        scrollView.setId(R.id.scrollview);
        // Over-scroll effects are turned off, because the header stretch takes their place.
        scrollView.setOverScrollMode(OVER_SCROLL_NEVER);
        scrollView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // the header scrolls at half speed (parallax)
            if (isPullToZoomEnabled() && isParallax() && mHeaderContainer != null) {
                // At rest the header's bottom equals mHeaderHeight, so f is the scroll offset.
                // While the header is partly scrolled off, its content shifts down by 0.65 of
                // that. At a scroll of 100 the content moves down 65, so it rises only 35.
                float f = mHeaderHeight - mHeaderContainer.getBottom() + scrollY;
                if (f > 0f && f < mHeaderHeight) {
                    mHeaderContainer.scrollTo(0, -(int) (0.65 * f));
                } else if (mHeaderContainer.getScrollY() != 0) {
                    // Outside that range the shift is reset, so the header is never left offset at
                    // the top or once it is off screen.
                    mHeaderContainer.scrollTo(0, 0);
                }
            }
        });
        return scrollView;
    }

    @Override
    public void handleStyledAttributes(TypedArray a) {
        // Builds the view tree. mRootView already exists, because createRootView ran before this
        // hook.
        mRootContainer = new LinearLayout(getContext());
        mRootContainer.setOrientation(LinearLayout.VERTICAL);
        mHeaderContainer = new FrameLayout(getContext());
        if (mZoomView != null) {
            mHeaderContainer.addView(mZoomView);
        }
        if (mHeaderView != null) {
            mHeaderContainer.addView(mHeaderView);
        }
        int contentViewResId = a.getResourceId(R.styleable.PullToZoomView_contentView, 0);
        if (contentViewResId > 0) {
            mContentView = LayoutInflater.from(getContext()).inflate(contentViewResId, null, false);
        }
        mRootContainer.addView(mHeaderContainer);
        if (mContentView != null) {
            mRootContainer.addView(mContentView);
        }
        // With clipping off, the stretched or shifted header content can draw outside its parents'
        // bounds.
        mRootContainer.setClipChildren(false);
        mHeaderContainer.setClipChildren(false);
        mRootView.addView(mRootContainer);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Captures the resting height once, and only when a zoom picture exists.
        if (mHeaderHeight == 0 && mZoomView != null) {
            mHeaderHeight = mHeaderContainer.getHeight();
        }
    }

    @Override
    protected void pullHeaderToZoom(int newScrollValue) {
        // A new pull cancels a running spring-back, so the animation cannot overwrite the height
        // being set.
        if (scalingRunnable != null && scalingRunnable.isRunning()) {
            scalingRunnable.cancel();
        }
        if (mHeaderHeight == 0) {
            mHeaderHeight = mHeaderContainer.getHeight();
        }
        ViewGroup.LayoutParams lp = mHeaderContainer.getLayoutParams();
        // The pull value is zero or negative, so its absolute size is added. A rest height of 300
        // and a value of -120 give 420.
        lp.height = Math.abs(newScrollValue) + mHeaderHeight;
        mHeaderContainer.setLayoutParams(lp);
    }

    @Override
    protected void smoothScrollToTop() {
        // Without a known resting height there is nothing to restore.
        if (mHeaderHeight == 0) {
            return;
        }
        // Animates from the current stretched height down to the resting height over 200 ms,
        // setting the height on each frame.
        scalingRunnable = ValueAnimator.ofInt(mHeaderContainer.getHeight(), mHeaderHeight);
        scalingRunnable.setDuration(200);
        scalingRunnable.setInterpolator(new DecelerateInterpolator());
        scalingRunnable.addUpdateListener(animation -> {
            ViewGroup.LayoutParams lp = mHeaderContainer.getLayoutParams();
            lp.height = (int) animation.getAnimatedValue();
            mHeaderContainer.setLayoutParams(lp);
        });
        scalingRunnable.start();
    }

    @Override
    protected boolean isReadyForPullStart() {
        // A pull may start only when the ScrollView is scrolled fully to the top.
        return mRootView.getScrollY() == 0;
    }
}
