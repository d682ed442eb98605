package com.evbedor.lib.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab strip for a {@link ViewPager}: tab titles come from the adapter's page titles or from the
 * list given to {@link #setViewPager(ViewPager, List)}; tapping a tab shows its page.
 */
public class PagerSlidingTabStrip extends SlidingTabStrip {

    private ViewPager pager;
    private ViewPager.OnPageChangeListener delegatePageListener;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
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
            if (state == ViewPager.SCROLL_STATE_IDLE && pager != null) {
                onPagerIdle(pager.getCurrentItem());
            }
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }
    };

    public PagerSlidingTabStrip(Context context) {
        super(context);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Binds to the pager; tab titles are the adapter's page titles. */
    public void setViewPager(ViewPager pager) {
        setViewPager(pager, null);
    }

    /** Binds to the pager with the given tab titles (null: the adapter's page titles). */
    public void setViewPager(ViewPager pager, List<String> titles) {
        if (this.pager != null) {
            this.pager.removeOnPageChangeListener(pageListener);
        }
        this.pager = pager;
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        pager.addOnPageChangeListener(pageListener);
        if (titles == null) {
            PagerAdapter adapter = pager.getAdapter();
            List<CharSequence> pageTitles = new ArrayList<>();
            for (int i = 0; i < adapter.getCount(); i++) {
                CharSequence title = adapter.getPageTitle(i);
                pageTitles.add(title == null ? "" : title);
            }
            setTitles(pageTitles, pager.getCurrentItem());
        } else {
            setTitles(titles, pager.getCurrentItem());
        }
    }

    /** Listener that also hears the pager's page changes. */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    /** Rebuilds the tabs from the adapter's current page titles. */
    public void notifyDataSetChanged() {
        if (pager != null) {
            setViewPager(pager);
        }
    }

    @Override
    protected void selectPage(int position) {
        if (pager != null) {
            pager.setCurrentItem(position);
        }
    }
}
