/*
 * Binds the review-detail screen's five views to the activity's fields. inject looks each view up
 * by its id in source, casts it to the field's type and assigns it. reset sets the same five
 * fields back to null.
 */
package com.quaviza.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaviza.widget.NumberProgressBar;
import com.velviria.R;

public class MemorizeWordReviewDetailActivity$$ViewInjector<T extends MemorizeWordReviewDetailActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder view, T target, Object source) {
        // findRequiredView fails with an error naming the field if the id is missing from the
        // layout, so every one of these five ids must exist in
        // activity_memorize_word_review_detail.
        target.mNumberProgressBar = (NumberProgressBar) view.castView((View) view.findRequiredView(source, R.id.number_progress_bar, "field 'mNumberProgressBar'"), R.id.number_progress_bar, "field 'mNumberProgressBar'");
        target.mTitleGoback = (ImageView) view.castView((View) view.findRequiredView(source, R.id.title_goback, "field 'mTitleGoback'"), R.id.title_goback, "field 'mTitleGoback'");
        target.mBottomTitle = (TextView) view.castView((View) view.findRequiredView(source, R.id.bottom_title, "field 'mBottomTitle'"), R.id.bottom_title, "field 'mBottomTitle'");
        target.mBottomDelete = (TextView) view.castView((View) view.findRequiredView(source, R.id.bottom_delete, "field 'mBottomDelete'"), R.id.bottom_delete, "field 'mBottomDelete'");
        target.mCollect = (ImageView) view.castView((View) view.findRequiredView(source, R.id.collect, "field 'mCollect'"), R.id.collect, "field 'mCollect'");
    }

    @Override
    public void reset(T target) {
        // Clearing the same five fields that inject filled leaves the activity holding no view
        // references after reset.
        target.mNumberProgressBar = null;
        target.mTitleGoback = null;
        target.mBottomTitle = null;
        target.mBottomDelete = null;
        target.mCollect = null;
    }
}
