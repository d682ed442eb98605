/*
 * Binds the inherited tab strip to a ViewPager2. A single callback object is registered on the
 * pager; it reports scrolls, selections and settled positions to the strip, then forwards each
 * event to an optional ViewPager-style listener. Tab taps come back through selectPage and move
 * the pager. Binding a new pager first unregisters the callback from the previous one.
 */
package com.evbedor.lib.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

/**
 * Tab strip for a {@link ViewPager2}: one tab per title; the strip follows the pager and tapping
 * a tab shows its page.
 */
public class Pager2SlidingTabStrip extends SlidingTabStrip {

    private ViewPager2 pager;
    private ViewPager.OnPageChangeListener delegatePageListener;
    /**
     * Kept as one field so the same instance can be unregistered when setViewPager is given
     * another pager.
     */
    private final ViewPager2.OnPageChangeCallback callback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            onPagerScrolled(position, positionOffset);
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            onPagerSelected(position);
            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Once scrolling stops, the strip is told which item the pager actually settled on.
            if (state == ViewPager2.SCROLL_STATE_IDLE && pager != null) {
                onPagerIdle(pager.getCurrentItem());
            }
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }
    };

    public Pager2SlidingTabStrip(Context context) {
        super(context);
    }

    public Pager2SlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager2 pager, List<String> titles) {
        if (this.pager != null) {
            // Without this, the old pager would keep driving the strip after rebinding.
            this.pager.unregisterOnPageChangeCallback(callback);
        }
        this.pager = pager;
        pager.registerOnPageChangeCallback(callback);
        // Tabs are built with the pager's current item as the selected one.
        setTitles(titles, pager.getCurrentItem());
    }

    /** Listener that also hears the pager's page changes (ViewPager2 states map 1:1 to ViewPager's). */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    @Override
    protected void selectPage(int position) {
        if (pager != null) {
            // setCurrentItem(int) scrolls smoothly, and the resulting callbacks move the strip.
            pager.setCurrentItem(position);
        }
    }
}
