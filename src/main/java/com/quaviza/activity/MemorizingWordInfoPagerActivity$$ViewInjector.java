/*
 * Binds the pager screen's progress bar, view pager and back view to their layout views by
 * resource id, and nulls them again in reset.
 */
package com.quaviza.activity;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.quaviza.widget.NumberProgressBar;
import com.velviria.R;

public class MemorizingWordInfoPagerActivity$$ViewInjector<T extends com.quaviza.activity.MemorizingWordInfoPagerActivity> implements ButterKnife.Injector<T> {
    /**
     * Each view is required, so a missing id fails at inject time rather than when the activity
     * first uses the field.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.mNumberProgressBar = (NumberProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.number_progress_bar, "field 'mNumberProgressBar'"), R.id.number_progress_bar, "field 'mNumberProgressBar'");
        target.mViewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'"), R.id.viewPager, "field 'mViewPager'");
        // Kept as a plain View because the activity only attaches a click listener to it.
        target.mTitleGoBack = (View) finder.findRequiredView(source, R.id.title_goback, "field 'mTitleGoBack'");
    }

    @Override public void reset(T target) {
        target.mNumberProgressBar = null;
        target.mViewPager = null;
        target.mTitleGoBack = null;
    }
}
