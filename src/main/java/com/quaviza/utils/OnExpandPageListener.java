/*
 * Detects a swipe that tries to go past the first or last page of a ViewPager. It reports this
 * through onLastField and onNextField, which are empty here so that subclasses can override them.
 */
package com.quaviza.utils;

import androidx.viewpager.widget.ViewPager;

public class OnExpandPageListener extends ViewPager.SimpleOnPageChangeListener {

    private ViewPager mViewPager;
    /**
     * Cleared when a drag starts and set when the pager settles onto a page, so reaching idle
     * while it is still false means the drag moved nowhere.
     */
    private boolean misScrolled;

    public OnExpandPageListener(ViewPager viewPager) {
        mViewPager = viewPager;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return;
        }
        // With a single page both hooks fire, because that page is both first and last.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            if (mViewPager.getCurrentItem() == mViewPager.getAdapter().getCount() - 1
                    && !misScrolled)
                onNextField();

            if (mViewPager.getCurrentItem() == 0
                    && !misScrolled) {
                onLastField();
            }

            misScrolled = true;
        } else if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            misScrolled = false;
        } else if (state == ViewPager.SCROLL_STATE_SETTLING) {

            misScrolled = true;
        }
    }

    public void onNextField() {

    }

    public void onLastField() {

    }
}
