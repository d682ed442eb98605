/*
 * A row of dot views that tracks a ViewPager: setViewPager registers a page listener and records
 * the current page, addIndicator appends dots, and select recolours every dot so the one for the
 * selected page is opaque white and the others are half-transparent white.
 */
package com.quaviza.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Dots under a banner pager: {@link #addIndicator(int)} adds one dot per page, the dot of the
 * page shown is highlighted.
 */
public class CirclePageIndicator extends LinearLayout {

    private final int dotSize;
    private final int dotSpacing;
    private int selected;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;
        dotSize = (int) (6 * density);
        dotSpacing = (int) (4 * density);
    }

    public void setViewPager(ViewPager viewPager) {
        // Removing the listener first keeps a second call with the same pager from registering it
        // twice.
        viewPager.removeOnPageChangeListener(pageListener);
        viewPager.addOnPageChangeListener(pageListener);
        selected = viewPager.getCurrentItem();
    }

    /** Adds the given number of dots. */
    public void addIndicator(int count) {
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams lp = new LayoutParams(dotSize, dotSize);
            lp.setMargins(dotSpacing, 0, dotSpacing, 0);
            addView(dot, lp);
        }
        // Each call adds to the dots already there, then reapplies the highlight to all of them.
        select(selected);
    }

    private void select(int position) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        // The page index wraps onto the dots, so page 7 with 3 dots highlights dot 1; with no dots
        // the method returns early and leaves selected unchanged.
        selected = position % count;
        for (int i = 0; i < count; i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == selected ? 0xFFFFFFFF : 0x80FFFFFF);
            getChildAt(i).setBackground(dot);
        }
    }
}
