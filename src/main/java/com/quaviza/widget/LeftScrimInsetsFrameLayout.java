/*
 * Side panel container that caps its own width. The constructor reads the background,
 * fitsSystemWindows, a maximum width and an optional elevation from the ScrimInsets styleable.
 * onMeasure then turns loose or unbounded width specs into an exact width no larger than that
 * maximum.
 */
package com.quaviza.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.core.view.ViewCompat;

import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.velviria.R;

public class LeftScrimInsetsFrameLayout extends ScrimInsetsFrameLayout {

    private int mMaxWidth;

    public LeftScrimInsetsFrameLayout(Context context) {
        this(context, null);
    }

    public LeftScrimInsetsFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LeftScrimInsetsFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Attributes are read by index: 0 is the background, 1 fitsSystemWindows, 2 the maximum
        // width and 3 the elevation, with Widget_Design_ScrimInsets as the default style.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScrimInsets, defStyle,
                R.style.Widget_Design_ScrimInsets);
        setBackgroundDrawable(a.getDrawable(0));
        if (a.hasValue(3)) {
            ViewCompat.setElevation(this, a.getDimensionPixelSize(3, 0));
        }
        ViewCompat.setFitsSystemWindows(this, a.getBoolean(1, false));
        // Defaults to 0 when the attribute is absent, which makes AT_MOST and UNSPECIFIED widths
        // measure to zero.
        mMaxWidth = a.getDimensionPixelSize(2, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int widthMode = MeasureSpec.getMode(widthSpec);
        switch (widthMode) {
            case MeasureSpec.AT_MOST:
                // For example, if the parent allows up to 1080 px and mMaxWidth is 320, the width
                // becomes exactly 320; with only 280 allowed it becomes exactly 280. EXACTLY specs
                // pass through unchanged.
                widthSpec = MeasureSpec.makeMeasureSpec(Math.min(MeasureSpec.getSize(widthSpec), mMaxWidth), MeasureSpec.EXACTLY);
                break;
            case MeasureSpec.UNSPECIFIED:
                widthSpec = MeasureSpec.makeMeasureSpec(mMaxWidth, MeasureSpec.EXACTLY);
                break;
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
