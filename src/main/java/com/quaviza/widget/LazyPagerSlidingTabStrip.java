package com.quaviza.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.evbedor.lib.widget.PagerSlidingTabStrip;

/**
 * Tab strip for a {@link LazyViewPager} (a ViewPager): the titles follow the pager's pages.
 */
public class LazyPagerSlidingTabStrip extends PagerSlidingTabStrip {

    public LazyPagerSlidingTabStrip(Context context) {
        super(context);
    }

    public LazyPagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
